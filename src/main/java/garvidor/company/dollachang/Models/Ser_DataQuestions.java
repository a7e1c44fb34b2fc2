/*
 * Wrapper for a response whose question record sits under a top-level "data" key. Gson fills
 * obj_dataQuestion, which stays null when "data" is absent or null, so check it before use.
 */
package garvidor.company.dollachang.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ser_DataQuestions {

    @SerializedName("data")
    @Expose
    public Obj_DataQuestion obj_dataQuestion;

    public Ser_DataQuestions() {
    }

    public Obj_DataQuestion getObj_dataQuestion() {
        return obj_dataQuestion;
    }

    public void setObj_dataQuestion(Obj_DataQuestion obj_dataQuestion) {
        this.obj_dataQuestion = obj_dataQuestion;
    }
}
