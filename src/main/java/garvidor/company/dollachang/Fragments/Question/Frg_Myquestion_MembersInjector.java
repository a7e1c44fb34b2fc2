/*
 * Dagger members injector that fills Frg_Myquestion's retrofitApi field. injectMembers takes a
 * value from the provider each time it is called, and the static injectRetrofitApiInterface sets a
 * supplied instance directly without a provider.
 */
package garvidor.company.dollachang.Fragments.Question;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.dollachang.Network.RetrofitApiInterface;

public final class Frg_Myquestion_MembersInjector implements MembersInjector<Frg_Myquestion> {
  public final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Frg_Myquestion_MembersInjector(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Frg_Myquestion> create(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Frg_Myquestion_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(Frg_Myquestion instance) {
    // Whether each call yields the same API object depends on how the binding behind this provider
    // is scoped.
    instance.retrofitApi = retrofitApiInterfaceProvider.get();
  }

  public static void injectRetrofitApiInterface(
      Frg_Myquestion instance, RetrofitApiInterface retrofitApiInterface) {
    instance.retrofitApi = retrofitApiInterface;
  }
}
