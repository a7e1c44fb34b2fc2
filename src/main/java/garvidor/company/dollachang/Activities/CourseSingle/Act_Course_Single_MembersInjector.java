/*
 * Dagger members injector that sets the activity's retrofitApiInterface field, either from its
 * stored provider or from a value passed in directly.
 */
package garvidor.company.dollachang.Activities.CourseSingle;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.dollachang.Network.RetrofitApiInterface;

public final class Act_Course_Single_MembersInjector implements MembersInjector<Act_Course_Single> {
  public final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Act_Course_Single_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Act_Course_Single> create(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Act_Course_Single_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_Course_Single instance) {
    // Reads a value from the provider each time it injects and assigns it to the public field.
    instance.retrofitApiInterface = retrofitApiInterfaceProvider.get();
  }

  /**
   * Static form that sets the field to the given value without using a provider.
   */
  public static void injectRetrofitApiInterface(Act_Course_Single instance, RetrofitApiInterface retrofitApiInterface) {
    instance.retrofitApiInterface = retrofitApiInterface;
  }
}
