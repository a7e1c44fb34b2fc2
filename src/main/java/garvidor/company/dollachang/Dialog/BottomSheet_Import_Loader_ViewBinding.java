/*
 * Wires the bottom sheet's camera and gallery rows to its Camera() and Gallery() methods through
 * debounced click listeners, and keeps both rows so unbind() can detach the listeners and drop the
 * target later. Construct it once the layout holding both rows exists, and call unbind() at most
 * once.
 */
package garvidor.company.dollachang.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.company.dollachang.R;

public class BottomSheet_Import_Loader_ViewBinding implements Unbinder {
    public BottomSheet_Import_Loader target;

    public View view2131296573;
    public View view2131296582;

    @UiThread
    public BottomSheet_Import_Loader_ViewBinding(final BottomSheet_Import_Loader bottomSheet , View source) {
        this.target = bottomSheet;

        View view;
        // findRequiredView fails when the id is absent from source, and the quoted text names the
        // bound method in that failure message.
        view = Utils.findRequiredView(source, R.id.ll_camera, "method 'Camera'");
        view2131296573 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                bottomSheet.Camera();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_gallery, "method 'Gallery'");
        view2131296582 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                bottomSheet.Gallery();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind() finds target already null and throws here instead of touching the
        // nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131296573.setOnClickListener(null);
        view2131296573 = null;
        view2131296582.setOnClickListener(null);
        view2131296582 = null;
    }
}
