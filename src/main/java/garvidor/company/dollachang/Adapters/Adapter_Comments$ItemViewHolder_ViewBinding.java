/*
 * Binds the views of one comment row to the public fields of an Adapter_Comments.ItemViewHolder
 * and later releases them. The constructor looks up each view by resource id inside the row's root
 * view and stores it on the holder. unbind() reverses this by nulling the same fields. The binding
 * keeps a reference to its holder until unbind runs, and unbind may run only once.
 */
package garvidor.company.dollachang.Adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.company.dollachang.R;

public class Adapter_Comments$ItemViewHolder_ViewBinding implements Unbinder {
    public Adapter_Comments.ItemViewHolder target;

    @UiThread
    public Adapter_Comments$ItemViewHolder_ViewBinding(Adapter_Comments.ItemViewHolder target, View source) {
        this.target = target;

        // ButterKnife's Utils fails with an exception if the id is not found or the view has
        // another type, and the quoted text names the field in that message, so a layout missing
        // any of these ids fails at bind time.
        target.iv_user = Utils.findRequiredViewAsType(source, R.id.iv_user_comment_item, "field 'iv_user'", ImageView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.tv_name_user = Utils.findRequiredViewAsType(source, R.id.tv_name_user_comment_item, "field 'tv_name_user'", TextView.class);
        target.cl_Play_video = Utils.findRequiredViewAsType(source, R.id.cl_Play_video, "field 'cl_Play_video'", ConstraintLayout.class);
        target.cl_Play_voice = Utils.findRequiredViewAsType(source, R.id.cl_Play_voice, "field 'cl_Play_voice'", ConstraintLayout.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date_comment_item, "field 'tv_date'", TextView.class);
        target.tv_play_video = Utils.findRequiredViewAsType(source, R.id.tv_play_video, "field 'tv_play_video'", TextView.class);
        target.tv_play_voice = Utils.findRequiredViewAsType(source, R.id.tv_play_voice, "field 'tv_play_voice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The holder is copied to a local first, so its fields can still be cleared after the
        // binding drops its own reference.
        Adapter_Comments.ItemViewHolder target = this.target;
        // A second call finds target already null and throws, so the binding can be released only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_user = null;
        target.tv_content = null;
        target.tv_name_user = null;
        target.cl_Play_video = null;
        target.cl_Play_voice = null;
        target.tv_date = null;
        target.tv_play_video = null;
        target.tv_play_voice = null;
    }
}
