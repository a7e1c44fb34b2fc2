/*
 * Fills the upload activity's apiInterface field with a RetrofitApiInterface. injectMembers reads
 * a value from the held provider on each call, while the static injectRetrofitInterface writes a
 * caller-supplied instance straight into the field without using any provider.
 */
package garvidor.company.dollachang.Activities.UploadMessage;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.company.dollachang.Network.RetrofitApiInterface;

public final class Act_UploadMessage_MembersInjector implements MembersInjector<Act_UploadMessage> {
  public final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Act_UploadMessage_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Act_UploadMessage> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Act_UploadMessage_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_UploadMessage instance) {
    // Must run before the activity uses apiInterface, which stays null until then.
    instance.apiInterface = retrofitInterfaceProvider.get();
  }

  public static void injectRetrofitInterface(Act_UploadMessage instance, RetrofitApiInterface retrofitInterface) {
    instance.apiInterface = retrofitInterface;
  }
}
