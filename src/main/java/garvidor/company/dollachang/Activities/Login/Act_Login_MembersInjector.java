/*
 * Assigns Act_Login's retrofitApi field from a Dagger provider. create wraps a provider in a new
 * injector, and injectMembers calls get on it each time and writes the result into the given
 * activity. The static helper writes an already obtained instance directly, without a provider.
 */
package garvidor.company.dollachang.Activities.Login;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.dollachang.Network.RetrofitApiInterface;

public final class Act_Login_MembersInjector implements MembersInjector<Act_Login> {
  public final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Act_Login_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Act_Login> create(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Act_Login_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_Login instance) {
    instance.retrofitApi = retrofitApiInterfaceProvider.get();
  }

  public static void injectRetrofitApiInterface(
      Act_Login instance, RetrofitApiInterface retrofitApi) {
    instance.retrofitApi = retrofitApi;
  }
}
