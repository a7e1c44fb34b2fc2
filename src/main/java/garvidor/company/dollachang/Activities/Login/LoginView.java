/*
 * Callbacks that LoginPresenter uses to drive the login screen: wait-state toggles, success with
 * the server body, and one method for each kind of failure.
 */
package garvidor.company.dollachang.Activities.Login;

import garvidor.company.dollachang.Models.Ser_User_Number;

public interface LoginView {
    void Response(Ser_User_Number body);

    void ShowWait();

    void RemoveWait();

    void OnFailure(String message);

    void OnServerFailure(Ser_User_Number body);

    void LimitedDevice();

    void limitedUser();
    void onBlockedUser();
}
