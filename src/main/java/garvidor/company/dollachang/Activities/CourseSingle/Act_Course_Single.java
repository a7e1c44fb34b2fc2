/*
 * Shows one course's detail screen: the activity fetches course data through
 * Course_SinglePresenter, and the presenter calls back into Response, the failure methods or the
 * wait methods. Response fills in the auto-scrolling image slider, title, question count, price
 * state and the expandable description, then builds three file-list fragments in a pager that the
 * video, voice and pdf tabs switch between. handler, animateViewPager and userInteracting are
 * shared by runnable, the slider touch listener and onDestroy to time, pause and cancel the
 * auto-scroll. onCreate has to inject retrofitApiInterface before it creates the presenter, and it
 * resets the per-tab load flags so each tab loads its list once per launch.
 */
package garvidor.company.dollachang.Activities.CourseSingle;

import app.util.ViewHelper;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.relex.circleindicator.CircleIndicator;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.company.dollachang.Activities.Login.Act_Login;
import garvidor.company.dollachang.Activities.Question.Act_Question_Ansewer;
import garvidor.company.dollachang.Activities.Splash.Splash;
import garvidor.company.dollachang.Adapters.ViewPager_Single;
import garvidor.company.dollachang.Component.ClsSharedPreference;
import garvidor.company.dollachang.Component.Dialog_Custom;
import garvidor.company.dollachang.Component.Global;
import garvidor.company.dollachang.Component.NonSwipeableViewPager;
import garvidor.company.dollachang.Component.RichText;
import garvidor.company.dollachang.Dialog.Dialog_Peyment;
import garvidor.company.dollachang.Fragments.ListFiles.Frg_PdfFiles;
import garvidor.company.dollachang.Fragments.ListFiles.Frg_VideoFiles;
import garvidor.company.dollachang.Fragments.ListFiles.Frg_VoiceFiles;
import garvidor.company.dollachang.Models.Ser_Products_Detail;
import garvidor.company.dollachang.Models.Ser_Slider;
import garvidor.company.dollachang.Network.RetrofitApiInterface;
import garvidor.company.dollachang.R;
import garvidor.company.dollachang.Slider.ImageSlideAdapter;
import garvidor.company.dollachang.Srtuctures.UnauthorizedView;

public class Act_Course_Single extends AppCompatActivity implements Course_SingleView , UnauthorizedView{
    public Context contInst;
    /**
     * Holds the most recently created instance, set in onCreate and returned by getInstance.
     */
    public static Act_Course_Single act_Course_Single;
    public Course_SinglePresenter course_singlePresenter;
    public List<Ser_Slider> listSlider;
    public Frg_VideoFiles videoFragment = new Frg_VideoFiles();
    public Frg_PdfFiles pdfFragment = new Frg_PdfFiles();
    public Frg_VoiceFiles voiceFragment = new Frg_VoiceFiles();
    public ClsSharedPreference sharedPreference;
    /**
     * Course identifier read from the "p_uuid" intent extra; it is passed to the presenter, the
     * fragments, the discussion screen and the payment screen.
     */
    public String p_uuid;
    public int permissionRequestCode = 1;
    /**
     * Number of laid-out lines in the description, measured after layout in Response; the static
     * accessors below read and write it.
     */
    public int lineCount = 0;
    /**
     * Raw price string from the last response; Response uses it to choose how the price area is
     * shown.
     */
    public String price;
    public Dialog_Custom Dialog_CustomeInst;

