/*
 * Builds and runs the app's home screen: it loads home data through a presenter, then fills an
 * auto-advancing image slider and a two-column category grid. It also stores server settings, the
 * wallet balance and the message count in shared preferences, and routes deep-link extras to other
 * screens. The activity implements the presenter's view callbacks (showWait, removeWait, Responce,
 * onFailure, onServerFailure) and the unauthorized callbacks (blockUser, blockDevice, SetLogOut).
 * State shared across these paths lives in fields: the slider handler and runnable, the
 * stopSliding flag, the current custom dialog and the login flag read from shared preferences.
 * Most menu buttons check login first and show a login prompt dialog when the user is logged out.
 */
package garvidor.company.dollachang.Activities.Main;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.relex.circleindicator.CircleIndicator;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.company.dollachang.Activities.Act_Setting;
import garvidor.company.dollachang.Activities.Category_Train.Act_Category_Train;
import garvidor.company.dollachang.Activities.Contact_us.Act_Contact_Us;
import garvidor.company.dollachang.Activities.CourseSingle.Act_Course_Single;
import garvidor.company.dollachang.Activities.Favorite.Act_Favorite;
import garvidor.company.dollachang.Activities.Login.Act_Login;
import garvidor.company.dollachang.Activities.Message.Act_Message;
import garvidor.company.dollachang.Activities.MyTrians.Act_MyTrains;
import garvidor.company.dollachang.Activities.Offline.Act_Offline_Train;
import garvidor.company.dollachang.Activities.Profile.Act_Profile;
import garvidor.company.dollachang.Activities.Splash.Splash;
import garvidor.company.dollachang.Activities.Train_Single.Act_Training_Single;
import garvidor.company.dollachang.Activities.Wallet.Act_WalletCharge;
import garvidor.company.dollachang.Adapters.Adapter_Train;
import garvidor.company.dollachang.Component.ClsSharedPreference;
import garvidor.company.dollachang.Component.Dialog_Custom;
import garvidor.company.dollachang.Component.Global;
import garvidor.company.dollachang.Data.DbAdapter;
import garvidor.company.dollachang.Dialog.Dialog_UpdateApp;
import garvidor.company.dollachang.Models.Obj_Data;
import garvidor.company.dollachang.Models.Ser_First_Page;
import garvidor.company.dollachang.Models.Ser_Slider;
import garvidor.company.dollachang.Network.RetrofitApiInterface;
import garvidor.company.dollachang.R;
import garvidor.company.dollachang.Slider.ImageSlideAdapter;
import garvidor.company.dollachang.Slider.ImageSlideAdapter_round;
import garvidor.company.dollachang.Srtuctures.UnauthorizedView;

/**
 * Home activity that acts as both the main view and the unauthorized-access view for its
 * presenter; the presenter is created in onCreate with this activity passed as both roles.
 */
