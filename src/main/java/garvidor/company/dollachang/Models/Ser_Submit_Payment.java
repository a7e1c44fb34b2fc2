package garvidor.company.dollachang.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of payment/create (url of the payment gateway) and wallet/product (status, new wallet
 * balance or an error message).
 */
public class Ser_Submit_Payment {

    @SerializedName("url")
    @Expose
    public String url;
    @SerializedName("status")
    @Expose
    public boolean status;
    @SerializedName("wallet")
    @Expose
    public String wallet;
    @SerializedName("message")
    @Expose
    public String message;

    public String getUrl() {
        return url;
    }

    public boolean isStatus() {
        return status;
    }

    public String getWallet() {
        return wallet;
    }

    public String getMessage() {
        return message;
    }

}
