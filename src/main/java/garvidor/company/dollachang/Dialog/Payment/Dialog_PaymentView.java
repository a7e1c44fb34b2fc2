/*
 * Callback contract the payment presenter drives on the main thread, split into four groups: base,
 * _payment, _wallet and _OkOff. Each group has a show/remove wait pair, a success method, a
 * server-failure method that takes the response body, and a failure method that takes an exception
 * message.
 */
package garvidor.company.dollachang.Dialog.Payment;

import garvidor.company.dollachang.Models.Ser_Show_Payment;
import garvidor.company.dollachang.Models.Ser_Submit_Payment;
import garvidor.company.dollachang.Models.Ser_applyReagentCode;

public interface Dialog_PaymentView {

    void onFailure(String appErrorMessage);

    /**
     * error_Model is the response body, which is null for codes outside 200–299.
     */
    void onServerFailure(Ser_Show_Payment error_Model);

    void showWait();

    void removeWait();

    void show_price(Ser_Show_Payment response);

    void onFailure_payment(String appErrorMessage);

    void onServerFailure_payment(Ser_Submit_Payment error_Model);

    void showWait_payment();

    void removeWait_payment();

    void submit_payment(Ser_Submit_Payment response);

    void onServerFailure_wallet(Ser_Submit_Payment error_Model);

    void showWait_wallet();

    void removeWait_wallet();

    void show_price_wallet(Ser_Submit_Payment response);

    void onFailure_wallet(String appErrorMessage);


    void onFailure_OkOff(String appErrorMessage);

    void onServerFailure_OkOff(Ser_applyReagentCode error_Model);

    void showWait_OkOff();

    void removeWait_OkOff();

    void submit_payment_OkOff(Ser_applyReagentCode response);
}
