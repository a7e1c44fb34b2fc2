/*
 * Builds a title-less dialog from one layout holding OK and Cancel buttons, a title and a message.
 * The two listener constructors must set the content view, then bind views through ButterKnife,
 * before any view is touched; the setters and getters then read and write those bound views
 * directly. When no listener is given, dismissListener closes the dialog through the dialog field.
 */
package garvidor.company.dollachang.Component;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import garvidor.company.dollachang.R;

public class Dialog_Custom extends Dialog {
    public static final int ICON_WARNING = 1;
    public static final int ICON_WARNING_RED = 2;
    public static final int ICON_QUESTION = 3;
    public static final int ICON_INFO = 4;
    @BindView(R.id.btn_dialog_ok)
    public Button btnOk;
    @BindView(R.id.btn_dialog_cancel)
    public Button btnCancel;
    @BindView(R.id.tvDialogc_desc)
    public TextView tvMessage;
    @BindView(R.id.tvDialogc_title)
    public TextView tvTitle;
    public Dialog dialog;
    /**
     * Works only once dialog is assigned, which only the two listener constructors do; the
     * context-only constructor leaves it null.
     */
    public View.OnClickListener dismissListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }
    };

    public Dialog_Custom(@NonNull Context context) {
        super(context);
    }

    public Dialog_Custom(Context context, View.OnClickListener listener, int icon) {
        super(context);
        // Android requires window features to be requested before content is added, so this must
        // precede setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.comp_dialog_custom);
        // Binding after setContentView fills btnOk, btnCancel, tvMessage and tvTitle from the
        // inflated layout; the lines below would hit null fields if the order changed.
        ButterKnife.bind(this);
        dialog = this;
        // The cast holds only while the OK button's parent in the layout is a LinearLayout.
        LinearLayout.LayoutParams buttonLayoutParams = (LinearLayout.LayoutParams) btnOk.getLayoutParams();
        buttonLayoutParams.weight = 1;
        buttonLayoutParams.gravity = Gravity.BOTTOM;
        btnOk.setLayoutParams(buttonLayoutParams);
        tvMessage.setText(getMessage());
        // A null listener falls back to closing the dialog, so the button always has an action.
        if (listener == null) {
            btnOk.setOnClickListener(dismissListener);

        } else {
            btnOk.setOnClickListener(listener);
        }

    }

    public Dialog_Custom(Context context, View.OnClickListener listener_yes, View.OnClickListener listener_no) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.comp_dialog_custom);
        ButterKnife.bind(this);
        dialog = this;
        tvMessage.setText(getMessage());
        tvTitle.setText(getTitle());

        btnOk.setOnClickListener(listener_yes);
        // Only Cancel gets the dismiss fallback; OK takes listener_yes exactly as passed.
        if (listener_no == null) {
            btnCancel.setOnClickListener(dismissListener);
        } else {
            btnCancel.setOnClickListener(listener_no);
        }

    }

    public void init() {

    }

    public void setIcon(int icon) {
    }

    public void setOkText(String text) {
        btnOk.setText(text);
    }

    public void setCancelText(String text) {
        btnCancel.setText(text);
    }

    public void setTitle(String text) {
        tvTitle.setText(text);
    }

    public void setMessag(String text) {
        tvMessage.setText(text);
    }

    /**
     * Returns whatever the message view shows now, including the layout's own text before
     * setMessag is called.
     */
    public String getMessage() {
        return tvMessage.getText().toString();
    }

    public String getTitle() {
        return tvTitle.getText().toString();
    }
}
