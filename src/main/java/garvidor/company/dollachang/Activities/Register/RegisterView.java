/*
 * The callbacks RegisterPresenter uses to drive the registration screen; Act_Register implements
 * them, covering the wait state, success and three kinds of failure.
 */
package garvidor.company.dollachang.Activities.Register;

import garvidor.company.dollachang.Models.Ser_User_Update;

public interface RegisterView {

    void ShowWaitRegister();

    void RemoveWaitRegister();

    void Register(Ser_User_Update body);

    void OnFailureRegister(String message);

    void OnServerFailureRegister(Ser_User_Update body);

    void OnFailureReagentCode(Ser_User_Update body);
}
