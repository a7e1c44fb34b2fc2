/*
 * Supplies Act_history_wallet with its network API object. Each injectMembers call takes one value
 * from the provider, and the static setter writes it straight into the activity's
 * retrofitApiInterface field, which is why that field cannot be private.
 */
package garvidor.company.dollachang.Activities.Profile;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.dollachang.Network.RetrofitApiInterface;

public final class Act_history_wallet_MembersInjector implements MembersInjector<Act_history_wallet> {
  public final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Act_history_wallet_MembersInjector(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Act_history_wallet> create(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Act_history_wallet_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_history_wallet instance) {
    // The provider is asked on every call, so sharing across injections depends on its scoping.
    injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
  }

  public static void injectRetrofitApiInterface(Act_history_wallet instance,
      RetrofitApiInterface retrofitApiInterface) {
    instance.retrofitApiInterface = retrofitApiInterface;
  }
}
