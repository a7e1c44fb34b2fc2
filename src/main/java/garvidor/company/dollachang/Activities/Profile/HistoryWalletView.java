/*
 * Callbacks a wallet-history screen implements so HistoryWalletPresenter can drive its loading,
 * list and error states.
 */
package garvidor.company.dollachang.Activities.Profile;

import garvidor.company.dollachang.Models.Ser_Wallet_History;

public interface HistoryWalletView {
    void Get_List_HistoryWallet(Ser_Wallet_History model);

    void onFailure(String message);

    void onServerFailure(Ser_Wallet_History response);

    void removeWait();

    void showWait();
}
