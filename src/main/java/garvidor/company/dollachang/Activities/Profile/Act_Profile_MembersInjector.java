/*
 * Supplies Act_Profile with its network API object: create wraps a provider, and each
 * injectMembers call takes one value from that provider and hands it to the static setter, which
 * writes the field on the given instance.
 */
package garvidor.company.dollachang.Activities.Profile;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.dollachang.Network.RetrofitApiInterface;

/**
 * Injects Act_Profile's apiInterface field. It assigns the field directly, so that field
 * must stay non-private and in this package.
 */
public final class Act_Profile_MembersInjector implements MembersInjector<Act_Profile> {
  public final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Act_Profile_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Act_Profile> create(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Act_Profile_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_Profile instance) {
    // The provider is asked again on every call, so whether repeated injections share one object
    // depends on how that provider is scoped.
    injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
  }

  public static void injectRetrofitApiInterface(Act_Profile instance,
      RetrofitApiInterface retrofitApiInterface) {
    instance.apiInterface = retrofitApiInterface;
  }
}
