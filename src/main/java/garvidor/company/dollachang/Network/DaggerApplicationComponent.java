/*
 * Implements ApplicationComponent by writing one shared RetrofitApiInterface into each activity,
 * fragment or dialog handed to it. Builder collects a NetComponent, which must be given, and an
 * ApplicationModule, which defaults to a new one, and the constructor runs initialize to link two
 * providers. The Retrofit provider asks the NetComponent for its Retrofit; the interface provider
 * feeds that Retrofit to the module's provider method and is memoized with DoubleCheck, so the
 * interface is built on the first injection and reused afterwards. Every public inject method
 * forwards to a private helper that assigns the memoized value to the target's own field.
 */
package garvidor.company.dollachang.Network;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import garvidor.company.dollachang.Activities.Activation.Act_Activation;
import garvidor.company.dollachang.Activities.Category_Train.Act_Category_Train;
import garvidor.company.dollachang.Activities.Comments.Act_Comments;
import garvidor.company.dollachang.Activities.CourseSingle.Act_Course_Single;
import garvidor.company.dollachang.Activities.Favorite.Act_Favorite;
import garvidor.company.dollachang.Activities.Intruduse.Act_Introduce_List;
import garvidor.company.dollachang.Activities.Login.Act_Login;
import garvidor.company.dollachang.Activities.Main.Act_Main;
import garvidor.company.dollachang.Activities.Message.Act_Message;
import garvidor.company.dollachang.Activities.MessageSingle.Act_Message_Single;
import garvidor.company.dollachang.Activities.MyGiftsDetail.Act_MyGiftsDetail;
import garvidor.company.dollachang.Activities.MyTrians.Act_MyTrains;
import garvidor.company.dollachang.Activities.My_Gift.Act_MyGift;
import garvidor.company.dollachang.Activities.Profile.Act_Edit_Profile;
import garvidor.company.dollachang.Activities.Profile.Act_Profile;
import garvidor.company.dollachang.Activities.Profile.Act_history_wallet;
import garvidor.company.dollachang.Activities.Register.Act_Register;
import garvidor.company.dollachang.Activities.SingleQuestion.Act_SingleQuestion;
import garvidor.company.dollachang.Activities.Splash.Splash;
import garvidor.company.dollachang.Activities.Train_Single.Act_Training_Single;
import garvidor.company.dollachang.Activities.UploadMessage.Act_UploadMessage;
import garvidor.company.dollachang.Activities.Wallet.Act_WalletCharge;
import garvidor.company.dollachang.Dialog.Introduce.Dialog_SendPhone;
import garvidor.company.dollachang.Dialog.Payment.Dialog_Codeoff;
import garvidor.company.dollachang.Dialog.Payment.Dialog_Codeoffe_wallet;
import garvidor.company.dollachang.Dialog.RequestGift.Dialog_Request_Gift;
import garvidor.company.dollachang.Fragments.ListFiles.Frg_PdfFiles;
import garvidor.company.dollachang.Fragments.ListFiles.Frg_VideoFiles;
import garvidor.company.dollachang.Fragments.ListFiles.Frg_VoiceFiles;
import garvidor.company.dollachang.Fragments.Question.Frg_Myquestion;
import garvidor.company.dollachang.Fragments.Question.Frg_Question;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerApplicationComponent implements ApplicationComponent {
  // Reads Retrofit from the NetComponent on each get, with no caching of its own; only the
  // interface factory linked in initialize consumes it.
  public Provider<Retrofit> retrofitProvider;

  // Memoized provider drawn on by every inject helper, so each target injected through one
  // component instance gets the identical interface object, and concurrent first calls still
  // create only one; a second component instance builds its own.
  public Provider<RetrofitApiInterface> providesGitHubInterfaceProvider;

  // No null checks happen here: a null NetComponent or module passed straight to this constructor
  // fails with a NullPointerException only on the first injection, when the providers are first
  // resolved.
  public DaggerApplicationComponent(ApplicationModule applicationModuleParam,
      NetComponent netComponentParam) {

    initialize(applicationModuleParam, netComponentParam);

  }

  // Entry point for construction; Builder.build decides which inputs are required and which get
  // defaults.
  public static Builder builder() {
    return new Builder();
  }

  // Linking is lazy: nothing is fetched from the NetComponent and no interface is created here,
  // only provider objects are connected.
  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationModule applicationModuleParam,
      final NetComponent netComponentParam) {
    // Must be assigned before the next statement, because create captures the current
    // retrofitProvider reference; with the two statements swapped, the factory would hold null and
    // throw on its first get.
    this.retrofitProvider = new garvidor_company_dollachang_Network_NetComponent_retrofit(netComponentParam);

    // Worked trace: the first get, say from inject_login, finds DoubleCheck empty, calls the
    // factory, which pulls Retrofit through netComponent.retrofit() and calls retrofit.create; a
    // later inject_first_page receives the stored object with no second call to retrofit().
    this.providesGitHubInterfaceProvider = DoubleCheck.provider(ApplicationModule_ProvidesGitHubInterfaceFactory.create(applicationModuleParam, retrofitProvider));

  }

  // Each public inject method discards the helper's return value; the target object itself is
  // changed in place.
  @Override
  public void inject_mytrains_list(Act_MyTrains act_myTrains) {
    injectAct_MyTrains(act_myTrains);

  }

  @Override
  public void inject_course_single(Act_Course_Single act_course_singles) {
    injectAct_Course_Single(act_course_singles);

  }

  @Override
  public void inject_favorite_list(Act_Favorite act) {
    injectAct_Favorite(act);

  }

  @Override
  public void inject_list_comments(Act_Comments act) {
    injectAct_Comments(act);

  }

  @Override
  public void inject_category_train(Act_Category_Train act_category_train) {
    injectAct_Category_Train(act_category_train);

  }

  @Override
  public void inject_train_single(Act_Training_Single act) {
    injectAct_Training_Single(act);

  }

  @Override
  public void inject_Myquestion(Frg_Myquestion frg_myquestion) {
    injectFrg_Myquestion(frg_myquestion);

  }

  @Override
  public void inject_single_question(Act_SingleQuestion act) {
    injectAct_SingleQuestion(act);

  }

  @Override
  public void inject_question(Frg_Question frg_question) {
    injectFrg_Question(frg_question);

  }

  @Override
  public void inject_message_single(Act_Message_Single act) {
    injectAct_Message_Single(act);

  }

  @Override
  public void inject_upload_question(Act_UploadMessage act) {
    injectAct_UploadMessage(act);

  }

  @Override
  public void inject_introduce_list(Act_Introduce_List act) {
    injectAct_Introduce_List(act);

  }

  @Override
  public void inject_introduce_Add_Check(Dialog_SendPhone dialog_sendPhone) {
    injectDialog_SendPhone(dialog_sendPhone);

  }

  @Override
  public void inject_walletcharge(Act_WalletCharge act) {
    injectAct_WalletCharge(act);

  }

  @Override
  public void inject_profile(Act_Profile act) {
    injectAct_Profile(act);

  }

  @Override
  public void inject_my_gift(Act_MyGift act_myGift) {
    injectAct_MyGift(act_myGift);

  }

  @Override
  public void inject_edit_profile(Act_Edit_Profile act_editProfile) {
    injectAct_Edit_Profile(act_editProfile);

  }

  // For Splash this call only forces the shared interface into existence if no earlier injection
  // did, so any failure while building it, such as a null Retrofit, surfaces here.
  @Override
  public void inject_check_code(Splash o) {
    injectSplash(o);

  }

  @Override
  public void inject_Message(Act_Message act) {
    injectAct_Message(act);

  }

  @Override
  public void inject_login(Act_Login act_login) {
    injectAct_Login(act_login);

  }

  @Override
  public void inject_activation(Act_Activation act) {
    injectAct_Activation(act);

  }

  @Override
  public void inject_register(Act_Register act) {
    injectAct_Register(act);

  }

  @Override
  public void inject_first_page(Act_Main o) {
    injectAct_Main(o);

  }

  @Override
  public void inject_my_gift_detail(Act_MyGiftsDetail o) {
    injectAct_MyGiftsDetail(o);

  }

  @Override
  public void inject_voice_file(Frg_VoiceFiles frg_voiceFiles) {
    injectFrg_VoiceFiles(frg_voiceFiles);

  }

  @Override
  public void inject_pdf_file(Frg_PdfFiles frg_pdfFiles) {
    injectFrg_PdfFiles(frg_pdfFiles);

  }

  @Override
  public void inject_video_file(Frg_VideoFiles frg_videoFiles) {
    injectFrg_VideoFiles(frg_videoFiles);

  }

  @Override
  public void inject_payment(Dialog_Codeoff o) {
    injectDialog_Codeoff(o);

  }

  @Override
  public void inject_payment_wallet(Dialog_Codeoffe_wallet o) {
    injectDialog_Codeoffe_wallet(o);

  }

  @Override
  public void inject_dialog_request_gift(Dialog_Request_Gift o) {
    injectDialog_Request_Gift(o);

  }

  @Override
  public void inject_history_wallet(Act_history_wallet act_history_wallet) {
    injectAct_history_wallet(act_history_wallet);

  }

  // Helpers assign the target's field directly from another package, so that field must be public;
  // field names differ per target (retrofitApi, retrofitApiInterface, retrofitInterface,
  // apiInterface), and renaming one on a target needs the matching line here changed to the same
  // name.
  private Act_MyTrains injectAct_MyTrains(Act_MyTrains instance) {
    instance.retrofitApi = providesGitHubInterfaceProvider.get();
    return instance;
  }

  private Act_Course_Single injectAct_Course_Single(Act_Course_Single instance) {
    instance.retrofitApiInterface = providesGitHubInterfaceProvider.get();
    return instance;
  }

  private Act_Favorite injectAct_Favorite(Act_Favorite instance) {
    instance.retrofitApiInterface = providesGitHubInterfaceProvider.get();
    return instance;
  }

  private Act_Comments injectAct_Comments(Act_Comments instance) {
    instance.retrofitInterface = providesGitHubInterfaceProvider.get();
    return instance;
  }

  private Act_Category_Train injectAct_Category_Train(Act_Category_Train instance) {
    instance.retrofitApiInterface = providesGitHubInterfaceProvider.get();
    return instance;
  }

  private Act_Training_Single injectAct_Training_Single(Act_Training_Single instance) {
    instance.retrofitApiInterface = providesGitHubInterfaceProvider.get();
    return instance;
  }

  private Frg_Myquestion injectFrg_Myquestion(Frg_Myquestion instance) {
    instance.retrofitApi = providesGitHubInterfaceProvider.get();
    return instance;
  }

  private Act_SingleQuestion injectAct_SingleQuestion(Act_SingleQuestion instance) {
    instance.retrofitInterface = providesGitHubInterfaceProvider.get();
    return instance;
  }

  private Frg_Question injectFrg_Question(Frg_Question instance) {
    instance.retrofitApiInterface = providesGitHubInterfaceProvider.get();
    return instance;
  }

  private Act_Message_Single injectAct_Message_Single(Act_Message_Single instance) {
    instance.retrofitApiInterface = providesGitHubInterfaceProvider.get();
    return instance;
  }

  private Act_UploadMessage injectAct_UploadMessage(Act_UploadMessage instance) {
    instance.apiInterface = providesGitHubInterfaceProvider.get();
    return instance;
  }

  private Act_Introduce_List injectAct_Introduce_List(Act_Introduce_List instance) {
    instance.retrofitApiInterface = providesGitHubInterfaceProvider.get();
    return instance;
  }

  private Dialog_SendPhone injectDialog_SendPhone(Dialog_SendPhone instance) {
    instance.retrofitApi = providesGitHubInterfaceProvider.get();
    return instance;
  }

  private Act_WalletCharge injectAct_WalletCharge(Act_WalletCharge instance) {
    instance.retrofitApiInterface = providesGitHubInterfaceProvider.get();
    return instance;
  }

  private Act_Profile injectAct_Profile(Act_Profile instance) {
    instance.apiInterface = providesGitHubInterfaceProvider.get();
    return instance;
  }

  private Act_MyGift injectAct_MyGift(Act_MyGift instance) {
    instance.retrofitApiInterface = providesGitHubInterfaceProvider.get();
    return instance;
  }

  private Act_Edit_Profile injectAct_Edit_Profile(Act_Edit_Profile instance) {
    instance.retrofitApi = providesGitHubInterfaceProvider.get();
    return instance;
  }

  private Splash injectSplash(Splash instance) {
    // Splash keeps no field for the API; the provider is still resolved
    providesGitHubInterfaceProvider.get();
    return instance;
  }

  private Act_Message injectAct_Message(Act_Message instance) {
    instance.retrofitInterface = providesGitHubInterfaceProvider.get();
    return instance;
  }

  private Act_Login injectAct_Login(Act_Login instance) {
    instance.retrofitApi = providesGitHubInterfaceProvider.get();
    return instance;
  }

  private Act_Activation injectAct_Activation(Act_Activation instance) {
    instance.retrofitApi = providesGitHubInterfaceProvider.get();
    return instance;
  }

  private Act_Register injectAct_Register(Act_Register instance) {
    instance.retrofitApi = providesGitHubInterfaceProvider.get();
    return instance;
  }

  private Act_Main injectAct_Main(Act_Main instance) {
    instance.apiInterface = providesGitHubInterfaceProvider.get();
    return instance;
  }

  private Act_MyGiftsDetail injectAct_MyGiftsDetail(Act_MyGiftsDetail instance) {
    instance.retrofitApiInterface = providesGitHubInterfaceProvider.get();
    return instance;
  }

  private Frg_VoiceFiles injectFrg_VoiceFiles(Frg_VoiceFiles instance) {
    instance.retrofitApi = providesGitHubInterfaceProvider.get();
    return instance;
  }

  private Frg_PdfFiles injectFrg_PdfFiles(Frg_PdfFiles instance) {
    instance.retrofitApiInterface = providesGitHubInterfaceProvider.get();
    return instance;
  }

  private Frg_VideoFiles injectFrg_VideoFiles(Frg_VideoFiles instance) {
    instance.retrofitApiInterface = providesGitHubInterfaceProvider.get();
    return instance;
  }

  private Dialog_Codeoff injectDialog_Codeoff(Dialog_Codeoff instance) {
    instance.retrofitApi = providesGitHubInterfaceProvider.get();
    return instance;
  }

  private Dialog_Codeoffe_wallet injectDialog_Codeoffe_wallet(Dialog_Codeoffe_wallet instance) {
    instance.retrofitApi = providesGitHubInterfaceProvider.get();
    return instance;
  }

  private Dialog_Request_Gift injectDialog_Request_Gift(Dialog_Request_Gift instance) {
    instance.retrofitApiInterface = providesGitHubInterfaceProvider.get();
    return instance;
  }

  private Act_history_wallet injectAct_history_wallet(Act_history_wallet instance) {
    instance.retrofitApiInterface = providesGitHubInterfaceProvider.get();
    return instance;
  }

  // Collects the two inputs for build; each setter returns the builder for chaining, and a second
  // call replaces the earlier value.
  public static final class Builder {
    public ApplicationModule applicationModule;

    public NetComponent netComponent;

    public Builder() {
    }

    /**
     * Optional input; null is rejected at once with a NullPointerException instead of failing
     * later at injection time.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Required input; null is rejected immediately with a NullPointerException.
     */
    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }

    public ApplicationComponent build() {
      // ApplicationModule has no constructor arguments, so a missing one is replaced by a fresh
      // instance; for example builder().netComponent(n).build() works without calling
      // applicationModule.
      if (applicationModule == null) {
        this.applicationModule = new ApplicationModule();
      }
      // Throws IllegalStateException naming NetComponent when netComponent was never set, since
      // Retrofit can only come from there.
      Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
      // Each build call yields a separate component with its own memoized interface; targets
      // injected from two different components get two different interface objects.
      return new DaggerApplicationComponent(applicationModule, netComponent);
    }
  }

  // Adapts NetComponent.retrofit() to the Provider type the factory expects; every get calls
  // through again, and memoizing happens one level up in DoubleCheck.
  private static class garvidor_company_dollachang_Network_NetComponent_retrofit implements Provider<Retrofit> {
    public final NetComponent netComponent;

    public garvidor_company_dollachang_Network_NetComponent_retrofit(NetComponent netComponent) {
      this.netComponent = netComponent;
    }

    /**
     * A null Retrofit from the NetComponent becomes a NullPointerException with the message below,
     * raised during the first injection that needs the interface.
     */
    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(netComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
