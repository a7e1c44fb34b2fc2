/*
 * Callbacks a screen implements to show the loading state, the fetched message page, and network
 * or server failures.
 */
package garvidor.company.dollachang.Activities.Message;

import garvidor.company.dollachang.Models.Ser_Message;

public interface MessageView {

    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void onServerFailure(Ser_Message userArrayList);

    void GetMessagesList(Ser_Message userArrayList);
}
