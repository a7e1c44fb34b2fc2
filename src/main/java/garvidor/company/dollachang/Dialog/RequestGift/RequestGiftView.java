/*
 * Callbacks the gift presenter drives: showWait before the call, removeWait on each outcome, then
 * one result method.
 */
package garvidor.company.dollachang.Dialog.RequestGift;

import garvidor.company.dollachang.Models.Ser_Message_Store;

public interface RequestGiftView {
    void onFailure(String appErrorMessage);
    void onServerFailure(Ser_Message_Store ser_message_store);

    void removeWait();

    void showWait();

    void Response(Ser_Message_Store body);
}
