/*
 * Decodes one slider entry: title, uuid, image path, description, and an inner Obj_Detail block
 * that may in turn hold an Obj_file. Gson fills each level from the key in its annotation. Reading
 * detail and then its file therefore walks two nested objects, either of which is null when the
 * reply omits it. The accessors only pass values through.
 */
package garvidor.company.dollachang.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ser_Slider {

    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("uuid")
    @Expose
    public String uuid;
    /**
     * Filled from the JSON key path, even though the field is named imagePath.
     */
    @SerializedName("path")
    @Expose
    public String imagePath;

    /**
     * Null when the entry has no detail key.
     */
    @SerializedName("detail")
    @Expose
    public Obj_Detail detail;

    @SerializedName("description")
    @Expose
    public String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Obj_Detail getDetail() {
        return detail;
    }

    public void setDetail(Obj_Detail detail) {
        this.detail = detail;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }


    /**
     * A non-static inner class holding a slider's action data: an int action type, an int
     * continuous value, an action id, a product string and an optional file.
     */
    public class Obj_Detail {

        /**
         * A primitive int, so a missing key reads as 0.
         */
        @SerializedName("action_type")
        @Expose
        public int  action_type;

        public int getContinuous() {
            return continuous;
        }

        public void setContinuous(int continuous) {
            this.continuous = continuous;
        }

        @SerializedName("continuous")
        @Expose
        public int   continuous;

        /**
         * Filled from the JSON key action_uuid, although the field and its accessors use the name
         * action_id.
         */
        @SerializedName("action_uuid")
        @Expose
        public String action_id;
        /**
         * Null when the detail has no file key.
         */
        @SerializedName("file")
        @Expose
        public Obj_file file;
        @SerializedName("product")
        @Expose
        public String product;

        public int getAction_type() {
            return action_type;
        }

        public void setAction_type(int action_type) {
            this.action_type = action_type;
        }

        public String getAction_id() {
            return action_id;
        }

        public void setAction_id(String action_id) {
            this.action_id = action_id;
        }

        public Obj_file getFile() {
            return file;
        }

        public void setFile(Obj_file file) {
            this.file = file;
        }

        public String getProduct() {
            return product;
        }

        public void setProduct(String product) {
            this.product = product;
        }


    }

    /**
     * A non-static inner class describing an attached file: an int type, a path, and a size and
     * duration sent as strings.
     */
    public class Obj_file {

        @SerializedName("type")
        @Expose
        public int type;
        @SerializedName("path")
        @Expose
        public String path;
        /**
         * Size and duration are kept as strings, so numeric use requires parsing by the caller.
         */
        @SerializedName("size")
        @Expose
        public String size;
        @SerializedName("duration")
        @Expose
        public String duration;

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

    }



}
