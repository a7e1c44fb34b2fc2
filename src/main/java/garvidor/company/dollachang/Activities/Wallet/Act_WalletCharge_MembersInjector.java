/*
 * Sets the wallet screen's retrofitApiInterface field. injectMembers reads the value from the held
 * provider on each call, and the static injectRetrofitInterface writes a given instance straight
 * into the field.
 */
package garvidor.company.dollachang.Activities.Wallet;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.dollachang.Network.RetrofitApiInterface;

public final class Act_WalletCharge_MembersInjector implements MembersInjector<Act_WalletCharge> {
  public final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Act_WalletCharge_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Act_WalletCharge> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Act_WalletCharge_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_WalletCharge instance) {
    // The field stays null until this runs, which is why Act_WalletCharge injects before building
    // its presenter.
    instance.retrofitApiInterface = retrofitInterfaceProvider.get();
  }

  public static void injectRetrofitInterface(
      Act_WalletCharge instance, RetrofitApiInterface retrofitInterface) {
    instance.retrofitApiInterface = retrofitInterface;
  }
}
