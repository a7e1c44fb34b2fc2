/*
 * Decodes an upload reply: the uuid under which the server stored the file, and a status flag that
 * reads false when its key is missing.
 */
package garvidor.company.dollachang.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ser_Upload_File {

    @SerializedName("file_uuid")
    @Expose
    public String  file_uuid;
    @SerializedName("status")
    @Expose
    public boolean status;

    public String getFile_uuid() {
        return file_uuid;
    }

    public void setFile_uuid(String file_uuid) {
        this.file_uuid = file_uuid;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
