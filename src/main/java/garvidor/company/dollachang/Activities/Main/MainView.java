/*
 * Callbacks that MainPresenter drives: wait indicator on and off, the loaded page, failures, and a
 * blocked user or device.
 */
package garvidor.company.dollachang.Activities.Main;

import garvidor.company.dollachang.Models.Ser_First_Page;

public interface MainView {
    void showWait();
    void removeWait();
    void onFailure(String message);
    void onServerFailure(Ser_First_Page response);
    void Responce(Ser_First_Page response);
    void blockUser();
    void blockDevice();
}
