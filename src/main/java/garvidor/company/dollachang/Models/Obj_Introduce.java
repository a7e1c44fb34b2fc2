package garvidor.company.dollachang.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One introducer of Ser_Introduce_List. Adapter_List_Introduce compares both values with "", so
 * the server must send them (empty strings for a banned row).
 */
public class Obj_Introduce {

    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("tel")
    @Expose
    public String tel;

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }

}
