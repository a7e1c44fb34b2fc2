/*
 * Connects Act_Contact_Us to its inflated views. The constructor finds each view by ID, stores
 * most of them in the activity's fields, and gives eight clickable views listeners that call the
 * matching activity methods. It also keeps those clickable views in its own fields so unbind can
 * later detach their listeners. Lookups go through ButterKnife's required-view helpers, so a
 * missing view or a view of the wrong type fails the binding during construction. unbind may run
 * only once; a second call throws.
 */
package garvidor.company.dollachang.Activities.Contact_us;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.company.dollachang.Component.RichText;
import garvidor.company.dollachang.R;

public class Act_Contact_Us_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, which also marks this binding as cleared.
     */
    public Act_Contact_Us target;

    /**
     * These view fields exist only so that unbind can remove the click listeners later.
     */
    public View viewIvFacebook;
    public View viewIvTelegramUs;
    public View viewIvInsta;
    public View viewIvTweiter;
    public View viewClTel;
    public View viewClTelegram;
    public View viewClMail;
    public View viewIvBack;

    @UiThread
    public Act_Contact_Us_ViewBinding(Act_Contact_Us target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Act_Contact_Us_ViewBinding(final Act_Contact_Us target, View source) {
        this.target = target;

        View view;
        // Throws if the view is missing or is not a TextView, so after a successful bind these
        // fields are not null.
        target.tv_call = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tv_call'", TextView.class);
        target.tv_telegram = Utils.findRequiredViewAsType(source, R.id.tv_telegram, "field 'tv_telegram'", TextView.class);
        target.tv_mail = Utils.findRequiredViewAsType(source, R.id.tv_mail, "field 'tv_mail'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_facebook, "field 'iv_facebook' and method 'iv_facebook'");
        // The cast result is discarded because the activity has no field for this icon; only its
        // type is checked, and the view is kept for unbinding.
        Utils.castView(view, R.id.iv_facebook, "field 'iv_facebook'", ImageView.class);
        viewIvFacebook = view;
        // The debouncing listener drops extra clicks that arrive before the main thread re-enables
        // clicking, so a double tap does not run iv_facebook twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv_facebook();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_telegram_us, "field 'iv_telegram_us' and method 'iv_telegram_us'");
        Utils.castView(view, R.id.iv_telegram_us, "field 'iv_telegram_us'", ImageView.class);
        viewIvTelegramUs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv_telegram_us();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_insta, "field 'iv_insta' and method 'iv_insta'");
        // Unlike the other icons, iv_insta is stored in the activity, which hides it from
        // iv_insta() when there is no handle.
        target.iv_insta = Utils.castView(view, R.id.iv_insta, "field 'iv_insta'", ImageView.class);
        viewIvInsta = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv_insta();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_tweiter, "field 'iv_tweiter' and method 'iv_tweiter'");
        Utils.castView(view, R.id.iv_tweiter, "field 'iv_tweiter'", ImageView.class);
        viewIvTweiter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv_tweiter();
            }
        });
        // These three lookups store nothing; they only make the binding fail if the icons are
        // missing or are not ImageViews.
        Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'iv_call'", ImageView.class);
        target.rt_desc = Utils.findRequiredViewAsType(source, R.id.rt_desc, "field 'rt_desc'", RichText.class);
        Utils.findRequiredViewAsType(source, R.id.iv_tel, "field 'iv_tel'", ImageView.class);
        Utils.findRequiredViewAsType(source, R.id.iv_email, "field 'iv_email'", ImageView.class);
        target.tvbutton_toggle = Utils.findRequiredViewAsType(source, R.id.tvexpandview, "field 'tvbutton_toggle'", TextView.class);
        target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.button_toggle = Utils.findRequiredViewAsType(source, R.id.llbutton_toggle, "field 'button_toggle'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.cl_tel, "field 'cl_tel' and method 'cl_tel'");
        target.cl_tel = Utils.castView(view, R.id.cl_tel, "field 'cl_tel'", ConstraintLayout.class);
        viewClTel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cl_tel();
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_telegram, "field 'cl_telegram' and method 'cl_telegram'");
        target.cl_telegram = Utils.castView(view, R.id.cl_telegram, "field 'cl_telegram'", ConstraintLayout.class);
        viewClTelegram = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cl_telegram();
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_mail, "field 'cl_mail' and method 'cl_mail'");
        target.cl_mail = Utils.castView(view, R.id.cl_mail, "field 'cl_mail'", ConstraintLayout.class);
        viewClMail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cl_mail();
            }
        });
        // The back button has a handler but no field, so only its view is kept, for unbinding.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Act_Contact_Us target = this.target;
        // Rejects a second unbind; target is cleared right after this check, so every later call
        // fails it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the activity's view fields so the activity no longer holds the views.
        target.tv_call = null;
        target.tv_telegram = null;
        target.tv_mail = null;
        target.iv_insta = null;
        target.rt_desc = null;
        target.tvbutton_toggle = null;
        target.tv_version = null;
        target.tv_address = null;
        target.button_toggle = null;
        target.cl_tel = null;
        target.cl_telegram = null;
        target.cl_mail = null;

        // Each listener is an anonymous class that captured target, so removing it drops that
        // reference from the views to the activity.
        viewIvFacebook.setOnClickListener(null);
        viewIvFacebook = null;
        viewIvTelegramUs.setOnClickListener(null);
        viewIvTelegramUs = null;
        viewIvInsta.setOnClickListener(null);
        viewIvInsta = null;
        viewIvTweiter.setOnClickListener(null);
        viewIvTweiter = null;
        viewClTel.setOnClickListener(null);
        viewClTel = null;
        viewClTelegram.setOnClickListener(null);
        viewClTelegram = null;
        viewClMail.setOnClickListener(null);
        viewClMail = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
