/*
 * Wires the view fields of Adapter_Question.ItemViewHolder to the views with matching ids in one
 * inflated question row, and clears them on unbind. Each id is looked up under source and cast to
 * the field's declared type, so the row layout has to contain every listed view.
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

public class Adapter_Question$ItemViewHolder_ViewBinding implements Unbinder {
  public Adapter_Question.ItemViewHolder target;

  @UiThread
  public Adapter_Question$ItemViewHolder_ViewBinding(Adapter_Question.ItemViewHolder target,
      View source) {
    this.target = target;

    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_play = Utils.findRequiredViewAsType(source, R.id.tv_play, "field 'tv_play'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // tv_detail is looked up and type-checked but stored nowhere, so the layout still needs a
    // TextView with that id. For the same reason unbind clears nine fields, not ten.
    Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.iv_user = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'iv_user'", ImageView.class);
    target.cl_root = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'cl_root'", ConstraintLayout.class);
    target.cl_Play = Utils.findRequiredViewAsType(source, R.id.cl_Play, "field 'cl_Play'", ConstraintLayout.class);
    target.tv_type_question = Utils.findRequiredViewAsType(source, R.id.tv_type_question, "field 'tv_type_question'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Question.ItemViewHolder target = this.target;
    // A second unbind throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_date = null;
    target.tv_content = null;
    target.tv_play = null;
    target.tv_name = null;
    target.tv_status = null;
    target.iv_user = null;
    target.cl_root = null;
    target.cl_Play = null;
    target.tv_type_question = null;
  }
}
