/*
 * Shows a contact screen whose texts and links all come from a ClsSharedPreference instance, and
 * turns taps on its rows and icons into outgoing intents. onCreate inflates the layout, binds the
 * views, creates clsSharedPreference, fills in the texts and then sets up an expandable
 * description. All the click handlers read clsSharedPreference, so they rely on onCreate having
 * created it. Each link handler builds a URL by appending a stored handle to a fixed prefix. Where
 * an app package is set, it tries that app first and falls back to a plain view intent if the app
 * is missing.
 */
package garvidor.company.dollachang.Activities.Contact_us;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.company.dollachang.Component.ClsSharedPreference;
import garvidor.company.dollachang.Component.RichText;
import garvidor.company.dollachang.R;

public class Act_Contact_Us extends AppCompatActivity {

    /**
     * Set to this activity in onCreate; cl_mail uses it as the toast context, so it stays null
     * until onCreate runs.
     */
    public Context contInst;

    @BindView(R.id.rt_desc)
    public RichText rt_desc;

    @BindView(R.id.tvexpandview)
    public TextView tvbutton_toggle;

    @BindView(R.id.tv_version)       public TextView tv_version;
    @BindView(R.id.tv_address)       public TextView tv_address;
    @BindView(R.id.tv_call)          public TextView tv_call;
    @BindView(R.id.tv_mail)          public TextView tv_mail;
    @BindView(R.id.tv_telegram)      public TextView tv_telegram;

    @BindView(R.id.llbutton_toggle)  public LinearLayout button_toggle;
    @BindView(R.id.cl_tel)           public ConstraintLayout cl_tel;
    @BindView(R.id.cl_telegram)      public ConstraintLayout cl_telegram;
    @BindView(R.id.cl_mail)          public ConstraintLayout cl_mail;
    @BindView(R.id.iv_insta)         public ImageView iv_insta;



