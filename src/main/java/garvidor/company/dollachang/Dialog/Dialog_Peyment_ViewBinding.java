/*
 * Routes debounced clicks on the CvPay and CvWallet views to the Dialog_Peyment methods of the
 * same names, and keeps both views so unbind() can detach them. The one-argument form searches the
 * activity's decor view. unbind() may be called once; a second call throws.
 */
package garvidor.company.dollachang.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.company.dollachang.R;

public class Dialog_Peyment_ViewBinding implements Unbinder {
    public Dialog_Peyment target;

    public View view2131296263;
    public View view2131296264;

    @UiThread
    public Dialog_Peyment_ViewBinding(Dialog_Peyment dialog) {
        this(dialog, dialog.getWindow().getDecorView());
    }

    @UiThread
    public Dialog_Peyment_ViewBinding(final Dialog_Peyment dialog , View source) {
        this.target = dialog;

        View view;
        // findRequiredView throws when the id is missing from source, with the method name in the
        // message.
        view = Utils.findRequiredView(source, R.id.CvPay, "method 'CvPay'");
        view2131296263 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                dialog.CvPay(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.CvWallet, "method 'CvWallet'");
        view2131296264 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                dialog.CvWallet(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Detaching the listeners stops later clicks from reaching the dialog after target is
        // dropped.
        view2131296263.setOnClickListener(null);
        view2131296263 = null;
        view2131296264.setOnClickListener(null);
        view2131296264 = null;
    }
}
