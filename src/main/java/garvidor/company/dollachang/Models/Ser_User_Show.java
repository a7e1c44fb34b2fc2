/*
 * Decodes a reply whose data key holds one Obj_User; data stays null if the key is absent.
 */
package garvidor.company.dollachang.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ser_User_Show {
    @SerializedName("data")
    @Expose
    public Obj_User data;

    public Obj_User getData() {
        return data;
    }

    public void setData(Obj_User data) {
        this.data = data;
    }

}
