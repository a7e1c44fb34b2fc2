/*
 * Holds one question record that Gson fills from JSON. It has five text fields and three nested
 * objects: an answer typed as Obj_Message.Obj_Answer, a file typed as Ser_Slider.Obj_file, and the
 * asking user as Obj_User. Ser_DataQuestions wraps this record under its "data" key, so a response
 * is parsed into that wrapper and this object is reached through getObj_dataQuestion. Any key
 * missing from the JSON leaves its field null.
 */
package garvidor.company.dollachang.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Obj_DataQuestion {
    @SerializedName("created_at")
    @Expose
    public String created_at;
    @SerializedName("description")
    @Expose
    public String description;
    /**
     * Obj_Answer is a non-static inner class of Obj_Message. Code outside parsing that builds one
     * with new needs an enclosing Obj_Message instance, as in message.new Obj_Answer().
     */
    @SerializedName("answer")
    @Expose
    public Obj_Message.Obj_Answer obj_answer;
    @SerializedName("file")
    @Expose
    public Ser_Slider.Obj_file obj_file;
    @SerializedName("user")
    @Expose
    public Obj_User obj_user;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("uuid")
    @Expose
    public String uuid;

    public Obj_DataQuestion() {
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDescription() {
        return description;
    }

    public Obj_Message.Obj_Answer getObj_answer() {
        return obj_answer;
    }

    public Ser_Slider.Obj_file getObj_file() {
        return obj_file;
    }

    public Obj_User getObj_user() {
        return obj_user;
    }

    public String getTitle() {
        return title;
    }

    public String getUuid() {
        return uuid;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setObj_answer(Obj_Message.Obj_Answer obj_answer) {
        this.obj_answer = obj_answer;
    }

    public void setObj_file(Ser_Slider.Obj_file obj_file) {
        this.obj_file = obj_file;
    }

    public void setObj_user(Obj_User obj_user) {
        this.obj_user = obj_user;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
