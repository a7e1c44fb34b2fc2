/*
 * Callbacks that MyTrainsPresenter uses to drive the screen: toggling the loading state, reporting
 * failures and delivering a fetched page.
 */
package garvidor.company.dollachang.Activities.MyTrians;

import garvidor.company.dollachang.Models.Ser_Products;

public interface MyTrainsView {
    void showWait();

    void removeWait();

    void onFailure(String str);

    void onServerFailure(Ser_Products ser_error);

    void Get_List_MyTrains(Ser_Products body);
}