    @BindView(R.id.tv_count_question)
    public TextView tv_count_question;
    @BindView(R.id.tvexpandview)
    public TextView tvbutton_toggle;
    @BindView(R.id.llbutton_toggle)
    public LinearLayout button_toggle;
    @BindView(R.id.ll_desc)
    public LinearLayout ll_desc;
    @BindView(R.id.iv_video)
    public ImageView iv_video;
    @BindView(R.id.iv_voice)
    public ImageView iv_voice;
    @BindView(R.id.iv_pdf)
    public ImageView iv_pdf;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_price)
    public TextView tv_price;
    @BindView(R.id.tv_payment)
    public TextView tv_payment;
    @BindView(R.id.rt_desc)
    public RichText rt_desc;

    @BindView(R.id.view_pager_slider)
    public ViewPager mViewPager;
    @BindView(R.id.viewpager)
    public NonSwipeableViewPager viewpager;

    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    @BindView(R.id.cl_Main)
    public CoordinatorLayout cl_Main;
    @BindView(R.id.rlLp_slider)
    public RelativeLayout rlLp_slider;
    @BindView(R.id.rl_payment)
    public RelativeLayout rl_payment;
    @BindView(R.id.rl_pdf)
    public RelativeLayout rl_pdf;
    @BindView(R.id.rl_video)
    public RelativeLayout rl_video;
    @BindView(R.id.rl_voice)
    public RelativeLayout rl_voice;
    @BindView(R.id.tv_video)
    public TextView tv_video;
    @BindView(R.id.tv_voice)
    public TextView tv_voice;
    @BindView(R.id.tv_pdf)
    public TextView tv_pdf;
    @BindView(R.id.v_price)
    public View v_price;
    @BindView(R.id.indicator)
    public CircleIndicator indicator;

    /**
     * Static accessors that read or write this instance's fields for code that holds a reference
     * to the activity.
     */
    public static int getLineCount4(Act_Course_Single obj) {
        return obj.lineCount;
    }

    public static int setLineCount(Act_Course_Single obj,int value) {
        obj.lineCount=value;
        return value;
    }

    public static Runnable getAnimateViewPager(Act_Course_Single obj) {
        return obj.animateViewPager;
    }

    public static Handler getHandler(Act_Course_Single obj) {
        return obj.handler;
    }
    public static Dialog_Custom getDialogCustomeInst(Act_Course_Single obj) {
        return obj.Dialog_CustomeInst;
    }
    public static Context getContInst(Act_Course_Single obj) {
        return obj.contInst;
    }

    @Inject
    public RetrofitApiInterface retrofitApiInterface;

    /**
     * Auto-scroll period in milliseconds; after a user drag the first step instead waits
     * ANIM_VIEWPAGER_DELAY_USER_VIEW, 10 seconds.
     */
    public final long ANIM_VIEWPAGER_DELAY = 5000;
    public final long ANIM_VIEWPAGER_DELAY_USER_VIEW = 10000;
    public Handler handler;
    /**
     * Built by runnable(size); it reschedules itself only while userInteracting is false.
     */
    public Runnable animateViewPager;
    public boolean userInteracting = false;

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so the custom fonts apply to this activity's
        // views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    public static Act_Course_Single getInstance() {
        return act_Course_Single;
    }
    /**
     * Returns false at the first permission that is not granted. If context or permissions is
     * null, no check runs and the result is true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }
private class PageChangeListener implements ViewPager.OnPageChangeListener
{
    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
   /**
    * Sizes the slider container to half of Global.getSizeScreen, attaches the adapter and
    * indicator, and starts auto-scroll after the 5 second delay.
    */
   private void initSlider(final List<Ser_Slider> slides) {
       ViewGroup.LayoutParams lp = rlLp_slider.getLayoutParams();
       lp.height = (Global.getSizeScreen(contInst)) / 2;
       rlLp_slider.setLayoutParams(lp);
       ImageSlideAdapter imageSlideAdapter1 = new ImageSlideAdapter(contInst, slides,"course");
       imageSlideAdapter1.registerDataSetObserver(indicator.getDataSetObserver());
        mViewPager.setOnPageChangeListener(new PageChangeListener());
       // pause auto-scrolling while the user drags the slider, resume it after release
       mViewPager.setOnTouchListener(new View.OnTouchListener() {
           @Override
           public boolean onTouch(View v, MotionEvent event) {
               // Stops parent views from taking over the gesture so horizontal drags stay with the
               // slider; returning false lets the ViewPager still handle the touch.
               v.getParent().requestDisallowInterceptTouchEvent(true);
               switch (event.getAction()) {
                   case MotionEvent.ACTION_MOVE:
                       // The first move event pauses auto-scroll by removing the pending step;
                       // later move events in the same drag skip this because userInteracting is
                       // already true.
                       if (handler != null && !userInteracting) {
                           userInteracting = true;
                           handler.removeCallbacks(animateViewPager);
                       }
                       break;
                   case MotionEvent.ACTION_UP:
                       // On release with a non-empty list, it clears the pause, drops any pending
                       // step, and rebuilds the runnable (which also creates a new handler) before
                       // posting it with the longer 10 second delay.
                       if (slides != null && slides.size() != 0) {
                           userInteracting = false;
                           if (handler != null) {
                               handler.removeCallbacks(animateViewPager);
                           }
                           runnable(slides.size());
                           handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY_USER_VIEW);
                       }
                       break;
               }
               return false;
           }
       });
       ImageSlideAdapter imageSlideAdapter = new ImageSlideAdapter(contInst, slides,"course");
       mViewPager.setAdapter(imageSlideAdapter);
       indicator.setViewPager(mViewPager);
       // runnable creates handler, so it must run before postDelayed, or handler would still be
       // null on the first load.
       runnable(slides.size());
       handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
   }

    @OnClick({R.id.tvNoWifi_tryconnection, R.id.tvAll_tryconnection})
    public void tvAll_tryconnection(View view) {
        // Both retry buttons rerun the whole load: the network check, the expand setup and the
        // presenter request.
        initi_view();
    }


    @OnClick(R.id.ImgBack)
    public void back() {
        finish();
    }


    @Override
    public void onServerFailure(Ser_Products_Detail response) {
        // Server-side failure: shows a toast and the retry panel so the user can call initi_view
        // again.
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }


    public void initi_view() {
        // With no network, only the no-wifi panel is shown and no request is made.
        if (Global.NetworkConnection()) {
            initExpandView();
            course_singlePresenter.getInfo(sharedPreference.get_api_token(), sharedPreference.get_uuid(),  p_uuid,0,1);
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.rl_video)
    public void ll_video()
    {
        // Tab indices follow the order in initiFragments: video 0, voice 1, pdf 2. Each tab loads
        // its fragment's file list only the first time it is opened after onCreate reset the
        // flags.
        viewpager.setCurrentItem(0,false);
        ChangeBtn(rl_video);
        if (!sharedPreference.getStatusVideoFile()) {
            sharedPreference.SetStatusVideoFile(true);
            videoFragment.initi_fileList();
        }
    }


    @OnClick(R.id.rl_pdf)
    public void ll_pdf()
    {
        viewpager.setCurrentItem(2,false);
        ChangeBtn(rl_pdf);
        if(!sharedPreference.getStatusPdfFile()){
            sharedPreference.SetStatusPdfFile(true);
            pdfFragment.initi_fileList();
        }
    }


    @OnClick(R.id.rl_voice)
    public void ll_voice()
    {
        viewpager.setCurrentItem(1,false);
        ChangeBtn(rl_voice);
        if(!sharedPreference.getStatusVoiceFile()){
            sharedPreference.SetStatusVoiceFile(true);
            voiceFragment.initi_fileList();
        }
    }


    @OnClick(R.id.tv_discuss)
    public void tv_Discuss()
    {
        // Opening the discussion screen requires a signed-in user; otherwise the login prompt
        // dialog is shown.
        if (sharedPreference.isLoggedIn()) {
            Intent intent = new Intent(contInst, Act_Question_Ansewer.class);
            intent.putExtra("p_uuid",p_uuid);
            contInst.startActivity(intent);
        } else {
            showdialog();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applies the scale animation pair when leaving by the back key, after the normal back
        // handling.
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    /**
     * Builds the sign-in prompt. The confirm button dismisses it, opens the login activity and
     * finishes this screen; the cancel button only dismisses it.
     */
    private void showdialog() {
        Dialog_CustomeInst = new Dialog_Custom(contInst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            Dialog_CustomeInst.dismiss();
            Intent intent = new Intent(getContInst(Act_Course_Single.this), Act_Login.class);
            startActivity(intent);
            finish();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Dialog_CustomeInst.dismiss();
            }

        });
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }



    /**
     * Highlights the chosen tab with its selected icon, white text and orange background, and
     * gives the other tabs gray text and unselected icons. Layouts other than the three tabs are
     * ignored.
     */
    public void ChangeBtn(RelativeLayout relativeLayout) {
            if (relativeLayout==rl_video)
            {
                iv_voice.setImageResource(R.drawable.ic_voice_file_unselected);
                iv_video.setImageResource(R.drawable.ic_video_file_selected);
                iv_pdf.setImageResource(R.drawable.ic_pdf_file_unselected);
                ViewHelper.setTextColorFromResource(this, R.color.gray_c0c0c0, tv_voice);
                ViewHelper.setTextColorFromResource(this, R.color.white, tv_video);
                ViewHelper.setTextColorFromResource(this, R.color.gray_c0c0c0, tv_pdf);
                rl_voice.setBackgroundColor(getResources().getColor(R.color.white));
                rl_video.setBackground(getResources().getDrawable(R.drawable.bg_orange));
            }
            else if (relativeLayout==rl_voice)
            {
                iv_voice.setImageResource(R.drawable.ic_voice_file_selected);
                iv_video.setImageResource(R.drawable.ic_video_file_unselected);
                iv_pdf.setImageResource(R.drawable.ic_pdf_file_unselected);
                ViewHelper.setTextColorFromResource(this, R.color.white, tv_voice);
                ViewHelper.setTextColorFromResource(this, R.color.gray_c0c0c0, tv_video);
                ViewHelper.setTextColorFromResource(this, R.color.gray_c0c0c0, tv_pdf);
                rl_voice.setBackground(getResources().getDrawable(R.drawable.bg_orange));
                rl_video.setBackgroundColor(getResources().getColor(R.color.white));
            }
            else if (relativeLayout==rl_pdf)
            {
                iv_voice.setImageResource(R.drawable.ic_voice_file_unselected);
                iv_video.setImageResource(R.drawable.ic_video_file_unselected);
                iv_pdf.setImageResource(R.drawable.ic_pdf_file_selected);
                ViewHelper.setTextColorFromResource(this, R.color.gray_c0c0c0, tv_voice);
                ViewHelper.setTextColorFromResource(this, R.color.gray_c0c0c0, tv_video);
                ViewHelper.setTextColorFromResource(this, R.color.white, tv_pdf);
                rl_voice.setBackgroundColor(getResources().getColor(R.color.white));
                rl_video.setBackgroundColor(getResources().getColor(R.color.white));
                rl_pdf.setBackground(getResources().getDrawable(R.drawable.bg_orange));
                // The pdf branch returns here, so the final line does not reset pdf's orange
                // background. The video and voice branches fall through to it and set pdf back to
                // white.
                return;
            }
            else
            {
                return;
            }
        rl_pdf.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    public void Response(Ser_Products_Detail response) {
        listSlider = new ArrayList<>();
        listSlider = response.getSliders();
        initSlider(listSlider);

        tv_title.setText(response.getDetail().getTitle());
        tv_count_question.setText(response.getDetail().getCount_discuss() + " سوال");

        // Price codes from the server: "0" shows free text, "-1" hides the price, the payment
        // button and the divider, "-2" shows already-paid text, "-3" shows a gray, non-clickable
        // payment button marked as not purchasable, and any other value is shown as an amount in
        // toman with the payment button visible.
        price = response.getDetail().getPrice();
        switch (price) {
            case "0":
                tv_price.setVisibility(View.VISIBLE);
                tv_price.setText("رایگان");
                rl_payment.setVisibility(View.GONE);

                break;
            case "-1":
                tv_price.setVisibility(View.GONE);
                rl_payment.setVisibility(View.GONE);
                v_price.setVisibility(View.GONE);
                break;
            case "-2":
                tv_price.setVisibility(View.VISIBLE);
                tv_price.setText("پرداخت شده");
                rl_payment.setVisibility(View.GONE);
                break;
            case "-3":
                tv_price.setVisibility(View.GONE);
                rl_payment.setVisibility(View.VISIBLE);
                tv_payment.setClickable(false);
                tv_payment.setText("غیر قابل خرید");
                rl_payment.setBackgroundDrawable(contInst.getResources().getDrawable(R.drawable.bg_btn_gray_file));
                break;
            default:
                tv_price.setText(price + " تومان");
                rl_payment.setVisibility(View.VISIBLE);
                tv_price.setVisibility(View.VISIBLE);
        }

        // An empty description hides the whole description block; otherwise the text is set and
        // measured.
        if(response.getDetail().getDescription().equals("")){
            ll_desc.setVisibility(View.GONE);
        }else{
            rt_desc.setRichText(""+response.getDetail().getDescription());

            // The line count is read in a posted runnable because the text layout exists only
            // after the view is laid out. For example, 3 lines hides the expand toggle, while 6
            // lines shows it; 0 lines also shows it.
            rt_desc.post(new Runnable() {
                @Override
                public void run() {
                    lineCount = rt_desc.getLayout().getLineCount();

                    if (lineCount < 5 && lineCount > 0) {
                        button_toggle.setVisibility(View.GONE);
                    } else {
                        button_toggle.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        // The fragments are built only after a successful response, so the file tabs stay empty
        // until data arrives.
        initiFragments();
    }



    public void initiFragments() {
        // Page order video, voice, pdf matches the type codes 1, 2, 3 given to each fragment and
        // the tab indices used by the click handlers. An offscreen limit of 2 keeps all three
        // pages alive.
        final ViewPager_Single myAdapter = new ViewPager_Single(getSupportFragmentManager());
        myAdapter.addFragments(videoFragment);
        videoFragment.set_uuid_typefile(p_uuid,1);
        myAdapter.addFragments(voiceFragment);
        voiceFragment.set_uuid_typefile(p_uuid,2);
        myAdapter.addFragments(pdfFragment);
        pdfFragment.set_uuid_typefile(p_uuid,3);

        viewpager.setAdapter(myAdapter);
        viewpager.setOffscreenPageLimit(2);
        viewpager.setCurrentItem(0,false);
        ChangeBtn(rl_video);
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_single);
        ButterKnife.bind(this);
         // The static instance and the context must be set before the presenter and the
         // preferences use them.
         contInst = this;
         act_Course_Single=this;
        sharedPreference = new ClsSharedPreference(contInst);
        p_uuid = getIntent().getStringExtra("p_uuid");

        ((Global) getApplication()).getGitHubComponent().inject_course_single(this);


        course_singlePresenter = new Course_SinglePresenter(retrofitApiInterface, this,this);

        // Clearing the three flags makes each tab load its file list on its first selection in
        // this launch.
        sharedPreference.SetStatusVideoFile(false);
        sharedPreference.SetStatusPdfFile(false);
        sharedPreference.SetStatusVoiceFile(false);

        // If either environment check fails, the activity closes at once without loading anything.
        if (Global.checkEnvoirmentHide() && Global.checkEnvoirmentHide_encrypt()) {
            String[] PERMISSIONS = {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WAKE_LOCK
            };
            // Requests storage and wake-lock permissions if any is missing. The data load starts
            // right away and does not wait for the user's answer.
            if (!hasPermissions(this, PERMISSIONS)) {
                ActivityCompat.requestPermissions(this, PERMISSIONS, permissionRequestCode);
            }
            initi_view();
        } else {
            finish();
        }
    }


    @OnClick(R.id.rl_payment)
    public void onClickPayment() {

        // Payment requires sign-in. The payment screen gets the course id and the "course" type.
        if (sharedPreference.isLoggedIn()) {
            Intent intent = new Intent(contInst, Dialog_Peyment.class);
            intent.putExtra("uuid_value", p_uuid);
            intent.putExtra("type_param", "course");
            startActivity(intent);
        } else {
            showdialog();
        }
    }

    /**
     * Sets the animation timing for the description's expand and collapse. It is called before
     * each request, from initi_view.
     */
    public void initExpandView() {
        rt_desc.setAnimationDuration(1000L);
        rt_desc.setInterpolator(new OvershootInterpolator());
        rt_desc.setExpandInterpolator(new OvershootInterpolator());
        rt_desc.setCollapseInterpolator(new OvershootInterpolator());

        button_toggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rt_desc.toggle();
                tvbutton_toggle.setText(rt_desc.isExpanded() ? R.string.cloaseloadmoretext : R.string.loadmoretext);
            }
        });

        // Each tap switches the description between expanded and collapsed, and updates the
        // toggle's label and arrow icon to match the new state.
        button_toggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rt_desc.isExpanded()) {
                    rt_desc.collapse();
                    tvbutton_toggle.setText(R.string.loadmoretext);
                    tvbutton_toggle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);
                } else {
                    rt_desc.expand();
                    tvbutton_toggle.setText(R.string.cloaseloadmoretext);
                    tvbutton_toggle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0);
                }
            }
        });
        rt_desc.setOnExpandListener(new RichText.OnExpandListener() {
            @Override
            public void onExpand(RichText view) {

            }

            @Override
            public void onCollapse(RichText view) {
            }
        });
    }

    @Override
    public void onFailure(String t) {
        // Network or transport failure: shows a generic error toast and the retry panel.
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        cl_Main.setVisibility(View.GONE);
        rlLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        cl_Main.setVisibility(View.VISIBLE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        rlLoading.setVisibility(View.GONE);
    }

    @Override
    public void SetLogOut() {
        // Clears the stored session and restarts at the splash screen in a new task, removing this
        // activity's task.
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Removes the pending auto-scroll step so it cannot run against this activity's views
        // after it is destroyed.
        if (handler != null) {
            handler.removeCallbacks(animateViewPager);
        }
        super.onDestroy();
    }

    /**
     * Builds a new handler and a step that advances the slider one page with animation and wraps
     * from the last page to the first without animation. For example, with size 3 the pages go 0,
     * 1, 2, 0. Each step posts the next one 5 seconds later.
     */
    public void runnable(final int size) {
        handler = new Handler();
        animateViewPager = new Runnable() {
            public void run() {
                if (!userInteracting) {
                    if (mViewPager.getCurrentItem() == size - 1) {
                        mViewPager.setCurrentItem(0);
                    } else {
                        mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                    }
                    handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
                }
            }
        };
    }
}
