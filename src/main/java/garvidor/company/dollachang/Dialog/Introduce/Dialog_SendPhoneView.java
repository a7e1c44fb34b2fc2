/*
 * The callbacks the presenter uses to drive the phone dialog: showing and removing a wait state, a
 * transport failure, a server failure and a result, each for both the add and the check requests.
 */
package garvidor.company.dollachang.Dialog.Introduce;

import garvidor.company.dollachang.Models.Ser_Introduce_Add;
import garvidor.company.dollachang.Models.Ser_Introduce_Check;

public interface Dialog_SendPhoneView {
    void showWait_add();
    void showWait_check();
    void removeWait_add();
    void removeWait_check();
    void onFailure_add(String error);
    void onFailure_check(String error);
    void onServerFailure_add(Ser_Introduce_Add error);
    void onServerFailure_check(Ser_Introduce_Check error);
    void submit_introduce_add(Ser_Introduce_Add result);
    void submit_introduce_check(Ser_Introduce_Check result);
}
