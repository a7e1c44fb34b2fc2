/*
 * Connects Dialog_Clickdl's layout to its fields and click handlers. It looks up six views by id,
 * stores four of them in the activity's fields, and routes clicks on five views through debounced
 * listeners to the matching onClick methods. It keeps those five views so unbind() can remove the
 * listeners. unbind() also nulls the four activity fields, so the activity must not use them
 * afterwards. The one-argument constructor needs the activity's content view already set.
 */
package garvidor.company.dollachang.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.company.dollachang.R;

public class Dialog_Clickdl_ViewBinding implements Unbinder {
    public Dialog_Clickdl target;

    public View view2131296863;
    public View view2131296866;
    public View view2131296867;
    public View view2131296862;
    public View view2131296864;

    @UiThread
    public Dialog_Clickdl_ViewBinding(Dialog_Clickdl dialog) {
        // Uses the window's decor view as the search root, so ids anywhere in the activity's
        // hierarchy are found.
        this(dialog, dialog.getWindow().getDecorView());
    }

    @UiThread
    public Dialog_Clickdl_ViewBinding(final Dialog_Clickdl target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tvDialogclickDl_startdl, "field 'tv_start' and method 'onClickStartDl'");
        // The cast result is not stored; the call only checks that the view is a TextView and
        // fails otherwise.
        Utils.castView(view, R.id.tvDialogclickDl_startdl, "field 'tv_start'", TextView.class);
        view2131296867 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickStartDl(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvDialogclickDl_safedl, "field 'tv_safedl' and method 'onClickSafeDl'");
        // Each required lookup throws when the id is missing, with the quoted field and method
        // names in the message.
        target.tv_safedl = Utils.castView(view, R.id.tvDialogclickDl_safedl, "field 'tv_safedl'", TextView.class);
        view2131296866 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSafeDl(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvDialogclickDl_delete, "field 'tv_delete' and method 'onClickDelete'");
        Utils.castView(view, R.id.tvDialogclickDl_delete, "field 'tv_delete'", TextView.class);
        view2131296862 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDelete(p0);
            }
        });
        // Views without click handlers are bound with findRequiredViewAsType, which does the
        // lookup and the type check in one call.
        target.tv_namefile = Utils.findRequiredViewAsType(source, R.id.tvDialogclickDl_name, "field 'tv_namefile'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvDialogclickDl_deletecomplete, "field 'tvDialogclickDl_deletecomplete' and method 'onClickDeletedownComplete'");
        target.tvDialogclickDl_deletecomplete = Utils.castView(view, R.id.tvDialogclickDl_deletecomplete, "field 'tvDialogclickDl_deletecomplete'", TextView.class);
        view2131296863 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDeletedownComplete(p0);
            }
        });
        target.llDialogclickMain = Utils.findRequiredViewAsType(source, R.id.llDialogclickMain, "field 'llDialogclickMain'", LinearLayout.class);
        // The exit view gets no field, only a click binding to onClickfinsih.
        view = Utils.findRequiredView(source, R.id.tvDialogclickDl_exit, "method 'onClickfinsih'");
        view2131296864 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickfinsih(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local and nulling the field before the clearing means a second
        // call hits the null check and throws.
        Dialog_Clickdl target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_safedl = null;
        target.tv_namefile = null;
        target.tvDialogclickDl_deletecomplete = null;
        target.llDialogclickMain = null;

        // Each listener is removed before its reference is dropped, so a later click on a view
        // that is still alive no longer reaches the activity.
        view2131296867.setOnClickListener(null);
        view2131296867 = null;
        view2131296866.setOnClickListener(null);
        view2131296866 = null;
        view2131296862.setOnClickListener(null);
        view2131296862 = null;
        view2131296863.setOnClickListener(null);
        view2131296863 = null;
        view2131296864.setOnClickListener(null);
        view2131296864 = null;
    }
}
