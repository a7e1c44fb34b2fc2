/*
 * Declares the Dagger component through which screens obtain the shared RetrofitApiInterface: each
 * method takes one activity, fragment or dialog and fills its API field. Retrofit comes from the
 * NetComponent dependency, ApplicationModule turns it into the interface, and the RetrofitScope
 * annotation on both this component and that provider method keeps one interface per component
 * instance.
 */
package garvidor.company.dollachang.Network;

import dagger.Component;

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

/**
 * NetComponent must expose a Retrofit getter, since it is the only Retrofit source here;
 * ApplicationModule holds no state, so a builder may leave it out.
 */
@Component(modules = {ApplicationModule.class},
        dependencies = NetComponent.class)
@RetrofitScope
public interface ApplicationComponent {

    // Method names do not follow the target names, for example inject_first_page takes Act_Main
    // and inject_upload_question takes Act_UploadMessage; what selects the behaviour is the
    // parameter type.
    void inject_mytrains_list(Act_MyTrains act_myTrains);

    void inject_course_single(Act_Course_Single act_course_singles);

    void inject_favorite_list(Act_Favorite act);

    void inject_list_comments(Act_Comments act);

    void inject_category_train(Act_Category_Train act_category_train);

    void inject_train_single(Act_Training_Single act);

    // Fragments and dialogs are injected the same way as activities, by direct field assignment,
    // so their API field holds the interface only after this call returns.
    void inject_Myquestion(Frg_Myquestion frg_myquestion);

    void inject_single_question(Act_SingleQuestion act);

    void inject_question(Frg_Question frg_question);

    void inject_message_single(Act_Message_Single act);

    void inject_upload_question(Act_UploadMessage act);

    void inject_introduce_list(Act_Introduce_List act);

    void inject_introduce_Add_Check(Dialog_SendPhone dialog_sendPhone);

    void inject_walletcharge(Act_WalletCharge act);

    void inject_profile(Act_Profile act);

    void inject_my_gift(Act_MyGift act_myGift);

    void inject_edit_profile(Act_Edit_Profile act_editProfile);

    // Splash receives no field from this call; it only causes the shared interface to be created
    // if no earlier injection did.
    void inject_check_code(Splash o);

    void inject_Message(Act_Message act);

    void inject_login(Act_Login act_login);

    void inject_activation(Act_Activation act);

    void inject_register(Act_Register act);

    // Calling this again on the same object assigns the same shared interface again rather than a
    // new one.
    void inject_first_page(Act_Main o);

    void inject_my_gift_detail(Act_MyGiftsDetail o);

    void inject_voice_file(Frg_VoiceFiles frg_voiceFiles);

    void inject_pdf_file(Frg_PdfFiles frg_pdfFiles);

    void inject_video_file(Frg_VideoFiles frg_videoFiles);

    // The two payment dialogs have separate methods because they are distinct types; both receive
    // the same shared interface.
    void inject_payment(Dialog_Codeoff o);

    void inject_payment_wallet(Dialog_Codeoffe_wallet o);

    void inject_dialog_request_gift(Dialog_Request_Gift o);

    void inject_history_wallet(Act_history_wallet act_history_wallet);
}
