/*
 * Fills the activity's @Inject field. injectMembers asks the provider for a RetrofitApiInterface
 * and assigns it to retrofitApiInterface. Each call asks the provider again, so whether the
 * instance is shared depends on how the provider is scoped.
 */
package garvidor.company.dollachang.Activities.Category_Train;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.dollachang.Network.RetrofitApiInterface;

public final class Act_Category_Train_MembersInjector implements MembersInjector<Act_Category_Train> {
  public final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Act_Category_Train_MembersInjector(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Act_Category_Train> create(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Act_Category_Train_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_Category_Train instance) {
    injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
  }

  /**
   * Assigns directly to the public field, which onCreate then hands to the presenter.
   */
  public static void injectRetrofitApiInterface(Act_Category_Train instance,
      RetrofitApiInterface retrofitApiInterface) {
    instance.retrofitApiInterface = retrofitApiInterface;
  }
}
