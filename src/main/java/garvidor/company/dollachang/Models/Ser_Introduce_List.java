/*
 * Decodes a list of Obj_Introduce entries together with an access flag, each taken from the JSON
 * key in its annotation.
 */
package garvidor.company.dollachang.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Ser_Introduce_List {


    @SerializedName("introducers")
    @Expose
    public List<Obj_Introduce> introducers = null;

    /**
     * This is a boxed Boolean, so a missing key leaves null. Unboxing it in a condition without a
     * null check throws NullPointerException.
     */
    @SerializedName("access")
    @Expose
    public Boolean access;

    public List<Obj_Introduce> getIntroducers() {
        return introducers;
    }

    public void setIntroducers(List<Obj_Introduce> introducers) {
        this.introducers = introducers;
    }

    public Boolean getAccess() {
        return access;
    }

    public void setAccess(Boolean access) {
        this.access = access;
    }

}
