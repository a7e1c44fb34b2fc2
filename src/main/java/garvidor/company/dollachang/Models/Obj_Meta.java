package garvidor.company.dollachang.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Paging meta of a list response. Callers only compare per_page with the size of the page's data
 * to decide whether another page may follow.
 */
public class Obj_Meta {

    @SerializedName("per_page")
    @Expose
    public int perPage;

    public int getPerPage() {
        return perPage;
    }

}
