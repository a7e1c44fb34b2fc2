/*
 * Models one gift entry that Gson parses. It holds a creation time, paid and requested prices as
 * strings, an integer status, and a nested file of the inner type Obj_File, which inside this
 * class shadows the package's top-level Obj_File. Missing keys leave the strings and the file null
 * and the status 0.
 */
package garvidor.company.dollachang.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Obj_Gift_Detail {
    @SerializedName("created_at")
    @Expose
    public String created_at;
    /**
     * Both prices are strings. Gson fills them from either a JSON string or a JSON number, so
     * callers must parse them before comparing amounts.
     */
    @SerializedName("paid_price")
    @Expose
    public String paid_price;
    @SerializedName("request_price")
    @Expose
    public String request_price;
    @SerializedName("file")
    @Expose
    public Obj_File file;
    @SerializedName("status")
    @Expose
    public int status;

    public Obj_Gift_Detail() {
    }

    public String getCreated_at() {
        return created_at;
    }

    public Obj_File getFile() {
        return file;
    }

    public String getPaid_price() {
        return paid_price;
    }

    public String getRequest_price() {
        return request_price;
    }

    public int getStatus() {
        return status;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setFile(Obj_File file) {
        this.file = file;
    }

    public void setPaid_price(String paid_price) {
        this.paid_price = paid_price;
    }

    public void setRequest_price(String request_price) {
        this.request_price = request_price;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * This is a non-static inner class, so code that builds one with new needs an Obj_Gift_Detail
     * instance. Parsing creates it for the "file" key.
     */
    public class Obj_File {
        @SerializedName("path")
        @Expose
        public String path;
        @SerializedName("size")
        @Expose
        public String size;
        @SerializedName("time")
        @Expose
        public String time;
        /**
         * type is a boxed Integer, so an absent or null "type" key leaves it null, unlike int
         * fields, which become 0. get_type can therefore return null, and unboxing that into an
         * int throws NullPointerException.
         */
        @SerializedName("type")
        @Expose
        public Integer type;

        public String getSize() {
            return size;
        }

        public String getTime() {
            return time;
        }

        public String get_path() {
            return path;
        }

        public Integer get_type() {
            return type;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setTime(String time) {
            this.time = time;
        }

        /**
         * set_ftype writes the type field even though its name does not mirror get_type, so both
         * names need updating together.
         */
        public void set_ftype(Integer type) {
            this.type = type;
        }

        public void set_path(String path) {
            this.path = path;
        }
    }
}
