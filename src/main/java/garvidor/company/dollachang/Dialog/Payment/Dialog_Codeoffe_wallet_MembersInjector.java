/*
 * Dagger members injector that fills in the activity's retrofitApi field. create wraps a Provider;
 * injectMembers takes a value from that provider and passes it to the static
 * injectRetrofitInterface, which assigns the field and can also be called on its own with an
 * instance from elsewhere.
 */
package garvidor.company.dollachang.Dialog.Payment;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.dollachang.Network.RetrofitApiInterface;

public final class Dialog_Codeoffe_wallet_MembersInjector implements MembersInjector<Dialog_Codeoffe_wallet> {
  public final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Dialog_Codeoffe_wallet_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Dialog_Codeoffe_wallet> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
      return new Dialog_Codeoffe_wallet_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Dialog_Codeoffe_wallet instance) {
    // A value is fetched from the provider on each injection; whether it is the same object each
    // time depends on how the provider is scoped.
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitInterface(Dialog_Codeoffe_wallet instance, RetrofitApiInterface retrofitInterface) {
    instance.retrofitApi = retrofitInterface;
  }
}
