/*
 * Decodes one page of wallet history: Obj_Wallet entries with their Obj_Links and Obj_Meta paging
 * objects. The list stays null when its key is missing, and the accessors only pass references
 * through.
 */
package garvidor.company.dollachang.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Ser_Wallet_History {


    @SerializedName("data")
    @Expose
    public List<Obj_Wallet> data = null;
    @SerializedName("links")
    @Expose
    public Obj_Links links;
    @SerializedName("meta")
    @Expose
    public Obj_Meta meta;

    public List<Obj_Wallet> getData() {
        return data;
    }

    public void setData(List<Obj_Wallet> data) {
        this.data = data;
    }

    public Obj_Links getLinks() {
        return links;
    }

    public void setLinks(Obj_Links links) {
        this.links = links;
    }

    public Obj_Meta getMeta() {
        return meta;
    }

    public void setMeta(Obj_Meta meta) {
        this.meta = meta;
    }

}
