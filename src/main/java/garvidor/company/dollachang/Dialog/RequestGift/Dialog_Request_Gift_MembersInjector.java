/*
 * Dagger members injector that fills the @Inject retrofitApiInterface field of Dialog_Request_Gift
 * from a Provider; that is the only field it injects.
 */
package garvidor.company.dollachang.Dialog.RequestGift;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.dollachang.Network.RetrofitApiInterface;

public final class Dialog_Request_Gift_MembersInjector implements MembersInjector<Dialog_Request_Gift> {
  public final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Dialog_Request_Gift_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Dialog_Request_Gift> create(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Dialog_Request_Gift_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(Dialog_Request_Gift instance) {
    // The provider is queried on each injection, so whether instances are shared depends on the
    // scope of its binding.
    instance.retrofitApiInterface = retrofitApiInterfaceProvider.get();
  }

  public static void injectRetrofitApiInterface(
      Dialog_Request_Gift instance, RetrofitApiInterface retrofitApiInterface) {
    instance.retrofitApiInterface = retrofitApiInterface;
  }
}
