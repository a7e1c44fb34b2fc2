/*
 * A Dagger members injector for Act_Register that fills its only injected field, retrofitApi.
 * injectMembers takes a fresh value from the provider on each call, while the static helper
 * assigns a value the caller already has.
 */
package garvidor.company.dollachang.Activities.Register;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.dollachang.Network.RetrofitApiInterface;

public final class Act_Register_MembersInjector implements MembersInjector<Act_Register> {
  private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Act_Register_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Act_Register> create(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Act_Register_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_Register instance) {
    instance.retrofitApi = retrofitApiInterfaceProvider.get();
  }

  public static void injectRetrofitApiInterface(
      Act_Register instance, RetrofitApiInterface retrofitApi) {
    instance.retrofitApi = retrofitApi;
  }
}
