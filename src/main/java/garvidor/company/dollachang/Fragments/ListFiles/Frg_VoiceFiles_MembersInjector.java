/*
 * Supplies Frg_VoiceFiles with its RetrofitApiInterface by writing the retrofitApi field. The
 * Provider is given at construction or through create. injectMembers sets the field to whatever
 * get() returns at that call.
 */
package garvidor.company.dollachang.Fragments.ListFiles;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.dollachang.Network.RetrofitApiInterface;

public final class Frg_VoiceFiles_MembersInjector implements MembersInjector<Frg_VoiceFiles> {
    public final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

    public Frg_VoiceFiles_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
    }

    public static MembersInjector<Frg_VoiceFiles> create(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        return new Frg_VoiceFiles_MembersInjector(retrofitApiInterfaceProvider);
    }

    @Override
    public void injectMembers(Frg_VoiceFiles instance) {
        instance.retrofitApi = retrofitApiInterfaceProvider.get();
    }

    /**
     * Sets the field from an already available instance without going through a Provider.
     */
    public static void injectRetrofitApiInterface(
            Frg_VoiceFiles instance, RetrofitApiInterface retrofitApiInterface) {
        instance.retrofitApi = retrofitApiInterface;
    }
}
