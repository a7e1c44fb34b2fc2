/*
 * Activity that shows one training item and its paged course list, identified by the "p_uuid"
 * intent extra. onCreate injects the Retrofit API, builds a Training_SinglePresenter and asks it
 * for page 1. The presenter answers through the view callbacks: showWait and removeWait around
 * each request, GetCourse with the item detail and one page of courses, failure callbacks that
 * show a retry panel, SetFavorite after a bookmark toggle, and SetLogOut. Course pages are
 * appended to listinfo, and a scroll listener asks for the next page while the last page came back
 * full. A Handler-posted runnable advances the image slider every five seconds, and a user drag
 * pauses it.
 */
package garvidor.company.dollachang.Activities.Train_Single;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.relex.circleindicator.CircleIndicator;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.company.dollachang.Activities.Comments.Act_Comments;
import garvidor.company.dollachang.Activities.Intruduse.Act_Introduce_List;
import garvidor.company.dollachang.Activities.Login.Act_Login;
import garvidor.company.dollachang.Activities.Splash.Splash;
import garvidor.company.dollachang.Adapters.Adapter_Courses_OneByOne;
import garvidor.company.dollachang.Component.ClsSharedPreference;
import garvidor.company.dollachang.Component.Dialog_Custom;
import garvidor.company.dollachang.Component.EndlessRecyclerOnScrollListener;
import garvidor.company.dollachang.Component.Global;
import garvidor.company.dollachang.Component.RichText;
import garvidor.company.dollachang.Dialog.Dialog_Peyment;
import garvidor.company.dollachang.Models.Obj_Data;
import garvidor.company.dollachang.Models.Ser_Favorite_Store;
import garvidor.company.dollachang.Models.Ser_Products_Detail;
import garvidor.company.dollachang.Models.Ser_Slider;
import garvidor.company.dollachang.Network.RetrofitApiInterface;
import garvidor.company.dollachang.R;
import garvidor.company.dollachang.Slider.ImageSlideAdapter;
import garvidor.company.dollachang.Srtuctures.UnauthorizedView;

/**
 * The presenter calls this activity both as Training_SingleView for content and as
 * UnauthorizedView for SetLogOut.
 */
public class Act_Training_Single extends AppCompatActivity implements Training_SingleView, UnauthorizedView {

