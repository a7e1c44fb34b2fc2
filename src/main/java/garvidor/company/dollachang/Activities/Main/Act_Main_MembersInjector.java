/*
 * Fills the apiInterface field of an Act_Main instance with a RetrofitApiInterface, either pulled
 * from a Provider on each injectMembers call or passed in directly through the static helper.
 */
package garvidor.company.dollachang.Activities.Main;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.dollachang.Network.RetrofitApiInterface;

public final class Act_Main_MembersInjector implements MembersInjector<Act_Main> {
    public final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

    public Act_Main_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        this.retrofitInterfaceProvider = retrofitInterfaceProvider;
    }

    public static MembersInjector<Act_Main> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        return new Act_Main_MembersInjector(retrofitInterfaceProvider);
    }

    @Override
    public void injectMembers(Act_Main instance) {
        // Asks the provider anew on each call, so whether activities share one instance depends on
        // the provider's scope.
        instance.apiInterface = this.retrofitInterfaceProvider.get();
    }

    public static void injectRetrofitInterface(Act_Main instance, RetrofitApiInterface retrofitInterface) {
        instance.apiInterface = retrofitInterface;
    }
}
