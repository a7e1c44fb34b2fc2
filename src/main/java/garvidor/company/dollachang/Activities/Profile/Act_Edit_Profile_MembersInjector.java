/*
 * Dagger injector that sets the activity's retrofitApi field, either from a stored Provider
 * through injectMembers or from a passed value through the static helper.
 */
package garvidor.company.dollachang.Activities.Profile;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.dollachang.Network.RetrofitApiInterface;

public final class Act_Edit_Profile_MembersInjector implements MembersInjector<Act_Edit_Profile> {
  public final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Act_Edit_Profile_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Act_Edit_Profile> create(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Act_Edit_Profile_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_Edit_Profile instance) {
    // Calls get on each injection, so whether instances are shared depends on the Provider's
    // scope.
    instance.retrofitApi = retrofitApiInterfaceProvider.get();
  }

  public static void injectRetrofitApiInterface(
      Act_Edit_Profile instance, RetrofitApiInterface retrofitApiInterface) {
    instance.retrofitApi = retrofitApiInterface;
  }
}
