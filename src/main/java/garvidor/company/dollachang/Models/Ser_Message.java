/*
 * Decodes a page of Obj_Message items along with its Obj_Links and Obj_Meta paging objects, plus
 * sound and video MIME types and sizes sent as strings. Gson maps fields by their annotation key,
 * not by their position in the class, so fields declared after their accessors are filled the same
 * way. The accessors only pass values through.
 */
package garvidor.company.dollachang.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Ser_Message {

    /**
     * Stays null when the reply has no data key.
     */
    @SerializedName("data")
    @Expose
    public List<Obj_Message> data = null;
    @SerializedName("links")
    @Expose
    public Obj_Links links;
    @SerializedName("meta")
    @Expose
    public Obj_Meta meta;
    @SerializedName("sound_mime")
    @Expose
    public String sound_mime;

    /**
     * Reads the video_mime field declared further down. Declaration order affects neither Java
     * field access nor Gson mapping.
     */
    public String getVideo_mime() {
        return video_mime;
    }

    public void setVideo_mime(String video_mime) {
        this.video_mime = video_mime;
    }

    public String getVideo_size() {
        return video_size;
    }

    public void setVideo_size(String video_size) {
        this.video_size = video_size;
    }

    @SerializedName("video_mime")
    @Expose
    public String video_mime;
    /**
     * Sizes arrive as strings, so any numeric check against a limit needs parsing by the caller.
     */
    @SerializedName("video_size")
    @Expose
    public String video_size;

    public String getSound_size() {
        return sound_size;
    }

    public void setSound_size(String sound_size) {
        this.sound_size = sound_size;
    }

    @SerializedName("sound_size")
    @Expose
    public String sound_size;

    public List<Obj_Message> getData() {
        return data;
    }

    public void setData(List<Obj_Message> data) {
        this.data = data;
    }

    public Obj_Links getLinks() {
        return links;
    }

    public void setLinks(Obj_Links links) {
        this.links = links;
    }

    public Obj_Meta getMeta() {
        return meta;
    }

    public void setMeta(Obj_Meta meta) {
        this.meta = meta;
    }

    public String getSound_mime() {
        return sound_mime;
    }

    public void setSound_mime(String sound_mime) {
        this.sound_mime = sound_mime;
    }

}