    /**
     * Created in onCreate; the text setup and every click handler read their values from it.
     */
    public ClsSharedPreference clsSharedPreference;
    @OnClick(R.id.iv_back) public void back() {  finish();  }
    /**
     * Opens a chooser for a send intent addressed to the stored email, with an empty subject and
     * body. An empty email does nothing, and a toast appears if no app can handle the send.
     */
    @OnClick(R.id.cl_mail) public void cl_mail() {
        if (clsSharedPreference.getEmail().length()!=0) {
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setType("text/plain");
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{clsSharedPreference.getEmail()});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
            emailIntent.putExtra(Intent.EXTRA_TEXT, "");
            try {    startActivity(Intent.createChooser(emailIntent, "Send mail..."));    } catch (ActivityNotFoundException e) {
                Toast.makeText(contInst, "ایمیل وجود ندارد", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Opens the dialer pre-filled with the number rather than placing a call, so no call
     * permission is needed. For the number 12345 the data URI is tel:12345; an empty number does
     * nothing.
     */
    @OnClick(R.id.cl_tel) public void cl_tel() {
        if (clsSharedPreference.get_tell().length()!=0) {
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse(new StringBuilder().append("tel:").append(clsSharedPreference.get_tell()).toString()));
            startActivity(callIntent);
        }
    }
    @OnClick(R.id.cl_telegram) public void cl_telegram() {
        if (clsSharedPreference.getTelegram().length()!=0) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(new StringBuilder().append("http://telegram.me/").append(clsSharedPreference.getTelegram()).toString()));
            intent.setPackage("org.telegram.messenger");
            try {    startActivity(intent);    } catch (ActivityNotFoundException exception) {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(new StringBuilder().append("http://telegram.me/").append(clsSharedPreference.getTelegram()).toString())));
            }
        }else Toast.makeText(this, "فعلا در دسترس نمی باشد", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.iv_facebook)   public void iv_facebook() {
        try {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://facebook.com/" + clsSharedPreference.getFaceBook())));
        } catch (Exception e) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(new StringBuilder().append("https://facebook.com/").append(clsSharedPreference.getFaceBook()).toString())));
        }
    }

    @OnClick(R.id.iv_insta)      public void iv_insta() {
        if (clsSharedPreference.getInstagram() !=null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse("http://instagram.com/" + clsSharedPreference.getInstagram());
            intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage("com.instagram.android");
            try {    startActivity(intent);    } catch (ActivityNotFoundException exception) {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(new StringBuilder().append("http://instagram.com/").append(clsSharedPreference.getInstagram()).toString())));
            }
        }else iv_insta.setVisibility(View.GONE);
    }
    @OnClick(R.id.iv_tweiter)    public void iv_tweiter() {
        try {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://twitter.com/" + clsSharedPreference.getTwitter())));
        } catch (Exception e) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(new StringBuilder().append("https://twitter.com/").append(clsSharedPreference.getTwitter()).toString())));
        }
    }
    @OnClick(R.id.iv_telegram_us) public void iv_telegram_us() {
        if (clsSharedPreference.getTelegramcanal().length() != 0) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(new StringBuilder().append("https://t.me/").append(clsSharedPreference.getTelegramcanal()).toString()));
            try {    startActivity(intent);    } catch (ActivityNotFoundException exception) {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(new StringBuilder().append("https://t.me/").append(clsSharedPreference.getTelegramcanal()).toString())));
            }
        }else Toast.makeText(this, "فعلا در دسترس نمی باشد", Toast.LENGTH_SHORT).show();
    }

    /**
     * Calligraphy must wrap the base context here, before any layout is inflated, so that its font
     * handling reaches the views this activity creates.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
    @Override   public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        // Must follow setContentView, because the binding looks up required views in the inflated
        // layout and throws if any is absent.
        ButterKnife.bind(this);
        contInst = this;
        tv_version.setText("ورژن : 1.2.2");
        // Must exist before the lines below, which read all their texts from it.
        clsSharedPreference=new ClsSharedPreference(contInst);
        if (tv_call!=null)   tv_call.setText(clsSharedPreference.get_tell());
        else cl_tel.setVisibility(View.GONE);
        if (tv_mail!=null)   tv_mail.setText(clsSharedPreference.getEmail());
        else cl_mail.setVisibility(View.GONE);
        if (tv_telegram!=null)   tv_telegram.setText(clsSharedPreference.getTelegram());
        else cl_telegram.setVisibility(View.GONE);
        // Concatenating with an empty string turns a null address into the text "null" rather than
        // passing null to setText.
        tv_address.setText(""+clsSharedPreference.get_address());
        rt_desc.setRichText(clsSharedPreference.get_about_us());
        rt_desc.setRichText(""+clsSharedPreference.get_about_us());
        // Posted so it runs after rt_desc has been laid out, because before that getLayout() can
        // return null. A text of 3 lines hides the toggle, while 7 lines, or 0, leaves it visible.
        rt_desc.post(new Runnable() {
            @Override       public void run() {
                // Short texts (fewer than 5 lines) need no expand toggle
                lineCount=rt_desc.getLayout().getLineCount();
                if (lineCount<5  && lineCount>0) button_toggle.setVisibility(View.GONE);
                else button_toggle.setVisibility(View.VISIBLE);
            }
        });
        initExpandView();
    }

    /**
     * Written only by the runnable posted in onCreate, and stays 0 until the description has been
     * laid out.
     */
    public int lineCount=0;
    public void initExpandView() {
        // Expand and collapse animate over one second with an overshoot, so the text briefly
        // passes its target height before it settles.
        rt_desc.setAnimationDuration(1000L);
        rt_desc.setInterpolator(new OvershootInterpolator());

        // Set interpolators for both expanding and collapsing animations
        rt_desc.setExpandInterpolator(new OvershootInterpolator());
        rt_desc.setCollapseInterpolator(new OvershootInterpolator());

        button_toggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rt_desc.toggle();
                tvbutton_toggle.setText(rt_desc.isExpanded() ?
                    R.string.cloaseloadmoretext :
                    R.string.loadmoretext);
            }
        });

        // Checks the current state instead of toggling, so the label and the right-hand arrow
        // (down when collapsed, up when expanded) match the state being entered.
        button_toggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rt_desc.isExpanded()){
                    rt_desc.collapse();
                    tvbutton_toggle.setText(R.string.loadmoretext);
                    tvbutton_toggle.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_arrow_down,0);
                }else {
                    rt_desc.expand();
                    tvbutton_toggle.setText(R.string.cloaseloadmoretext);
                    tvbutton_toggle.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_arrow_up,0);
                }
            }
        });

        rt_desc.setOnExpandListener(new RichText.OnExpandListener() {
            @Override public void onExpand(RichText view) {   }
            @Override public void onCollapse(RichText view) {  }
        });
    }

}
