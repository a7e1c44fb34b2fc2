/*
 * Models a user record that Gson parses. It has name, family, uuid and avatar strings, an API
 * token, a code and text under the "reagent" keys, a wallet value, card and sheba numbers, a
 * mobile number, and an integer gift. Obj_DataQuestion, Obj_Message and Obj_Gift_Mine all embed
 * this type, so changing a key here changes how all three parse their user. Missing keys leave the
 * strings null and gift 0.
 */
package garvidor.company.dollachang.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Obj_User {
    @SerializedName("name")
    @Expose
    public String name;
    /**
     * The API token is taken from "api_token" exactly as sent. This class neither validates nor
     * transforms it.
     */
    @SerializedName("api_token")
    @Expose
    public String apiToken;
    @SerializedName("uuid")
    @Expose
    public String uuid;
    @SerializedName("avatar")
    @Expose
    public String avatar;
    /**
     * reagentCode is camelCase while reagent_text keeps snake case, but both are read from
     * snake-case keys through their annotations.
     */
    @SerializedName("reagent_code")
    @Expose
    public String reagentCode;
    /**
     * wallet is a String, so a numeric balance in JSON such as 5000 arrives as "5000" and must be
     * parsed before any arithmetic.
     */
    @SerializedName("wallet")
    @Expose
    public String wallet;
    @SerializedName("reagent_text")
    @Expose
    public String reagent_text;
    @SerializedName("card_number")
    @Expose
    public String card_number;
    @SerializedName("sheba_number")
    @Expose
    public String sheba_number;
    /**
     * The JSON key "mobile" is stored in tel, and getTel and setTel are its accessors.
     */
    @SerializedName("mobile")
    @Expose
    public String tel;
    @SerializedName("family")
    @Expose
    public String family;
    /**
     * gift is a primitive int, so it stays 0 when the key is absent.
     */
    @SerializedName("gift")
    @Expose
    public int gift;

    public Obj_User() {
    }

    public String getApiToken() {
        return apiToken;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCard_number() {
        return card_number;
    }

    public String getFamily() {
        return family;
    }

    public int getGift() {
        return gift;
    }

    public String getName() {
        return name;
    }

    public String getReagentCode() {
        return reagentCode;
    }

    public String getReagent_text() {
        return reagent_text;
    }

    public String getSheba_number() {
        return sheba_number;
    }

    public String getTel() {
        return tel;
    }

    public String getUuid() {
        return uuid;
    }

    public String getWallet() {
        return wallet;
    }

    public void setApiToken(String apiToken) {
        this.apiToken = apiToken;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public void setFamily(String family) {
        this.family = family;
    }

    public void setGift(int gift) {
        this.gift = gift;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReagentCode(String reagentCode) {
        this.reagentCode = reagentCode;
    }

    public void setReagent_text(String reagent_text) {
        this.reagent_text = reagent_text;
    }

    public void setSheba_number(String sheba_number) {
        this.sheba_number = sheba_number;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }
}
