/*
 * In-memory list item with a title, an integer id and an Android Drawable image. It has no Gson
 * annotations and is filled only through its setters or fields. Holding the Drawable directly
 * keeps the image in memory for as long as the item lives.
 */
package garvidor.company.dollachang.Models;

import android.graphics.drawable.Drawable;

public class Obj_train {
    public String title;
    public int id;
    public Drawable image_item;

    public Obj_train() {
    }

    public int getId() {
        return id;
    }

    public Drawable getImage_item() {
        return image_item;
    }

    public String getTitle() {
        return title;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage_item(Drawable image_item) {
        this.image_item = image_item;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
