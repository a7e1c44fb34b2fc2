/*
 * Gson fills the boolean from the JSON key status, read through isStatus; if the key is missing it
 * stays false.
 */
package garvidor.company.dollachang.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of user/delete_image.
 */
public class Ser_Delete_Image {

    @SerializedName("status")
    @Expose
    public boolean status;

    public boolean isStatus() {
        return status;
    }

}
