/*
 * Holds one gift summary from JSON: the gift and product prices as strings, a product text, and
 * the user attached to the entry. That user reuses Obj_User, so its nested keys follow that
 * class's mappings.
 */
package garvidor.company.dollachang.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Obj_Gift_Mine {
    @SerializedName("gift_price")
    @Expose
    public String gift_price;
    @SerializedName("product")
    @Expose
    public String product;
    @SerializedName("product_price")
    @Expose
    public String product_price;
    /**
     * The JSON key "user_regent" differs from the Java name buy_user. Only the annotation string
     * controls which key is read, and a missing key leaves buy_user null.
     */
    @SerializedName("user_regent") @Expose
    public Obj_User buy_user;

    public Obj_Gift_Mine() {
    }

    public Obj_User getBuy_user() {
        return buy_user;
    }

    public String getGift_price() {
        return gift_price;
    }

    public String getProduct() {
        return product;
    }

    public String getProduct_price() {
        return product_price;
    }

    public void setBuy_user(Obj_User buy_user) {
        this.buy_user = buy_user;
    }

    public void setGift_price(String gift_price) {
        this.gift_price = gift_price;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setProduct_price(String product_price) {
        this.product_price = product_price;
    }
}
