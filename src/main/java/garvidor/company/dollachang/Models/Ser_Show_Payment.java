/*
 * Decodes payment display values: a percent text, the product price and the percent. All three are
 * held as strings, so any arithmetic needs parsing by the caller. The field names are camelCase
 * while the JSON keys use underscores, and the annotations carry the mapping between them.
 */
package garvidor.company.dollachang.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ser_Show_Payment {

    @SerializedName("percent_text")
    @Expose
    public String percentText;
    @SerializedName("product_price")
    @Expose
    public String productPrice;
    @SerializedName("percent")
    @Expose
    public String percent;

    public String getPercentText() {
        return percentText;
    }

    public void setPercentText(String percentText) {
        this.percentText = percentText;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

}
