/*
 * Callbacks a screen implements so SingleQuestionPresenter can show or hide progress, deliver a
 * loaded question, or report a local error message or a server-side failure.
 */
package garvidor.company.dollachang.Activities.SingleQuestion;

import garvidor.company.dollachang.Models.Ser_DataQuestions;

public interface SingleQuestionView {
    void showWait();
    void removeWait();
    void onFailure(String appErrorMessage);
    void onServerFailure(Ser_DataQuestions ser_dataQuestions);
    void Response(Ser_DataQuestions ser_dataQuestions);


}
