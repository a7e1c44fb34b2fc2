/*
 * Decodes the reply for the user's own gifts: Obj_Gift_Mine entries with Obj_Meta paging, the
 * user, a status flag, and a request message, request status code and minimum. Gson fills each
 * field from the key in its annotation. The accessors only pass the values through.
 */
package garvidor.company.dollachang.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Ser_Gift_Mine {


    /**
     * Gson fills this field from the JSON key wallet, not from a key named gift. getGift and
     * setGift read and write that same value.
     */
    @SerializedName("wallet")
    @Expose
    public String gift;

    @SerializedName("data")
    @Expose
    public List<Obj_Gift_Mine> data = null;

    @SerializedName("status")
    @Expose
    public boolean status;

    @SerializedName("message_request")
    @Expose
    public String  message_request;

    /**
     * This is a primitive int, so a missing key reads as 0.
     */
    @SerializedName("status_request")
    @Expose
    public int  status_request;

    /**
     * Kept as a string, so comparing it to an amount requires parsing first.
     */
    @SerializedName("minimum_request")
    @Expose
    public String  minimum_request;

    @SerializedName("user")
    @Expose
    public Obj_User user;

    @SerializedName("meta")
    @Expose
    public Obj_Meta meta;

    public String getMinimum_request() {
        return minimum_request;
    }

    public void setMinimum_request(String minimum_request) {
        this.minimum_request = minimum_request;
    }

    public Obj_User getUser() {
        return user;
    }

    public void setUser(Obj_User user) {
        this.user = user;
    }

    public int getStatus_request() {
        return status_request;
    }

    public void setStatus_request(int status_request) {
        this.status_request = status_request;
    }

    public String getMessage_request() {
        return message_request;
    }

    public void setMessage_request(String message_request) {
        this.message_request = message_request;
    }


    /**
     * Returns the value that came from the wallet key.
     */
    public String getGift() {
        return gift;
    }

    public void setGift(String gift) {
        this.gift = gift;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }


    public List<Obj_Gift_Mine> getData() {
        return data;
    }

    public void setData(List<Obj_Gift_Mine> data) {
        this.data = data;
    }

    public Obj_Meta getMeta() {
        return meta;
    }

    public void setMeta(Obj_Meta meta) {
        this.meta = meta;
    }
}
