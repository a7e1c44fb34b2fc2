/*
 * Plain holder of five strings: parent, uuid, title, description and image path. It has no Gson
 * annotations and implements Serializable, so an instance can go through Java object serialization
 * with all five fields. The accessors use underscore names such as get_title, except getParent and
 * setParent.
 */
package garvidor.company.dollachang.Models;

import java.io.Serializable;

public class Obj_Model implements Serializable {
    /**
     * parent is held as a String value, not as a reference to another Obj_Model.
     */
    public String parent;
    public String uuid;
    public String title;
    public String description;
    public String image_path;

    public Obj_Model() {
    }

    public String getParent() {
        return parent;
    }

    public String get_description() {
        return description;
    }

    public String get_image_path() {
        return image_path;
    }

    public String get_title() {
        return title;
    }

    public String get_uuid() {
        return uuid;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public void set_description(String description) {
        this.description = description;
    }

    public void set_image_path(String image_path) {
        this.image_path = image_path;
    }

    public void set_title(String title) {
        this.title = title;
    }

    public void set_uuid(String uuid) {
        this.uuid = uuid;
    }
}
