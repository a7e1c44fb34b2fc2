/*
 * Fills Act_Message's retrofitInterface field with a RetrofitApiInterface, either from a Provider
 * when injectMembers runs or directly through the static helper.
 */
package garvidor.company.dollachang.Activities.Message;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.dollachang.Network.RetrofitApiInterface;

public final class Act_Message_MembersInjector implements MembersInjector<Act_Message> {
    public final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

    public Act_Message_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        this.retrofitInterfaceProvider = retrofitInterfaceProvider;
    }

    public static MembersInjector<Act_Message> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        return new Act_Message_MembersInjector(retrofitInterfaceProvider);
    }

    @Override
    public void injectMembers(Act_Message instance) {
        // The provider is queried anew on each injection; the activity builds its presenter from
        // this field right after, so the field must be set first.
        instance.retrofitInterface = this.retrofitInterfaceProvider.get();
    }

    public static void injectRetrofitInterface(Act_Message instance, RetrofitApiInterface retrofitInterface) {
        instance.retrofitInterface = retrofitInterface;
    }
}
