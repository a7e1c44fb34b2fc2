/*
 * Response holding a boolean status and an integer bookmark, both read by Gson from JSON.
 */
package garvidor.company.dollachang.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ser_Favorite_Store {
    /**
     * Gson reads status from a JSON boolean or parses a string with Boolean.parseBoolean, so "1"
     * gives false. A JSON number makes the parse fail, and an absent key leaves false.
     */
    @SerializedName("status")
    @Expose
    public boolean status;
    @SerializedName("bookmark")
    @Expose
    public int bookmark;

    public Ser_Favorite_Store() {
    }

    public int getBookmark() {
        return bookmark;
    }

    public boolean isStatus() {
        return status;
    }

    public void setBookmark(int bookmark) {
        this.bookmark = bookmark;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
