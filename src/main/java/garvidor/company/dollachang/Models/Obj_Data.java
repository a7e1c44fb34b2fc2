package garvidor.company.dollachang.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for a list item: category, training, course or course file. Uses the keys of
 * Obj_Detail (same server object); file items add path, size, time, type and sort as in Obj_File.
 * DbAdapter also builds these from SQLite rows with the setters.
 */
public class Obj_Data {
    @Expose
    @SerializedName("uuid")
    public String uuid;
    @Expose
    @SerializedName("title")
    public String title;
    /**
     * JSON key "image" lands in imagePath, as in Obj_Detail.
     */
    @Expose
    @SerializedName("image")
    public String imagePath;
    @Expose
    @SerializedName("description")
    public String description;
    /**
     * Category name of a training or course.
     */
    @Expose
    @SerializedName("parent")
    public String parent;
    /**
     * Price sentinel string: "0" free, "-1" hidden, "-2" paid, "-3" not purchasable, else amount.
     */
    @Expose
    @SerializedName("price")
    public String price;
    @Expose
    @SerializedName("child")
    public int child;
    @Expose
    @SerializedName("continuous")
    public int continuous;
    /**
     * Encrypted relative path of a course file; callers decrypt it.
     */
    @Expose
    @SerializedName("path")
    public String path;
    /**
     * Size in bytes, sent as a string.
     */
    @Expose
    @SerializedName("size")
    public String size;
    @Expose
    @SerializedName("time")
    public String time;
    /**
     * 1 video, 2 voice, 3 pdf.
     */
    @Expose
    @SerializedName("type")
    public int type;
    @Expose
    @SerializedName("sort")
    public int sort;
    /**
     * Client-side download state, not sent by the server: -1 not in the DB, 0 queued, 1 stopped,
     * 2 downloaded, 3 downloading. Gson calls the no-arg constructor, so it starts at -1.
     */
    public int status = -1;

    public Obj_Data() {
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getParent() {
        return parent;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public String getPrice() {
        return price;
    }

    public int getChild() {
        return child;
    }

    public int getContinuous() {
        return continuous;
    }

    public String getPath() {
        return path;
    }

    public String getSize() {
        return size;
    }

    public String getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public int getSort() {
        return sort;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
