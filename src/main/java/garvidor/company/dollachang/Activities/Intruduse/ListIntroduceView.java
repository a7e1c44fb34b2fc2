/*
 * Callbacks that the introducer list screen implements so ListIntroducePresenter can drive its
 * wait state and deliver results or errors.
 */
package garvidor.company.dollachang.Activities.Intruduse;

import garvidor.company.dollachang.Models.Ser_Introduce_List;

public interface ListIntroduceView {
    void Get_Introduce_list(Ser_Introduce_List introduceList);
    void onFailure(String appErrorMessage);
    void onServerFailure(Ser_Introduce_List introduceList);
    void showWait();
    void removeWait();
}
