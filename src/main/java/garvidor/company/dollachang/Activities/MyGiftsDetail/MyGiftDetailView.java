/*
 * Callbacks the presenter drives: wait indicators around each request, followed by one success or
 * failure outcome.
 */
package garvidor.company.dollachang.Activities.MyGiftsDetail;

import garvidor.company.dollachang.Models.Ser_Gift_Detail;

public interface MyGiftDetailView {
    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void onServerFailure(Ser_Gift_Detail ser_gift_detail);

    void Response(Ser_Gift_Detail ser_gift_detail);

}
