/*
 * A plain Dialog subclass that only hands its context to Dialog; its dialog field stays
 * unassigned.
 */
package garvidor.company.dollachang.Component;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;

public class Dialog_Custom_one extends Dialog {
    public Dialog dialog;

    public Dialog_Custom_one(@NonNull Context context) {
        super(context);
    }

}
