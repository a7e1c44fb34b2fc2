/*
 * Copies a RetrofitApiInterface from its Provider into Act_MyGift's public retrofitApiInterface
 * field. injectMembers takes one instance per call, and the static helper assigns a given instance
 * directly.
 */
package garvidor.company.dollachang.Activities.My_Gift;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.dollachang.Network.RetrofitApiInterface;

public final class Act_MyGift_MembersInjector implements MembersInjector<Act_MyGift> {
    public final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

    public Act_MyGift_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        this.retrofitInterfaceProvider = retrofitInterfaceProvider;
    }

    public static MembersInjector<Act_MyGift> create(
            Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        return new Act_MyGift_MembersInjector(retrofitInterfaceProvider);
    }

    @Override
    public void injectMembers(Act_MyGift instance) {
        // get() is called on every injection, so whether instances are shared is up to the
        // provider.
        injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
    }

    public static void injectRetrofitInterface(
            Act_MyGift instance, RetrofitApiInterface retrofitInterface) {
        instance.retrofitApiInterface = retrofitInterface;
    }
}
