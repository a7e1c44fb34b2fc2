/*
 * Models a detail record that Gson maps from JSON. It mixes integer counters and flags, text
 * fields such as title, price and image path, and one nested file object of the inner type
 * Obj_File declared at the end of this class. The getters and setters only read and write the
 * public fields and add no checks. When a key is absent, an int field stays 0 and a String or
 * object field stays null.
 */
package garvidor.company.dollachang.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Obj_Detail {
    @Expose
    @SerializedName("description")
    public String description;
    /**
     * For int fields such as this one, Gson accepts a JSON number or a numeric string like "3". A
     * fractional value such as 1.5, or non-numeric text, makes the whole parse fail.
     */
    @Expose
    @SerializedName("bookmark")
    public int bookmark;
    @Expose
    @SerializedName("continuous")
    public int continuous;
    @Expose
    @SerializedName("introduce_status")
    public int introduce_status;
    @Expose
    @SerializedName("introduce_count")
    public int introduce_count;
    @Expose
    @SerializedName("child")
    public int child;
    @Expose
    @SerializedName("title")
    public String title;
    /**
     * The price is kept as text. Gson's string adapter also accepts a bare JSON number, so 12000
     * and "12000" both arrive as "12000", and any arithmetic needs the caller to parse it.
     */
    @Expose
    @SerializedName("price")
    public String price;
    @Expose
    @SerializedName("count_discuss")
    public int count_discuss;
    @Expose
    @SerializedName("uuid")
    public String uuid;
    /**
     * The Java name differs from the JSON key. Renaming imagePath is harmless, but the "image"
     * string in the annotation must match the response.
     */
    @Expose
    @SerializedName("image")
    public String imagePath;
    /**
     * Inside this class the simple name Obj_File resolves to the inner class below, not the
     * package's top-level Obj_File, because a member type shadows the same-named package class.
     */
    @Expose
    @SerializedName("file")
    public Obj_File file;

    public Obj_Detail() {
    }

    public int getBookmark() {
        return bookmark;
    }

    public int getChild() {
        return child;
    }

    public int getContinuous() {
        return continuous;
    }

    public int getCount_discuss() {
        return count_discuss;
    }

    public String getDescription() {
        return description;
    }

    public Obj_File getFile() {
        return file;
    }

    public String getImagePath() {
        return imagePath;
    }

    public int getIntroduce_count() {
        return introduce_count;
    }

    public int getIntroduce_status() {
        return introduce_status;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public String getUuid() {
        return uuid;
    }

    public void setBookmark(int bookmark) {
        this.bookmark = bookmark;
    }

    public void setChild(int child) {
        this.child = child;
    }

    public void setContinuous(int continuous) {
        this.continuous = continuous;
    }

    public void setCount_discuss(int count_discuss) {
        this.count_discuss = count_discuss;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFile(Obj_File file) {
        this.file = file;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setIntroduce_count(int introduce_count) {
        this.introduce_count = introduce_count;
    }

    public void setIntroduce_status(int introduce_status) {
        this.introduce_status = introduce_status;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public class Obj_File {
        @SerializedName("duration")
        public String duration;
        @SerializedName("path")
        public String path;
        @SerializedName("size")
        public String size;
        @SerializedName("type")
        public String type;

        public String getDuration() {
            return duration;
        }

        public String getPath() {
            return path;
        }

        public String getSize() {
            return size;
        }

        public String getType() {
            return type;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
