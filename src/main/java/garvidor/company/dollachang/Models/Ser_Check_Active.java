package garvidor.company.dollachang.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of check_active: {"data": {"status": int, "msg": String}}. Status 1 lets the app go on;
 * otherwise msg is shown and the app closes.
 */
public class Ser_Check_Active {

    @SerializedName("data")
    @Expose
    public Obj_CheckActive data;

    public Obj_CheckActive getData() {
        return data;
    }

    public static class Obj_CheckActive {
        @SerializedName("status")
        @Expose
        public int status;
        @SerializedName("msg")
        @Expose
        public String msg;

        public int getStatus() {
            return status;
        }

        public String getMsg() {
            return msg;
        }

    }

}
