/*
 * Callbacks the single-message screen implements so the presenter can drive its loading state and
 * report the fetched detail or a failure.
 */
package garvidor.company.dollachang.Activities.MessageSingle;

import garvidor.company.dollachang.Models.Ser_Message_Detail;

public interface Act_Message_SingleView {

    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void onServerFailure(Ser_Message_Detail userArrayList);

    void Get_Messages_single(Ser_Message_Detail userArrayList);

}
