package garvidor.company.dollachang.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of product/introducer/check: whether the number belongs to a user, and that user's
 * name.
 */
public class Ser_Introduce_Check {

    @SerializedName("status")
    @Expose
    public boolean status;
    @SerializedName("name")
    @Expose
    public String name;

    public boolean isStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

}
