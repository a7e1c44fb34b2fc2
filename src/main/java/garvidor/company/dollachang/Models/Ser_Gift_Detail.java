/*
 * Decodes a reply holding a wallet string, a status flag, a list of Obj_Gift_Detail entries and an
 * Obj_Meta paging block. Each field is mapped from the JSON key in its annotation, and the
 * accessors only pass values through.
 */
package garvidor.company.dollachang.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Ser_Gift_Detail {

    @SerializedName("wallet")
    @Expose
    public String wallet;

    /**
     * This is a primitive boolean, so a missing status key reads as false.
     */
    @SerializedName("status")
    @Expose
    public boolean status;

    /**
     * Stays null when the reply has no data key.
     */
    @SerializedName("data")
    @Expose
    public List<Obj_Gift_Detail> data = null;

    @SerializedName("meta")
    @Expose
    public Obj_Meta meta;

    public String getWallet() {
        return wallet;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }
    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }


    public List<Obj_Gift_Detail> getData() {
        return data;
    }

    public void setData(List<Obj_Gift_Detail> data) {
        this.data = data;
    }

    public Obj_Meta getMeta() {
        return meta;
    }

    public void setMeta(Obj_Meta meta) {
        this.meta = meta;
    }
}