public class Act_Main extends AppCompatActivity implements MainView
        , UnauthorizedView {

    @Inject
    public RetrofitApiInterface apiInterface;

    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;

    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;

    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;

    @BindView(R.id.rv_train)
    public RecyclerView rv_train;

    @BindView(R.id.sv_Main)
    public NestedScrollView sv_Main;

    @BindView(R.id.view_pager_slider)
    public ViewPager mViewPager;

    @BindView(R.id.indicator)
    public CircleIndicator indicator;

    @BindView(R.id.rlLp_slider)
    public RelativeLayout rlLp_slider;

    @BindView(R.id.ll_exitaccunt)
    public LinearLayout ll_exitaccunt;

    @BindView(R.id.ll_login)
    public LinearLayout ll_login;

    @BindView(R.id.ll_ProfileUser)
    public LinearLayout ll_ProfileUser;

    @BindView(R.id.tvCountMessage)
    public TextView tvCountMessage;

    @BindView(R.id.Scroll)
    public HorizontalScrollView Scroll;

    /**
     * Scale animation for the unread-message badge; it is reloaded on every call to
     * initiCountMessage.
     */
    public Animation animScale;
    public Context context;
    public DbAdapter dbAdapter;
    public ClsSharedPreference sharedPreference;
    public MainPresenter mainPresenter;
    public List<Obj_Data> listinfo;
    public Adapter_Train adapter_train;
    public GridLayoutManager mLayoutManager;
    public List<Ser_Slider> listSlider;
    public boolean backPressedOnce;
    /**
     * Static reference to the latest created instance, assigned in onCreate and returned by
     * getInstance; it stays null until the first onCreate runs.
     */
    public static Act_Main main;
    /**
     * Deep-link target read from the launching intent; link_intent runs only when value_link is
     * non-null.
     */
    public String value_link, type_link;
    /**
     * device_os is sent as 0 with every home request. scrollCount counts scroll changes of the
     * horizontal menu, and the layout listener uses it to decide whether to snap to the right end.
     */
    public int continuous, device_os = 0, scrollCount = 0;
    /**
     * Store link and version from the latest home response; they are forwarded to the update
     * dialog when it is shown.
     */
    public String link_app, version_app;

    //timer slider
    public Handler handler;
    /**
     * Auto-advance task for the slider, rebuilt by runnable(size) each time sliding restarts so
     * that it captures the current slide count.
     */
    public Runnable animateViewPager;
    /**
     * Delay in milliseconds between automatic slides, also used for the first advance after the
     * slider is built.
     */
    public final long ANIM_VIEWPAGER_DELAY = 5000;
    /**
     * Longer delay in milliseconds before auto-sliding resumes after the user lifts a finger off
     * the slider.
     */
    public final long ANIM_VIEWPAGER_DELAY_USER_VIEW = 10000;
    /**
     * Shared between the touch listener and the runnable: while true, the runnable stops advancing
     * and does not reschedule itself.
     */
    public boolean stopSliding = false;
    /**
     * OS release string reported to the server in the home request.
     */
    public String osRelease = Build.VERSION.RELEASE;
    //Permission
    public final int PERMISSION_WRITE_REQUEST_CODE = 1;
    /**
     * Request code for the read permission; it must differ from the write code so the two results
     * can be told apart.
     */
    public final int PERMISSION_READ_REQUEST_CODE = 2;
    //dialog_Custome
    public Dialog_Custom Dialog_CustomeInst;


    /**
     * Returns the static instance set in onCreate, or null if no instance has been created yet.
     */
    public static Act_Main getInstance() {
        return main;
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context so the Calligraphy font library can apply its fonts to views
        // inflated by this activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must come before any use of the annotated view fields, such as Scroll just
        // below.
        ButterKnife.bind(this);
        context = this;
        main = this;
        sharedPreference = new ClsSharedPreference(context);
        ((Global) getApplication()).getGitHubComponent().inject_first_page(this);
        // The injection call on the line above must run first, because the presenter takes the
        // injected apiInterface and would otherwise receive null.
        mainPresenter = new MainPresenter(apiInterface, this, this);
        dbAdapter = new DbAdapter(context);

        // Subscribes this device to the "push" messaging topic so it receives broadcast
        // notifications.
        FirebaseMessaging.getInstance().subscribeToTopic("push");

        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        // A failed token task leaves Global.refreshedToken unchanged. The task
                        // completes asynchronously, so the home request sent by initi later in
                        // onCreate may go out before this token is stored.
                        if (!task.isSuccessful()) {
                            return;
                        }
                        // Get new Instance ID token
                        String refreshedToken = task.getResult().getToken();
                        Global.refreshedToken = refreshedToken;
                    }
                });
        // Registers the layout listener only while the observer is alive, because a dead observer
        // throws when listeners are added.
        ViewTreeObserver vto = Scroll.getViewTreeObserver();
        if (vto.isAlive()) {
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Snaps the horizontal menu to its right end only while exactly one scroll
                    // change has been counted. Once further scroll changes push the count past 1,
                    // later layout passes stop forcing the position.
                    if (scrollCount == 1)
                        Scroll.fullScroll(View.FOCUS_RIGHT);
                }
            });
        }
        Scroll.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Increments on every scroll change, whether it comes from the user or from
                // fullScroll.
                scrollCount++;
            }
        });
        // Deep-link extras: when value_link is present, the target screen is opened at once, while
        // the home screen still loads underneath it.
        value_link = getIntent().getStringExtra("value_link");
        type_link = getIntent().getStringExtra("type_link");
        // Read with a default of 0 when the extra is absent.
        continuous = getIntent().getIntExtra("continuous", 0);
        if (value_link != null) {
            link_intent(type_link, value_link);
        }
        // initi starts the network request, getdata sets up the grid and initlogin toggles the
        // menu rows. Responce later fills listinfo and adapter_train, which getdata creates, so
        // the grid is set up before any response arrives.
        initi();
        getdata();
        initlogin();

    }

    /**
     * Prompt shown when a logged-out user taps a gated item. OK dismisses the dialog and opens
     * login, and cancel only dismisses it; both handlers reach the dialog through getDialogCustom.
     */
    private void showdialogin() {
        Dialog_CustomeInst = new Dialog_Custom(context, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Act_Main.getDialogCustom(Act_Main.this).dismiss();
                Intent intent = new Intent(context, Act_Login.class);
                startActivity(intent);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Act_Main.getDialogCustom(Act_Main.this).dismiss();
            }
        });
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    private void initlogin() {
        // Shows the profile and logout rows and hides login when logged in, or the reverse when
        // logged out; runs once from onCreate.
        if (sharedPreference.isLoggedIn()) {
            ll_ProfileUser.setVisibility(View.VISIBLE);
            ll_login.setVisibility(View.GONE);
            ll_exitaccunt.setVisibility(View.VISIBLE);
        } else {
            ll_ProfileUser.setVisibility(View.GONE);
            ll_login.setVisibility(View.VISIBLE);
            ll_exitaccunt.setVisibility(View.GONE);
        }
    }

    private void link_intent(String type, String value) {
        Intent intent = null;
        // Maps the deep-link type to a target screen, and category, course and training each
        // receive the value as the "p_uuid" extra. For example, type "course" with value "abc"
        // opens the course screen with p_uuid "abc". Any other type leaves intent null, so nothing
        // is started.
        switch (type) {
            case "category":
                intent = new Intent(context, Act_Category_Train.class);
                intent.putExtra("p_uuid", value);
                break;
            case "course":
                intent = new Intent(context, Act_Course_Single.class);
                intent.putExtra("p_uuid", value);
                break;
            case "training":
                intent = new Intent(context, Act_Training_Single.class);
                intent.putExtra("p_uuid", value);
                break;
            case "message":
                // A message link opens the message screen only for a logged-in user and sends
                // everyone else to login; the link value is not passed to either screen.
                if (sharedPreference.isLoggedIn())
                    intent = new Intent(context, Act_Message.class);
                else
                    intent = new Intent(context, Act_Login.class);
                break;
        }
        if (intent != null)
            startActivity(intent);
    }

    private void getdata() {
        listinfo = new ArrayList<>();
        adapter_train = new Adapter_Train(context);
        // Two-column vertical grid; Responce attaches the adapter once data arrives.
        mLayoutManager = new Global.RtlGridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false);
        rv_train.setLayoutManager(mLayoutManager);
        rv_train.setHasFixedSize(true);
        // Keeps nested scrolling on so the grid scrolls together with the enclosing
        // NestedScrollView.
        rv_train.setNestedScrollingEnabled(true); //use for scroll NestedScrollView
    }

    public void setDataSlider() {
        listSlider = new ArrayList<>();
    }

    public void initi() {
        // Without a connection, only the no-wifi panel is shown and no request is made; the retry
        // buttons call this method again.
        if (Global.NetworkConnection()) {
            setDataSlider();
            // Sends the stored uuid and api token, device id, device name, OS code and release,
            // the messaging token and the constant 3 to the presenter.
            mainPresenter.getDataHome(sharedPreference.get_uuid(),
                    sharedPreference.get_api_token(), getDeviceId_2(),
                    getDeviceName(), device_os, osRelease, Global.refreshedToken, 3);
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);

        }

    }

    private String getDeviceId_2() {
        // ANDROID_ID is a per-device id that the system provides and that stays the same across
        // launches of the app.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Avoids repeating the brand when the model already starts with it. For example,
        // manufacturer "HTC" with model "HTC One" gives "HTC One", while "samsung" with "SM-G960F"
        // gives "Samsung SM-G960F".
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }

    }

    private String capitalize(String s) {
        // Returns an empty string for null or empty input; otherwise it only uppercases the first
        // character, so "pixel" becomes "Pixel" and "Pixel" is returned unchanged.
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    private void initSlider(final List<Ser_Slider> listSlides) {
        ViewGroup.LayoutParams params = rlLp_slider.getLayoutParams();
        int w = Global.getSizeScreen(context);
        // Sets the slider height to half the screen size value from Global; for example, a value
        // of 1080 gives a 540-pixel-high slider.
        params.height = w / 2;
        rlLp_slider.setLayoutParams(params);
        ImageSlideAdapter adapter = new ImageSlideAdapter(context, listSlides, "main");
        // Hooks the circle indicator to adapter data changes so its dot count follows the slide
        // list.
        adapter.registerDataSetObserver(indicator.getDataSetObserver());
        mViewPager.setOnPageChangeListener(new PageChangeListener());
        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Stops the parent scroll view from taking over the gesture, so horizontal swipes
                // stay with the pager.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        // On the first move event, auto-sliding pauses and the pending advance is
                        // removed; the stopSliding check keeps later move events from repeating
                        // this.
                        if (handler != null && !stopSliding) {
                            stopSliding = true;
                            handler.removeCallbacks(animateViewPager);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // Lifting the finger restarts auto-sliding after the longer user-view
                        // delay. The old callbacks are removed first because runnable() replaces
                        // handler, and a pending post on the old handler would otherwise keep
                        // firing.
                        if (listSlides != null && listSlides.size() != 0) {
                            stopSliding = false;
                            if (handler != null)
                                handler.removeCallbacks(animateViewPager);
                            runnable(listSlides.size());
                            handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY_USER_VIEW);
                        }
                        break;
                }
                // Returns false so the pager still receives the event and handles the swipe
                // itself.
                return false;
            }
        });
        mViewPager.setAdapter(new ImageSlideAdapter_round(context, listSlides));
        // The indicator is bound after the adapter is set, so it can read the page count and
        // current page from the pager.
        indicator.setViewPager(mViewPager);
        // Builds the runnable for the current slide count and schedules the first advance after
        // the normal delay.
        runnable(listSlides.size());
        handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
    }

    public void runnable(final int size) {
        // Creates a new handler and runnable on each call; callers must remove callbacks from the
        // previous handler first, or both schedules keep running.
        handler = new Handler();
        animateViewPager = new Runnable() {
            public void run() {
                if (!stopSliding) {
                    // Wraps to the first slide after the last one. For example, with size 4 the
                    // pages go 0, 1, 2, 3, 0.
                    if (mViewPager.getCurrentItem() == size - 1) {
                        mViewPager.setCurrentItem(0);
                    } else {
                        mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                    }
                    // Reschedules itself only while sliding is not stopped, so setting stopSliding
                    // ends the loop at the next run.
                    handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
                }
            }
        };
    }

    @Override
    public void Responce(Ser_First_Page mainPojo) {
        // An empty slider list hides the slider block; otherwise the slider is built and
        // auto-sliding starts.
        listSlider = mainPojo.getSliders();
        if (listSlider.size() == 0) {
            rlLp_slider.setVisibility(View.GONE);
        } else {
            initSlider(listSlider);
        }
        // Appends to the list created in getdata before handing it to the adapter and attaching
        // the adapter to the grid.
        listinfo.addAll(mainPojo.getCategory());
        adapter_train.setData(listinfo);
        rv_train.setAdapter(adapter_train);
        // Copies the wallet, message count and every server setting into shared preferences, where
        // other screens and onResume read them.
        sharedPreference.setWallet(mainPojo.getUser().getWallet());
        sharedPreference.set_tell(mainPojo.getSettings().getTell());
        sharedPreference.set_address(mainPojo.getSettings().getAddress());
        sharedPreference.setTelegram(mainPojo.getSettings().getTelegram());
        sharedPreference.setInstagram(mainPojo.getSettings().getInstagram());
        sharedPreference.setEmail(mainPojo.getSettings().getEmail());
        sharedPreference.set_limited_device(mainPojo.getSettings().getLimited_device());
        sharedPreference.setreagent_text(mainPojo.getSettings().getReagent_text());
        sharedPreference.set_download_link(mainPojo.getSettings().getDownload_link());
        sharedPreference.setMessageCount(mainPojo.getMessage_count());
        sharedPreference.setFaceBook(mainPojo.getSettings().getFacebook());
        sharedPreference.setTwitter(mainPojo.getSettings().getTwitter());
        sharedPreference.set_about_us(mainPojo.getSettings().getAbout_us());
        sharedPreference.setNewRelease(mainPojo.getSettings().getNew_release());
        sharedPreference.setTelegramcanal(mainPojo.getSettings().getTelegram_channel());
        // Sets the global file base URL to the same download link that is stored in preferences
        // just above.
        Global.BASE_URL_FILE = mainPojo.getSettings().getDownload_link();
        link_app = mainPojo.getSettings().getLink();
        version_app = mainPojo.getSettings().getVersion_app();
        // Shows the badge only for a positive count; onResume reads the same count back from
        // preferences.
        if(mainPojo.getMessage_count()>0){
            initiCountMessage(mainPojo.getMessage_count());
        }

        // Parses the server's app version string as an integer and opens the update dialog screen,
        // passing the link and version, when the number is above 3.
        if (Integer.valueOf(version_app) > 3) {
            Intent intent = new Intent(context, Dialog_UpdateApp.class);
            intent.putExtra("link_app", link_app);
            intent.putExtra("version_app", version_app);
            startActivity(intent);
        }


    }

    @Override
    public void onFailure(String failure) {
        // Both failure paths show a toast and reveal the retry panel, whose buttons call initi
        // again.
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_First_Page objectserverfailure) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    /**
     * Both retry buttons repeat the whole home request, including the network check.
     */
    @OnClick({R.id.tv_tryconnection, R.id.tvAll_tryconnection})
    public void clicktvAll_tryconnection() {
        initi();
    }

    @Override
    public void showWait() {
        // Loading state: shows the spinner and hides the content and both error panels.
        rlLoading.setVisibility(View.VISIBLE);
        sv_Main.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
    }

    @Override
    public void removeWait() {
        // Content state: shows the scroll view and hides the spinner and both error panels.
        sv_Main.setVisibility(View.VISIBLE);
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        public PageChangeListener() {
        }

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

    @Override
    public void blockUser() {
        // Blocked user: deletes the local file directories (when storage permission allows), logs
        // out, clears the "files" table and then shows a dialog the user cannot cancel.
        Permission();
        sharedPreference.logoutUser();
        dbAdapter.open();
        dbAdapter.DELETE_ALL_DATA_TABLE("files");
        dbAdapter.close();
        showdialogSingle();
    }

    /**
     * Single-button dialog. Its OK handler restarts the app at the splash screen in a new cleared
     * task, so no back stack remains, and finishes this activity with a scale transition.
     */
    private void showdialogSingle() {
        Dialog_CustomeInst = new Dialog_Custom(context, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Act_Main.getDialogCustom(Act_Main.this).dismiss();
                Intent i = new Intent(context, Splash.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
                finish();
                overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
            }
        }, 2);
        Dialog_CustomeInst.setMessag("حساب کاربری شما مسدود شده است");
        Dialog_CustomeInst.setOkText("\u062e\u064c\u0628");
        Dialog_CustomeInst.setTitle("محدودیت دسترسی");
        // Not cancelable, so the user can only leave through the OK button and its restart.
        Dialog_CustomeInst.setCancelable(false);
        Dialog_CustomeInst.show();
    }

    @Override
    public void blockDevice() {
        // Blocked device: does the same file and table cleanup as blockUser, but logs out and
        // restarts at the splash screen at once, without a dialog.
        Permission();

        dbAdapter.open();
        dbAdapter.DELETE_ALL_DATA_TABLE("files");
        dbAdapter.close();
        SetLogOut();
    }

    @Override
    public void SetLogOut() {
        // Clears the login, then starts the splash screen as the root of a new cleared task and
        // finishes this activity.
        sharedPreference.logoutUser();
        Intent i = new Intent(this, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_FROM_BACKGROUND);
        startActivity(i);
        finish();
    }


    @OnClick(R.id.ll_exitaccunt)
    public void ll_exitaccunt() {
        showdialog();
    }

    /**
     * Logout confirmation. OK logs out, restarts at the splash screen in a cleared task and
     * finishes this activity; cancel only dismisses the dialog.
     */
    private void showdialog() {
        Dialog_CustomeInst = new Dialog_Custom(context, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharedPreference.logoutUser();
                Intent i = new Intent(context, Splash.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
                finish();
                overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);

            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Act_Main.getDialogCustom(Act_Main.this).dismiss();
            }
        });
        Dialog_CustomeInst.setTitle("خروج از حساب کاربری");
        Dialog_CustomeInst.setMessag("آیا مایل به خروج از حساب کاربری خود می باشید");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setCancelText("خیر");
        Dialog_CustomeInst.show();
    }

    /**
     * Returns the dialog most recently created on this activity; each show method replaces
     * Dialog_CustomeInst, so handlers dismiss whichever dialog is current.
     */
    public static Dialog_Custom getDialogCustom(Act_Main activity) {
        return activity.Dialog_CustomeInst;
    }

    @OnClick(R.id.ll_mytrain)
    public void ll_mytrain() {
        // Gated item: logged-out users get the login prompt and logged-in users go to their
        // trainings; the favorites, messages, downloads, wallet, settings and profile handlers
        // below follow the same pattern.
        if (!sharedPreference.isLoggedIn()) {
            showdialogin();
        } else {
            Intent i = new Intent(context, Act_MyTrains.class);
            startActivity(i);
        }
    }

    @OnClick(R.id.ll_fav)
    public void ll_fav() {
        if (!sharedPreference.isLoggedIn()) {
            showdialogin();
        } else {
            Intent ii = new Intent(context, Act_Favorite.class);
            startActivity(ii);
        }
    }

    @OnClick(R.id.ll_messageBox)
    public void ll_messageBox() {
        if (!sharedPreference.isLoggedIn()) {
            showdialogin();
        } else {
            // Hides the unread badge before opening messages; onResume shows it again if the
            // stored count is still positive.
            tvCountMessage.clearAnimation();
            tvCountMessage.setVisibility(View.GONE);
            Intent ii = new Intent(context, Act_Message.class);
            startActivity(ii);
        }
    }


    @OnClick(R.id.ll_download)
    public void ll_download() {
        if (!sharedPreference.isLoggedIn()) {
            showdialogin();
        } else {
            Intent ie = new Intent(context, Act_Offline_Train.class);
            startActivity(ie);
        }
    }

    @OnClick(R.id.ll_wallet)
    public void ll_wallet() {
        if (!sharedPreference.isLoggedIn()) {
            showdialogin();
        } else {
            Intent iw = new Intent(Act_Main.this, Act_WalletCharge.class);
            startActivity(iw);
        }
    }

    @OnClick(R.id.ll_login)
    public void ll_login() {
        Intent i = new Intent(Act_Main.this, Act_Login.class);
        startActivity(i);
    }

    @OnClick(R.id.ll_call)
    public void ll_call() {
        Intent in = new Intent(context, Act_Contact_Us.class);
        startActivity(in);
    }

    @OnClick(R.id.ll_Setting)
    public void ll_Setting() {
        if (!sharedPreference.isLoggedIn()) {
            showdialogin();
        } else {
            Intent ic = new Intent(context, Act_Setting.class);
            startActivity(ic);
        }

    }

    @OnClick(R.id.ll_ProfileUser)
    public void ll_ProfileUser() {
        if (!sharedPreference.isLoggedIn()) {
            showdialogin();
        } else {
            Intent ip = new Intent(Act_Main.this, Act_Profile.class);
            startActivity(ip);
        }
    }

    @Override
    public void onBackPressed() {
        // A second back press within the window exits; the first only sets the flag and shows a
        // hint.
        if (backPressedOnce) {
            super.onBackPressed();
            return;
        }
        this.backPressedOnce = true;
        Toast.makeText(this, "برای خروج دکمه بازگشت را دوباره بزنید.", Toast.LENGTH_SHORT).show();
        // Clears the flag after 2000 ms, so two presses more than two seconds apart do not exit.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressedOnce = false;
            }
        }, 2000);
    }


    private void Permission() {
        // Deletes both file directories only when read and write storage permissions are both
        // granted. Otherwise it requests the first missing permission, read before write, and
        // deletes nothing in this call.
        if (checkPermissionReadEx()) {
            if (checkPermissionWriteEx()) {
                deleteDirectory(new File(Global.GET_DIRECTORY_FILE_DELETE));
                deleteDirectory(new File(Global.GET_DIRECTORY_FILE_encrypt));
            } else {
                requestPermissionWriteEx();
            }
        } else {
            requestPermissionReadEx();
        }
    }

    /**
     * Recursively deletes the contents of a directory: subdirectories through recursive calls and
     * files directly. It then deletes the path itself and returns whether that final delete
     * succeeded.
     */
    public boolean deleteDirectory(File path) {
        if (path.exists()) {
            File[] files = path.listFiles();
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    deleteDirectory(files[i]);
                } else {
                    files[i].delete();
                }
            }
        }
        // Also runs for a path that does not exist, in which case it deletes nothing and returns
        // false.
        return (path.delete());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        Toast toast;
        switch (requestCode) {
            case PERMISSION_WRITE_REQUEST_CODE:
                // An empty result array, as when the request is interrupted, is treated the same
                // as a denial; this method only shows a toast and does not retry the deletion.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    toast = Toast.makeText(context, "دسترسی ثبت شد", Toast.LENGTH_SHORT);
                } else {
                    toast = Toast.makeText(context, "دسترسی به نوشتن بر روی کارت حافظه برای برنامه نیاز است", Toast.LENGTH_SHORT);
                }
                toast.show();
                break;
            case PERMISSION_READ_REQUEST_CODE:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    toast = Toast.makeText(context, "دسترسی ثبت شد", Toast.LENGTH_SHORT);
                } else {
                    toast = Toast.makeText(context, "دسترسی به خواندن محتوا از کارت حافظه برای برنامه نیاز است", Toast.LENGTH_SHORT);
                }
                toast.show();
                break;
        }
    }

    //region CHECK PERMISSION READ AND WRITE EXTERNAL STORAGE
    private boolean checkPermissionReadEx() {
        // Returns true only when the read external storage permission is granted.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED)
            return false;
        else
            return true;
    }

    private boolean checkPermissionWriteEx() {
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED)
            return false;
        else
            return true;
    }

    private void requestPermissionWriteEx() {
        // The result comes back asynchronously in onRequestPermissionsResult with this request
        // code.
        ActivityCompat.requestPermissions(this,
                new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                PERMISSION_WRITE_REQUEST_CODE);
    }

    private void requestPermissionReadEx() {
        ActivityCompat.requestPermissions(this,
                new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE},
                PERMISSION_READ_REQUEST_CODE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the badge and reapplies it from the stored count each time the screen returns to
        // the foreground, so the badge matches the latest saved count.
        int message_count=sharedPreference.getMessageCount();
        tvCountMessage.setVisibility(View.GONE);
        tvCountMessage.clearAnimation();
        if(message_count>0){
            initiCountMessage(message_count);
        }


    }

    @Override
    protected void onDestroy() {
        // Removes pending slider advances, so the runnable does not touch the pager after the
        // activity is destroyed.
        if (handler != null)
            handler.removeCallbacks(animateViewPager);
        super.onDestroy();
    }

    public void initiCountMessage(int message_count) {
        // A positive count shows the badge with the count and starts a fresh scale animation; zero
        // or a negative count stops the animation and hides the badge.
        if (message_count > 0) {
            tvCountMessage.setVisibility(View.VISIBLE);
            animScale = AnimationUtils.loadAnimation(this, R.anim.anim_scale);
            tvCountMessage.startAnimation(animScale);
            tvCountMessage.setText(message_count + "");
        } else {
            tvCountMessage.clearAnimation();
            tvCountMessage.setVisibility(View.GONE);
        }
    }


}
