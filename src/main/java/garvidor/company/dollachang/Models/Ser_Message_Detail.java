/*
 * Decodes a reply whose data key holds a single Obj_Message rather than a list; data stays null if
 * that key is missing.
 */
package garvidor.company.dollachang.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ser_Message_Detail {

    @SerializedName("data")
    @Expose
    public Obj_Message data;

    public Obj_Message getData() {
        return data;
    }

    public void setData(Obj_Message data) {
        this.data = data;
    }

}
