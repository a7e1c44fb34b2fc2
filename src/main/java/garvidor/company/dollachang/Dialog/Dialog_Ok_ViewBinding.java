/*
 * Binds Dialog_Ok's "after" text view and routes debounced clicks on the return button to
 * tv_return(). unbind() nulls the field and the listener, and throws if called a second time.
 */
package garvidor.company.dollachang.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.company.dollachang.R;

public class Dialog_Ok_ViewBinding implements Unbinder {
    public Dialog_Ok target;

    public View view2131296981;

    @UiThread
    public Dialog_Ok_ViewBinding(Dialog_Ok dialog) {
        // Searches from the window's decor view, so setContentView must already have run.
        this(dialog, dialog.getWindow().getDecorView());
    }

    @UiThread
    public Dialog_Ok_ViewBinding(final Dialog_Ok target, View source) {
        this.target = target;

        View view;
        target.after = Utils.findRequiredViewAsType(source, R.id.after, "field 'after'", TextView.class);
        // The return view is kept only so unbind() can clear its listener.
        view = Utils.findRequiredView(source, R.id.tv_return, "method 'tv_return'");
        view2131296981 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_return(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the binding's field be nulled first while the activity's field is
        // still cleared through it.
        Dialog_Ok target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.after = null;

        view2131296981.setOnClickListener(null);
        view2131296981 = null;
    }
}
