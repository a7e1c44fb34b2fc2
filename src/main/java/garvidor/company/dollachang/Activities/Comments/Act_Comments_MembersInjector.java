/*
 * Dagger members injector that fills Act_Comments' retrofitInterface field; injectMembers takes
 * one value from the provider on each call and passes it to the static setter.
 */
package garvidor.company.dollachang.Activities.Comments;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.dollachang.Network.RetrofitApiInterface;

public final class Act_Comments_MembersInjector implements MembersInjector<Act_Comments> {
  public final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Act_Comments_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Act_Comments> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Act_Comments_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_Comments instance) {
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  /**
   * A plain field assignment that needs no injector instance.
   */
  public static void injectRetrofitInterface(Act_Comments instance,
      RetrofitApiInterface retrofitInterface) {
    instance.retrofitInterface = retrofitInterface;
  }
}
