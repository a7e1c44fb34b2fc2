/*
 * Sets the RetrofitApiInterface field of an Act_Favorite from a Provider. The provider is asked
 * for a value on every injectMembers call, not when the injector is created. The value is written
 * through the static helper, which can also be called directly to assign a given instance.
 */
package garvidor.company.dollachang.Activities.Favorite;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.dollachang.Network.RetrofitApiInterface;

public final class Act_Favorite_MembersInjector implements MembersInjector<Act_Favorite> {
  public final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Act_Favorite_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Act_Favorite> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Act_Favorite_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_Favorite instance) {
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitInterface(Act_Favorite instance,
      RetrofitApiInterface retrofitInterface) {
    instance.retrofitApiInterface = retrofitInterface;
  }
}
