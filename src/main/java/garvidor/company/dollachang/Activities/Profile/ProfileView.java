/*
 * Callbacks the profile presenter drives: for each of the show, upload and delete requests there
 * is a wait, remove-wait, success, transport-failure and server-failure method, plus one for
 * upload progress.
 */
package garvidor.company.dollachang.Activities.Profile;

import garvidor.company.dollachang.Models.Ser_Delete_Image;
import garvidor.company.dollachang.Models.Ser_User_Show;
import garvidor.company.dollachang.Models.Ser_User_Upload_Image;

public interface ProfileView {

    void showWait_upload();

    void removeWait_upload();

    void GetProfile_upload(Ser_User_Upload_Image body);

    void onFailure_upload(String t);

    void onServerFailure_upload(Ser_User_Upload_Image body);

    void showWait_show();

    void removeWait_show();

    void GetProfile_show(Ser_User_Show body);

    void onFailure_show(String t);

    void onServerFailure_show(Ser_User_Show body);

    /**
     * Receives the upload percentage from the presenter's progress callback.
     */
    void showWait_percent(int percent);

    void showWait_delete();

    void removeWait_delete();

    void GetProfile_delete(Ser_Delete_Image body);

    void onFailure_delete(String t);

    void onServerFailure_delete(Ser_Delete_Image body);
}
