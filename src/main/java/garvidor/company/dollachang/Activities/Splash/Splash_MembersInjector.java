/*
 * Supplies dependencies to a Splash through Dagger's MembersInjector contract. create wraps a
 * provider, and each injectMembers call asks that provider for a RetrofitApiInterface and hands
 * it, with the activity, to injectRetrofitInterface.
 */
package garvidor.company.dollachang.Activities.Splash;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.dollachang.Network.RetrofitApiInterface;

public final class Splash_MembersInjector implements MembersInjector<Splash> {
    public final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

    public Splash_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {

        this.retrofitInterfaceProvider = retrofitInterfaceProvider;
    }

    public static MembersInjector<Splash> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        return new Splash_MembersInjector(retrofitInterfaceProvider);
    }


    @Override
    public void injectMembers(Splash instance) {
        // The provider is queried on every injection, so whether each call gets the same instance
        // depends on the provider's scope.
        injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
    }

    public static void injectRetrofitInterface(Splash instance, RetrofitApiInterface retrofitInterface) {
    }


}
