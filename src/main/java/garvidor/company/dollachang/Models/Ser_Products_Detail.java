/*
 * Decodes a product detail reply: an Obj_Detail block, the parent Obj_Data, child Obj_Data items
 * with paging meta, and a list of Ser_Slider entries. Each field is filled from the key in its
 * annotation and stays null when that key is absent.
 */
package garvidor.company.dollachang.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Ser_Products_Detail {

    @SerializedName("detail")
    @Expose
    public Obj_Detail detail;
    @SerializedName("data")
    @Expose
    public List<Obj_Data> data = null;
    /**
     * A single object rather than a list; it is null when the reply has no parent key.
     */
    @SerializedName("parent")
    @Expose
    public Obj_Data parent;
    @SerializedName("meta")
    @Expose
    public Obj_Meta meta;

    /**
     * The field is named slider after its JSON key, while its accessors are getSliders and
     * setSliders.
     */
    @SerializedName("slider")
    @Expose
    public List<Ser_Slider> slider = null;

    public List<Obj_Data> getData() {
        return data;
    }

    public void setData(List<Obj_Data> data) {
        this.data = data;
    }

    public Obj_Meta getMeta() {
        return meta;
    }

    public void setMeta(Obj_Meta meta) {
        this.meta = meta;
    }



    public Obj_Detail getDetail() {
        return detail;
    }

    public void setDetail(Obj_Detail detail) {
        this.detail = detail;
    }

    public Obj_Data getParent() {
        return parent;
    }

    public void setParent(Obj_Data parent) {
        this.parent = parent;
    }

    public List<Ser_Slider> getSliders() {
        return slider;
    }

    public void setSliders(List<Ser_Slider> sliders) {
        this.slider = sliders;
    }

}
