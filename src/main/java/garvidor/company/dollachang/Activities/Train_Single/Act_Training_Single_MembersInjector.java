/*
 * Fills in the activity's retrofitApiInterface field for Dagger. The provider given at
 * construction is asked for a value on each injectMembers call, and the static helper does the
 * plain field assignment so other generated code can reuse it.
 */
package garvidor.company.dollachang.Activities.Train_Single;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.dollachang.Network.RetrofitApiInterface;

public final class Act_Training_Single_MembersInjector implements MembersInjector<Act_Training_Single> {

    public final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

    public Act_Training_Single_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
    }


    public static MembersInjector<Act_Training_Single> create(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
        return new Act_Training_Single_MembersInjector(retrofitApiInterfaceProvider);
    }



    @Override
    public void injectMembers(Act_Training_Single instance) {
        // A new get() is made per injection, so the provider's scoping decides whether activities
        // share one instance.
        injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
    }

    public static void injectRetrofitApiInterface(Act_Training_Single instance, RetrofitApiInterface retrofitApiInterface) {
        instance.retrofitApiInterface = retrofitApiInterface;
    }
}
