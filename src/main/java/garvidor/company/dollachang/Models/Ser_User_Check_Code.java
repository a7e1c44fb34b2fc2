/*
 * Decodes the reply to a code check: an API token, a status flag, a message and a uuid, each taken
 * from the key in its annotation and null or false when absent.
 */
package garvidor.company.dollachang.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ser_User_Check_Code {

    @SerializedName("api_token")
    @Expose
    public String api_token;
    @SerializedName("status")
    @Expose
    public boolean status;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("uuid")
    @Expose
    public String uuid;

    public String getApi_token() {
        return api_token;
    }

    public void setApi_token(String api_token) {
        this.api_token = api_token;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Gson maps the uuid field directly, so the underscore in the accessor names does not affect
     * decoding.
     */
    public String get_uuid() {
        return uuid;
    }

    public void set_uuid(String _uuid) {
        this.uuid = _uuid;
    }

}
