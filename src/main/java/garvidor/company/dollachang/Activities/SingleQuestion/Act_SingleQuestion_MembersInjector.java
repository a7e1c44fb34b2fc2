/*
 * Dagger members injector that fills Act_SingleQuestion's retrofitInterface field. injectMembers
 * takes a value from the provider on each call, and the static injectRetrofitInterface assigns a
 * given instance directly. Both write the field directly, so it must stay visible to this class.
 */
package garvidor.company.dollachang.Activities.SingleQuestion;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.dollachang.Network.RetrofitApiInterface;

public final class Act_SingleQuestion_MembersInjector implements MembersInjector<Act_SingleQuestion> {
  public final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Act_SingleQuestion_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Act_SingleQuestion> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Act_SingleQuestion_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_SingleQuestion instance) {
    // Calls the provider once per injection; whether the result is shared depends on the
    // provider's scope.
    instance.retrofitInterface = retrofitInterfaceProvider.get();
  }

  public static void injectRetrofitInterface(
      Act_SingleQuestion instance, RetrofitApiInterface retrofitInterface) {
    instance.retrofitInterface = retrofitInterface;
  }
}
