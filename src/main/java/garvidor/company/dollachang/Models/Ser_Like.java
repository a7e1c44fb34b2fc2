/*
 * Decodes the result of a like or dislike request: the user's like state, the like and dislike
 * totals, and a status flag. All are primitives, so each defaults to 0 or false when its key is
 * absent.
 */
package garvidor.company.dollachang.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ser_Like {

    @SerializedName("like_status")
    @Expose
    public int like_status;
    /**
     * Filled from the JSON key likes, even though the field is named count_like.
     */
    @SerializedName("likes")
    @Expose
    public int count_like;
    /**
     * Filled from the JSON key dislikes, even though the field is named count_dislike.
     */
    @SerializedName("dislikes")
    @Expose
    public int count_dislike;
    @SerializedName("status")
    @Expose
    public boolean status;

    public int getLike_status() {
        return like_status;
    }

    public void setLike_status(int like_status) {
        this.like_status = like_status;
    }

    public int getCount_like() {
        return count_like;
    }

    public void setCount_like(int count_like) {
        this.count_like = count_like;
    }

    public int getCount_dislike() {
        return count_dislike;
    }

    public void setCount_dislike(int count_dislike) {
        this.count_dislike = count_dislike;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

}
