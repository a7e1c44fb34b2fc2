/*
 * Decodes an image upload reply: an error code string, a status flag and the stored image path,
 * each taken from the key in its annotation.
 */
package garvidor.company.dollachang.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ser_User_Upload_Image {

    /**
     * A string, so it is null when the reply carries no error_code key.
     */
    @SerializedName("error_code")
    @Expose
    public String error_code;
    @SerializedName("status")
    @Expose
    public boolean status;
    /**
     * Null when the reply has no path key, for example when status is false and no path is sent.
     */
    @SerializedName("path")
    @Expose
    public String path;

    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

}
