/*
 * Fills the RetrofitApiInterface field of an Act_Message_Single. injectMembers takes the value
 * from a Provider, and the static method sets a given value directly.
 */
package garvidor.company.dollachang.Activities.MessageSingle;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.dollachang.Network.RetrofitApiInterface;

public final class Act_Message_Single_MembersInjector implements MembersInjector<Act_Message_Single> {
    public final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

    public Act_Message_Single_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        this.retrofitInterfaceProvider = retrofitInterfaceProvider;
    }

    public static MembersInjector<Act_Message_Single> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        return new Act_Message_Single_MembersInjector(retrofitInterfaceProvider);
    }

    @Override
    public void injectMembers(Act_Message_Single instance) {
        // Calls get() again on each injection, so whether instances share one interface depends on
        // the provider.
        instance.retrofitApiInterface = this.retrofitInterfaceProvider.get();
    }

    public static void injectRetrofitInterface(Act_Message_Single instance, RetrofitApiInterface retrofitApiInterface) {
        instance.retrofitApiInterface = retrofitApiInterface;
    }
}
