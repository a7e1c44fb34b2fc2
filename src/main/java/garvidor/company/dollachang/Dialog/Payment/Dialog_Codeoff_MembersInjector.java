/*
 * Fills Dialog_Codeoff's retrofitApi field from a Dagger Provider. It does this either through an
 * instance built by create and then injectMembers, or through the static injectRetrofitInterface,
 * which takes a ready value.
 */
package garvidor.company.dollachang.Dialog.Payment;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.dollachang.Network.RetrofitApiInterface;

public final class Dialog_Codeoff_MembersInjector implements MembersInjector<Dialog_Codeoff> {
    public final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

    public Dialog_Codeoff_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        this.retrofitInterfaceProvider = retrofitInterfaceProvider;
    }

    public static MembersInjector<Dialog_Codeoff> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        return new Dialog_Codeoff_MembersInjector(retrofitInterfaceProvider);
    }

    @Override
    public void injectMembers(Dialog_Codeoff instance) {
        // Calls get() on every injection, so whether activities share one instance depends on how
        // the provider is scoped.
        instance.retrofitApi = retrofitInterfaceProvider.get();
    }

    public static void injectRetrofitInterface(Dialog_Codeoff instance, RetrofitApiInterface retrofitApi) {
        instance.retrofitApi = retrofitApi;
    }
}
