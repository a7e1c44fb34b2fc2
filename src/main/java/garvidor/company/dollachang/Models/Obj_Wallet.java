/*
 * One wallet entry from JSON, holding an integer amount, an integer type and a created_at
 * timestamp string. amount is a primitive int, so an absent key gives 0 and a fractional value
 * such as 10.5 makes Gson fail the parse.
 */
package garvidor.company.dollachang.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Obj_Wallet {
    @SerializedName("amount")
    @Expose
    public int amount;
    @SerializedName("type")
    @Expose
    public int type;
    @SerializedName("created_at")
    @Expose
    public String created_at;

    public Obj_Wallet() {
    }

    public int getAmount() {
        return amount;
    }

    public int getType() {
        return type;
    }

    public String getUpdated_at() {
        return created_at;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdated_at(String created_at) {
        this.created_at = created_at;
    }
}
