/*
 * Sets the fragment's retrofitApiInterface field from a Provider. injectMembers takes one instance
 * from the provider on each call, and the static helper assigns a ready instance directly.
 */
package garvidor.company.dollachang.Fragments.Question;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.dollachang.Network.RetrofitApiInterface;

public final class Frg_Question_MembersInjector implements MembersInjector<Frg_Question> {
  public final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Frg_Question_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Frg_Question> create(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Frg_Question_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(Frg_Question instance) {
    // A fresh provider lookup happens on every injection, so what the fragment gets depends on how
    // the provider is scoped.
    injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
  }

  public static void injectRetrofitApiInterface(
      Frg_Question instance, RetrofitApiInterface retrofitApiInterface) {
    instance.retrofitApiInterface = retrofitApiInterface;
  }
}
