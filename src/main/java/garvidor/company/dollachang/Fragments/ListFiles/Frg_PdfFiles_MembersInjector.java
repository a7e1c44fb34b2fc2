/*
 * Fills the fragment's retrofitApiInterface field from a Provider. create wraps a provider in an
 * injector, and injectMembers fetches one instance on each call and passes it to the static
 * injectRetrofitApiInterface, which can also be called directly with a ready instance. The field
 * must be set before the fragment builds its presenter.
 */
package garvidor.company.dollachang.Fragments.ListFiles;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.dollachang.Network.RetrofitApiInterface;

public final class Frg_PdfFiles_MembersInjector implements MembersInjector<Frg_PdfFiles> {
  public final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Frg_PdfFiles_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Frg_PdfFiles> create(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Frg_PdfFiles_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(Frg_PdfFiles instance) {
    // Calls get on every injection, so whether instances are shared depends on the provider.
    injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
  }

  public static void injectRetrofitApiInterface(Frg_PdfFiles instance,
      RetrofitApiInterface retrofitApiInterface) {
    instance.retrofitApiInterface = retrofitApiInterface;
  }
}
