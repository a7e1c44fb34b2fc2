/*
 * Callbacks the presenter makes on the profile screen: the _show methods report the profile fetch
 * and the _update methods report the save, each with wait, failure, server-failure and success
 * steps.
 */
package garvidor.company.dollachang.Activities.Profile;

import garvidor.company.dollachang.Models.Ser_User_Show;
import garvidor.company.dollachang.Models.Ser_User_Update;

public interface Act_Edit_ProfileView {

    void showWait_show();

    void removeWait_show();

    void onFailure_show(String appErrorMessage);

    void onServerFailure_show(Ser_User_Show ser_model_call);

    void GetProfile_show(Ser_User_Show ser_enquiry);


    void showWait_update();

    void removeWait_update();

    void onFailure_update(String appErrorMessage);

    void onServerFailure_update(Ser_User_Update ser_email_send);

    void GetProfile_update(Ser_User_Update ser_enquiry);
}
