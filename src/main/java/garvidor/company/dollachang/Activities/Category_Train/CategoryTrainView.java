/*
 * Callbacks the presenter uses to drive the screen: loading state around each request, then the
 * page data or a failure.
 */
package garvidor.company.dollachang.Activities.Category_Train;

import garvidor.company.dollachang.Models.Ser_Products_Detail;

public interface CategoryTrainView {
    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void GetCategory(Ser_Products_Detail categories);

    void onServerFailure(Ser_Products_Detail response);

}