    @BindView(R.id.pv_loadingbt)
    public ProgressView pv_loadingbt;
    @BindView(R.id.iv_background)
    public ImageView iv_background;
    @BindView(R.id.iv_train)
    public ImageView iv_train;
    @BindView(R.id.rlMain)
    public RelativeLayout rlMain;
    @BindView(R.id.llbutton_toggle)
    public LinearLayout button_toggle;
    /**
     * Set in onCreate and returned by getInstance, so it holds the most recently created instance
     * of this screen.
     */
    public static Act_Training_Single act_training_single;
    @BindView(R.id.rv_list_course)
    public RecyclerView rv_list_course;
    @BindView(R.id.tv_price)
    public TextView tv_price;
    @BindView(R.id.tvNotItem)
    public TextView tvNotItem;
    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.rl_payment)
    public RelativeLayout rl_payment;
    @BindView(R.id.ll_desc)
    public LinearLayout ll_desc;
    @BindView(R.id.rl_center)
    public RelativeLayout rl_center;
    @BindView(R.id.iv_fav)
    public ImageView iv_fav;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    //----slider
    @BindView(R.id.view_pager_slider)
    public ViewPager mViewPager;
    @BindView(R.id.indicator)
    public CircleIndicator indicator;
    /**
     * Line count of the laid-out description, measured in a posted runnable in GetCourse, which
     * uses it to decide whether the expand toggle is shown.
     */
    public int lineCount = 0;
    /**
     * Number of the last page asked for; 1 marks a first load, which showWait uses to choose the
     * full-screen loader over the bottom progress bar.
     */
    public int current_paging = 1;
    /**
     * True when the last page came back full, so another page may exist; GetCourse reads the old
     * value to choose between attaching the adapter and notifying it.
     */
    public boolean mHaveMoreDataToLoad = false;
    /**
     * When 1, tv_add opens the introduce list instead of showing a message.
     */
    public int introduceStatus;
    public int introduceCount;
    /**
     * Bookmark state from the detail, where 1 means bookmarked and selects the white heart icon.
     */
    public int isFav;
    @BindView(R.id.tvexpandview)
    public TextView tvbutton_toggle;
    public Adapter_Courses_OneByOne adapter_courses_onebyone;
    public List<Obj_Data> listinfo;

    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.pb_fav)
    public AVLoadingIndicatorView pb_fav;
    @BindView(R.id.rt_desc)
    public RichText rt_desc;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    @BindView(R.id.rlLp_slider)
    public RelativeLayout rlLp_slider;
    public Global.RtlGridLayoutManager gLayoutManager;
    public LinearLayoutManager mLayoutManager;
    public ClsSharedPreference sharedPreference;
    public Context contInst;
    public Training_SinglePresenter training_singlePresenter;
    public String p_uuid;
    public Dialog_Custom Dialog_CustomeInst;
    public List<Ser_Slider> listSlider;
    /**
     * Price string from the server, matched in GetCourse and tv_add: "0" is free, "-1" hides price
     * and payment, "-2" is already paid, and any other value is an amount shown in toman with the
     * payment button.
     */
    public String price;
    /**
     * Value from the detail that is handed to the course adapter and forwarded to the payment
     * screen.
     */
    public int continuous;

    public Act_Training_Single() {
    }

    /**
     * Returns null until some instance has run onCreate.
     */
    public static Act_Training_Single getInstance() {
        return act_training_single;
    }

    @Override
    public void attachBaseContext(Context base) {
        // Wraps the base context with Calligraphy so its font handling applies to this activity's
        // views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(base));
    }

    /**
     * Sizes the slider container, installs the pager adapter and indicator, and starts autoplay.
     * If Global.getSizeScreen returns 1080, the height becomes 1080 / 2 + 30 = 570. It is called
     * again by GetCourse for each page, and runnable removes the old callbacks each time.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initSlider(List<Ser_Slider> listSlider) {
        ViewGroup.LayoutParams mParam1 = rlLp_slider.getLayoutParams();
        mParam1.height = Global.getSizeScreen(contInst) / 2 + 30;
        rlLp_slider.setLayoutParams(mParam1);
        new ImageSlideAdapter(contInst, listSlider, "training").registerDataSetObserver(indicator.getDataSetObserver());
        mViewPager.setOnPageChangeListener(new PageChangeListener());
        mViewPager.setOnTouchListener((v, event) -> {
            // Stops parent views from taking the gesture, so horizontal swipes reach the pager
            // instead of scrolling the page.
            v.getParent().requestDisallowInterceptTouchEvent(true);

            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // On the first move of a drag, autoplay is halted once and its pending
                    // callback is dropped.
                    if (handler != null && !stopSliding) {
                        stopSliding = true;
                        handler.removeCallbacks(animateViewPager);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // On release, autoplay resumes after the longer ten-second delay so the user
                    // can look at the chosen slide.
                    if (listSlider != null && listSlider.size() != 0) {
                        stopSliding = false;
                        runnable(listSlider.size());
                        handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY_USER_VIEW);
                    }
                    break;
            }
            // Returning false lets the ViewPager still process the touch and page normally.
            return false;
        });
        mViewPager.setAdapter(new ImageSlideAdapter(contInst, listSlider, "training"));
        indicator.setViewPager(mViewPager);
        // listSlider must be non-null here, since its size sets the wrap-around point of the
        // autoplay runnable.
        runnable(listSlider.size());
        handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
    }

    /**
     * Login prompt used by every action that needs a session: OK dismisses the dialog and opens
     * the login screen, and Cancel only dismisses it.
     */
    private void showdialogin() {
        Dialog_CustomeInst = new Dialog_Custom(contInst, v -> {
            Dialog_CustomeInst.dismiss();
            startActivity(new Intent(contInst, Act_Login.class));
        }, v -> {
            Dialog_CustomeInst.dismiss();
        });
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    /**
     * Called once per page. It refills the header, slider, bookmark icon, price and description
     * each time, then appends the page's courses. Example: with perPage 10, a page of 10 sets
     * mHaveMoreDataToLoad to true, and a page of 7 sets it to false.
     */
    @Override
    public void GetCourse(Ser_Products_Detail body) {
        continuous = body.getDetail().getContinuous();
        rlMain.setVisibility(View.VISIBLE);
        tv_title.setText(body.getDetail().getTitle());
        listSlider = body.getSliders();
        initSlider(listSlider);
        introduceStatus = body.getDetail().getIntroduce_status();
        introduceCount = body.getDetail().getIntroduce_count();
        isFav = body.getDetail().getBookmark();
        if (isFav == 1) {
            iv_fav.setImageDrawable(contInst.getResources().getDrawable(R.drawable.ic_fav_white));
        } else {
            iv_fav.setImageDrawable(contInst.getResources().getDrawable(R.drawable.ic_fav));
        }
        price = body.getDetail().getPrice();
        // The special price codes are matched as exact strings, so "0" counts as free but "0.0"
        // would be shown as an amount.
        switch (price) {
            case "0":
                tv_price.setVisibility(View.VISIBLE);
                tv_price.setText("رایگان");
                rl_payment.setVisibility(View.GONE);
                break;
            case "-1":
                tv_price.setVisibility(View.GONE);
                rl_payment.setVisibility(View.GONE);
                break;
            case "-2":
                tv_price.setVisibility(View.VISIBLE);
                tv_price.setText("پرداخت شده");
                rl_payment.setVisibility(View.GONE);
                break;
            default:
                tv_price.setText(price + " تومان");
                rl_payment.setVisibility(View.VISIBLE);
                tv_price.setVisibility(View.VISIBLE);
                break;
        }
        // An empty description hides the whole description block and its toggle.
        if (body.getDetail().getDescription().equals("")) {
            ll_desc.setVisibility(View.GONE);
        } else {
            rt_desc.setRichText(body.getDetail().getDescription() + "");
            // Posted so it runs after layout, when getLayout can return the wrapped lines. One to
            // four lines hide the toggle, while zero lines or five or more show it.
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
        // Pages add up in listinfo; only initi_list_onebyone, which makes a new list, or onResume,
        // which clears it, start it over.
        listinfo.addAll(body.getData());
        adapter_courses_onebyone.setData(listinfo, continuous);
        if (listinfo.size() == 0) {
            tvNotItem.setVisibility(View.VISIBLE);
        } else tvNotItem.setVisibility(View.GONE);
        // After initi_list_onebyone the flag is false, so the first page attaches the fresh
        // adapter; later pages arrive with the flag still true and only refresh it.
        if (!mHaveMoreDataToLoad) {
            rv_list_course.setAdapter(adapter_courses_onebyone);
        } else {
            adapter_courses_onebyone.notifyDataSetChanged();
        }
        // A short page, or an empty one, ends paging, so onLoadMore sends no further requests.
        if (body.getData().size() == body.getMeta().getPerPage()) {
            mHaveMoreDataToLoad = true;
        } else {
            mHaveMoreDataToLoad = false;
        }
    }

    /**
     * Acts only on a successful response. It records a favourite change in preferences and sets
     * the icon and toast from the bookmark value returned, not from the old state.
     */
    @Override
    public void SetFavorite(Ser_Favorite_Store body) {
        if (body.isStatus()) {
            sharedPreference.setfav_train(true);
            if (body.getBookmark() == 1) {
                iv_fav.setImageDrawable(contInst.getResources().getDrawable(R.drawable.ic_fav_white));
                Toast.makeText(contInst, "به لیست علاقه مندی ها اضافه شد", Toast.LENGTH_SHORT).show();
            } else {
                iv_fav.setImageDrawable(contInst.getResources().getDrawable(R.drawable.ic_fav));
                Toast.makeText(contInst, "از لیست علاقه مندی ها حذف شد", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    @Override
    public void SetLogOut() {
        // Clears the stored session and restarts at the splash screen in a cleared task, so Back
        // cannot return to this screen.
        sharedPreference.logoutUser();
        Intent intent = new Intent(Act_Training_Single.this, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    /**
     * Both retry controls reload the list from page 1.
     */
    @OnClick({R.id.tvAll_2, R.id.tvAll_tryconnection})
    public void clicktvAll_tryconnection() {
        initi_list_onebyone();
    }

    /**
     * Shows the retry panel, whose buttons call initi_list_onebyone.
     */
    @Override
    public void onServerFailure(Ser_Products_Detail body) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailureFav(Ser_Favorite_Store body) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    /**
     * Sets up RichText animation timing and the expand toggle.
     */
    public void initExpandView() {
        rt_desc.setAnimationDuration(1000L);
        rt_desc.setInterpolator(new OvershootInterpolator());
        rt_desc.setExpandInterpolator(new OvershootInterpolator());
        rt_desc.setCollapseInterpolator(new OvershootInterpolator());

        button_toggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rt_desc.toggle();
                tvbutton_toggle.setText(rt_desc.isExpanded() ? R.string.cloaseloadmoretext : R.string.loadmoretext);
            }
        });
        // This listener is the one in effect, since a view keeps only the last click listener set;
        // it expands or collapses the text and swaps the label and arrow to match.
        button_toggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
            public void onExpand(RichText richText) {
            }

            @Override
            public void onCollapse(RichText richText) {
            }
        });
    }

    /**
     * Resets paging, the adapter and the list, then asks for page 1 and installs the scroll pager.
     * Offline, it only shows the no-network panel.
     */
    public void initi_list_onebyone() {
        if (Global.NetworkConnection()) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            adapter_courses_onebyone = new Adapter_Courses_OneByOne(contInst);
            listinfo = new ArrayList<>();
            mLayoutManager = new LinearLayoutManager(contInst, RecyclerView.VERTICAL, false);
            rv_list_course.setHasFixedSize(true);
            rv_list_course.setNestedScrollingEnabled(false);
            rv_list_course.setLayoutManager(mLayoutManager);
            // Clears both purchase flags as the list is asked for, so onResume does not ask again
            // (a screen opened after a purchase would otherwise load page 1 twice and show it twice).
            sharedPreference.setBuycourse(false);
            sharedPreference.setBuytrain(false);
            training_singlePresenter.get_list_course(sharedPreference.get_api_token(), sharedPreference.get_uuid(), p_uuid, 1);
            // Removing earlier listeners keeps repeated calls from stacking pagers that would each
            // request the next page.
            rv_list_course.clearOnScrollListeners();
            rv_list_course.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    // Advances its own counter on every load-more event and ignores current_page.
                    // Example: page 1 was full, so this bumps current_paging to 2 and requests
                    // page 2; once a short page arrives, later events still increment the counter
                    // but send nothing.
                    current_paging = current_paging + 1;
                    if (mHaveMoreDataToLoad) {
                        training_singlePresenter.get_list_course(sharedPreference.get_api_token(), sharedPreference.get_uuid(), p_uuid, current_paging);
                    }
                }
            });
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends a bookmark request with the constant 1 when logged in and online. Offline shows a
     * toast, and without a session the login prompt appears.
     */
    @OnClick(R.id.iv_fav)
    public void iv_fav() {
        if (sharedPreference.isLoggedIn()) {
            if (Global.NetworkConnection()) {
                training_singlePresenter.set_favotite(sharedPreference.get_api_token(), sharedPreference.get_uuid(), p_uuid, 1);
            } else {
                Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
            }
        } else {
            showdialogin();
        }
    }

    /**
     * Opens the payment screen with the item id, the type "training" and the continuous value;
     * without a session it shows the login prompt.
     */
    @OnClick(R.id.rl_payment)
    public void onClickPayment() {
        if (sharedPreference.isLoggedIn()) {
            Intent intent = new Intent(contInst, Dialog_Peyment.class);
            intent.putExtra("uuid_value", p_uuid);
            intent.putExtra("type_param", "training");
            intent.putExtra("continuous", continuous);
            startActivity(intent);
        } else {
            showdialogin();
        }
    }

    /**
     * Order matters: views are bound before use, injection fills retrofitApiInterface before the
     * presenter is built with it, and p_uuid is read before initi_list_onebyone sends it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_single);
        ButterKnife.bind(this);
        contInst = this;
        act_training_single = Act_Training_Single.this;
        sharedPreference = new ClsSharedPreference(contInst);
        ((Global) getApplication()).getGitHubComponent().inject_train_single(this);
        // Built after injection, since it takes retrofitApiInterface as a constructor argument.
        training_singlePresenter = new Training_SinglePresenter(retrofitApiInterface, this, this);
        p_uuid = getIntent().getStringExtra("p_uuid");
        initi_list_onebyone();
        initExpandView();
        setsize();
    }

    /**
     * Network-level failure shows a toast and the retry panel.
     */
    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailureFav(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    /**
     * Reloads from page 1 only when a purchase flag is set.
     */
    @Override
    public void onResume() {
        super.onResume();
        // A purchase sets the buy-course or buy-training flag. The list is then rebuilt from page 1,
        // and initi_list_onebyone clears the flags again.
        if (sharedPreference.getBuycourse() || sharedPreference.getBuytrain()) {
            if (listinfo != null) {
                listinfo.clear();
            }
            initi_list_onebyone();
        }
    }

    /**
     * Removes the pending slider step so the runnable does not keep reposting and moving the pager
     * after destruction.
     */
    @Override
    public void onDestroy() {
        if (handler != null) {
            handler.removeCallbacks(animateViewPager);
        }
        super.onDestroy();
    }

    //*** init & supports methods for slider
    // ViewPager Animating
    public Handler handler;
    /**
     * Current autoplay step. runnable replaces it, and initSlider and onDestroy cancel it.
     */
    public Runnable animateViewPager;
    /**
     * Delays in milliseconds: 5000 between automatic advances, and the next constant gives 10000
     * after a user releases the pager.
     */
    public final long ANIM_VIEWPAGER_DELAY = 5000;
    public final long ANIM_VIEWPAGER_DELAY_USER_VIEW = 10000;
    /**
     * Set during a drag; a true value makes the runnable skip its step and stop reposting.
     */
    public boolean stopSliding = false;

    /**
     * Rebuilds the handler and step after cancelling the previous one, so only one posting chain
     * runs. Example with size 3: items go 0, 1, 2, then back to 0 without animation, reposting
     * every five seconds. The caller must post the first run.
     */
    public void runnable(final int size) {
        if (handler != null) {
            handler.removeCallbacks(animateViewPager);
        }
        handler = new Handler();
        animateViewPager = new Runnable() {
            public void run() {
                if (!stopSliding) {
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

    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int pixelsOffset) {
        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * Sizes the header block from the screen size. With a value of 1080: rl_center becomes 570 by
     * 570, iv_background 570 by 275 (570 / 2 - 10), and iv_train 216 by 216.
     */
    public void setsize() {
        ViewGroup.LayoutParams mParam3 = rl_center.getLayoutParams();
        mParam3.width = (Global.getSizeScreen(contInst) / 2) + 30;
        mParam3.height = (Global.getSizeScreen(contInst) / 2) + 30;
        rl_center.setLayoutParams(mParam3);

        ViewGroup.LayoutParams mParam2 = iv_background.getLayoutParams();
        mParam2.width = (Global.getSizeScreen(contInst) / 2) + 30;
        mParam2.height = ((Global.getSizeScreen(contInst) / 2) + 30) / 2 - 10;
        iv_background.setLayoutParams(mParam2);

        ViewGroup.LayoutParams mParam = iv_train.getLayoutParams();
        mParam.width = Global.getSizeScreen(contInst) / 5;
        mParam.height = Global.getSizeScreen(contInst) / 5;
        iv_train.setLayoutParams(mParam);

        // The cast needs rl_center's parent to be a RelativeLayout. The negative top margin,
        // -(1080 / 4 + 15) = -285 for 1080, pulls the block up over the view above it.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rl_center.getLayoutParams();
        int deptcount = Global.getSizeScreen(contInst) / 4;
        deptcount = deptcount + 15;
        params.setMargins(0, -deptcount, 0, 0);
        rl_center.setLayoutParams(params);
    }

    /**
     * INVISIBLE keeps the icon's space in the layout, so the spinner swap does not shift nearby
     * views.
     */
    @Override
    public void showWaitFav() {
        pb_fav.setVisibility(View.VISIBLE);
        iv_fav.setVisibility(View.INVISIBLE);
    }

    @Override
    public void removeWaitFav() {
        pb_fav.setVisibility(View.INVISIBLE);
        iv_fav.setVisibility(View.VISIBLE);
    }

    /**
     * For a logged-in user: introduceStatus 1 opens the introduce list; otherwise the price codes
     * "-2", "0" and "-1" give a toast, with a different one for "-2" when introduceCount is 0. Any
     * other price shows a third message.
     */
    @OnClick(R.id.tv_add)
    public void tv_add() {
        if (sharedPreference.isLoggedIn()) {
            if (introduceStatus == 1) {
                Intent intent = new Intent(contInst, Act_Introduce_List.class);
                intent.putExtra("p_uuid", p_uuid);
                contInst.startActivity(intent);
            } else if (price.equals("-2") || price.equals("0") || price.equals("-1")) {
                if (introduceCount == 0 && price.equals("-2")) {
                    Toast.makeText(contInst, "این دوره اشتراکی نمی باشد", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(contInst, "نمی توانید به شخصه دیگری دسترسی دهید", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(contInst, "\u0627\u0628\u062a\u062f\u0627 \u0628\u0627\u064a\u062f \u062f\u0648\u0631\u0647 \u0631\u0627 \u062e\u0631\u064a\u062f\u0627\u0631\u06cc \u0643\u0646\u064a\u062f", Toast.LENGTH_SHORT).show();
            }
        } else {
            showdialogin();
        }
    }

    /**
     * Opens comments for this item when logged in, otherwise the login prompt.
     */
    @OnClick(R.id.tv_comments)
    public void tv_comments() {
        if (sharedPreference.isLoggedIn()) {
            Intent intent = new Intent(contInst, Act_Comments.class);
            intent.putExtra("p_uuid", p_uuid);
            contInst.startActivity(intent);
        } else {
            showdialogin();
        }
    }

    /**
     * On page 1 the content is hidden behind the full-screen loader; on later pages the content
     * stays visible and only the bottom progress bar shows.
     */
    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        if (current_paging == 1) {
            rlMain.setVisibility(View.GONE);
            rlLoading.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.GONE);
        } else {
            rlMain.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.VISIBLE);
            rlLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Hides every wait, retry and no-network panel and shows the content, whichever page was
     * loading.
     */
    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlMain.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }
}
