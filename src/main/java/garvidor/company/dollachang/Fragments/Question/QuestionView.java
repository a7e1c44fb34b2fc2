/*
 * Callbacks the question presenter drives: the loading state, two failure kinds and a delivered
 * page.
 */
package garvidor.company.dollachang.Fragments.Question;

import garvidor.company.dollachang.Models.Ser_Message;

public interface QuestionView {
    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void onServerFailure(Ser_Message ser_message);

    void Get_Question(Ser_Message ser_message);

}
