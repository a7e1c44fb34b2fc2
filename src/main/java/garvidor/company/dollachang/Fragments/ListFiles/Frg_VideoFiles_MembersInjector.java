/*
 * Dagger members injector for Frg_VideoFiles. It takes a RetrofitApiInterface from its provider
 * and assigns it to the fragment's public field.
 */
package garvidor.company.dollachang.Fragments.ListFiles;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.dollachang.Network.RetrofitApiInterface;

public final class Frg_VideoFiles_MembersInjector implements MembersInjector<Frg_VideoFiles> {
  public final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Frg_VideoFiles_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Frg_VideoFiles> create(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Frg_VideoFiles_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(Frg_VideoFiles instance) {
    // The provider is asked again on every injectMembers call, so the binding's scope decides
    // whether instances are shared.
    injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
  }

  /**
   * A direct field write, so the field must stay non-private for this injector.
   */
  public static void injectRetrofitApiInterface(Frg_VideoFiles instance, RetrofitApiInterface retrofitApiInterface) {
    instance.retrofitApiInterface = retrofitApiInterface;
  }
}
