/*
 * Fills the activity's retrofitApiInterface field. injectMembers takes one instance from the
 * provider on each call and passes it to the static helper, which assigns the public field
 * directly.
 */
package garvidor.company.dollachang.Activities.MyGiftsDetail;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.dollachang.Network.RetrofitApiInterface;

public final class Act_MyGiftsDetail_MembersInjector implements MembersInjector<Act_MyGiftsDetail> {
  public final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Act_MyGiftsDetail_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Act_MyGiftsDetail> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Act_MyGiftsDetail_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_MyGiftsDetail instance) {
    // The field must be filled before onCreate builds the presenter, which keeps this reference.
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitInterface(
      Act_MyGiftsDetail instance, RetrofitApiInterface retrofitInterface) {
    instance.retrofitApiInterface = retrofitInterface;
  }
}
