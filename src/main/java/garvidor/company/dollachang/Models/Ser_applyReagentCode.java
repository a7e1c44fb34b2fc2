/*
 * Decodes the reply to applying a reagent code: the reagent user, the old and new prices, the
 * percent and a status flag. Prices and percent are strings, so any comparison or arithmetic needs
 * parsing by the caller, and each is null when absent. The camelCase fields map to underscore keys
 * through their annotations.
 */
package garvidor.company.dollachang.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ser_applyReagentCode {

    @SerializedName("reagent_user")
    @Expose
    public String reagentUser;
    @SerializedName("price_old")
    @Expose
    public String priceOld;
    @SerializedName("price_new")
    @Expose
    public String priceNew;
    @SerializedName("percent")
    @Expose
    public String  percent;
    /**
     * A primitive boolean, so a missing status key reads as false.
     */
    @SerializedName("status")
    @Expose
    public boolean status;

    public String getReagentUser() {
        return reagentUser;
    }

    public void setReagentUser(String reagentUser) {
        this.reagentUser = reagentUser;
    }

    public String getPriceOld() {
        return priceOld;
    }

    public void setPriceOld(String priceOld) {
        this.priceOld = priceOld;
    }

    public String getPriceNew() {
        return priceNew;
    }

    public void setPriceNew(String priceNew) {
        this.priceNew = priceNew;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

}
