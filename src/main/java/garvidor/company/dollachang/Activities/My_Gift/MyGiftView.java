/*
 * Callbacks MyGiftPresenter makes: showWait before a request, removeWait when it ends, then
 * Response, onServerFailure or onFailure.
 */
package garvidor.company.dollachang.Activities.My_Gift;

import garvidor.company.dollachang.Models.Ser_Gift_Mine;

public interface MyGiftView {
    void showWait();
    void removeWait();
    void onFailure(String appErrorMessage);
    void onServerFailure(Ser_Gift_Mine response);
    void Response(Ser_Gift_Mine response);
}
