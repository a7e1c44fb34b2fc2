/*
 * Callbacks the presenter drives: wait state, list data on success, and server or transport
 * failures.
 */
package garvidor.company.dollachang.Fragments.ListFiles;

import garvidor.company.dollachang.Models.Ser_Products_Detail;

public interface ListFilesView {
    void showWait ();
    void removeWait ();
    void onFailure (String appErrorMessage);
    void Get_List_Files(Ser_Products_Detail res);
    void onServerFailure(Ser_Products_Detail res);
}
