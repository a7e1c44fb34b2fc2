/*
 * Decodes the result of a user update as two primitive flags, reagent_code and status. Both read
 * false when their keys are missing, so a false cannot be told apart from an absent value.
 */
package garvidor.company.dollachang.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ser_User_Update {

    @SerializedName("reagent_code")
    @Expose
    public boolean reagent_code;
    @SerializedName("status")
    @Expose
    public boolean status;

    public boolean isReagent_code() {
        return reagent_code;
    }

    public void setReagent_code(boolean reagent_code) {
        this.reagent_code = reagent_code;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

}
