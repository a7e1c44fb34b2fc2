/*
 * A Dagger members injector that fills Dialog_SendPhone.retrofitApi. injectMembers asks the
 * provider for an instance on each call and hands it to the static setter, which can also assign a
 * given instance directly.
 */
package garvidor.company.dollachang.Dialog.Introduce;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.dollachang.Network.RetrofitApiInterface;

public final class Dialog_SendPhone_MembersInjector implements MembersInjector<Dialog_SendPhone> {
  public final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Dialog_SendPhone_MembersInjector(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Dialog_SendPhone> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Dialog_SendPhone_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Dialog_SendPhone instance) {
    // Whether get() returns a shared or a new instance depends on how the provider's binding is
    // scoped.
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitInterface(
      Dialog_SendPhone instance, RetrofitApiInterface retrofitInterface) {
    instance.retrofitApi = retrofitInterface;
  }
}
