/*
 * Callbacks WalletPresenter makes for the wait state, failures and a successful payment reply.
 */
package garvidor.company.dollachang.Activities.Wallet;

import garvidor.company.dollachang.Models.Ser_Submit_Payment;

public interface WalletView {
    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);


    void onServerFailure(Ser_Submit_Payment object);

    void Response(Ser_Submit_Payment body);
}
