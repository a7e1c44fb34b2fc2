/*
 * Callbacks the upload presenter makes for sending a message (wait, failure, server failure,
 * success). A parallel set suffixed _upload covers the file upload, along with the upload body's
 * progress percentage and finish reports.
 */
package garvidor.company.dollachang.Activities.UploadMessage;

import garvidor.company.dollachang.Models.Ser_Message_Store;
import garvidor.company.dollachang.Models.Ser_Upload_File;

public interface UploadMessageView {
    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void onServerFailure(Ser_Message_Store object);


    //method of wait upload
    void showWait_upload();

    void removeWait_upload();

    void onFailure_upload(String appErrorMessage);

    void onServerFailure_upload(Ser_Upload_File object);

    void showWait_percent(int percentage);

    void onFinish();

    void Create_Message(Ser_Message_Store body);

    void Upload_Message(Ser_Upload_File ser_upload_file);
}
