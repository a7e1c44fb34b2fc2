/*
 * Supplies Act_MyTrains with its RetrofitApiInterface. injectMembers takes an instance from the
 * provider and writes it into the activity's public retrofitApi field, which this class can reach
 * because it is not private. The static injectRetrofitInterface sets that field directly from an
 * instance the caller supplies.
 */
package garvidor.company.dollachang.Activities.MyTrians;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.dollachang.Network.RetrofitApiInterface;

public final class Act_MyTrains_MembersInjector implements MembersInjector<Act_MyTrains> {
    private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

    public Act_MyTrains_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        this.retrofitInterfaceProvider = retrofitInterfaceProvider;
    }

    public static MembersInjector<Act_MyTrains> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {

        return new Act_MyTrains_MembersInjector(retrofitInterfaceProvider);
    }

    @Override
    public void injectMembers(Act_MyTrains instance) {
        // get() is called once per injection; whether callers share one instance depends on the
        // provider behind it.
        injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
    }

    public static void injectRetrofitInterface(Act_MyTrains instance, RetrofitApiInterface retrofitInterface) {
        instance.retrofitApi = retrofitInterface;
    }
}
