/*
 * Shows one training category: an image slider that moves on by itself, the category title, a
 * description that can expand and collapse, and a paged list of items loaded from the server.
 * onCreate binds the views, injects the API interface, builds a Category_TrainPresenter and reads
 * the category id from the "p_uuid" intent extra, and then initi_list requests page 1. The
 * presenter reports back through the CategoryTrainView callbacks (showWait, removeWait,
 * GetCategory and the two failure calls) and through SetLogOut. The paging state in
 * current_paging, mHaveMoreDataToLoad and listinfo is shared by initi_list, the scroll listener,
 * showWait and GetCategory. Auto-sliding is driven by handler, animateViewPager and stopSliding,
 * which runnable rebuilds.
 */
package garvidor.company.dollachang.Activities.Category_Train;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rey.material.widget.ProgressView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.relex.circleindicator.CircleIndicator;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.company.dollachang.Activities.Login.Act_Login;
import garvidor.company.dollachang.Activities.Splash.Splash;
import garvidor.company.dollachang.Adapters.Adapter_category;
import garvidor.company.dollachang.Component.ClsSharedPreference;
import garvidor.company.dollachang.Component.Dialog_Custom;
import garvidor.company.dollachang.Component.EndlessRecyclerOnScrollListener;
import garvidor.company.dollachang.Component.Global;
import garvidor.company.dollachang.Component.RichText;
import garvidor.company.dollachang.Models.Obj_Data;
import garvidor.company.dollachang.Models.Ser_Products_Detail;
import garvidor.company.dollachang.Models.Ser_Slider;
import garvidor.company.dollachang.Network.RetrofitApiInterface;
import garvidor.company.dollachang.R;
import garvidor.company.dollachang.Slider.ImageSlideAdapter;
import garvidor.company.dollachang.Srtuctures.UnauthorizedView;

public class Act_Category_Train extends AppCompatActivity implements CategoryTrainView, UnauthorizedView {
    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    @BindView(R.id.rv_list_category)
    public RecyclerView rv_list_category;
    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.rlMain)
    public RelativeLayout rlMain;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;

    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;

    @BindView(R.id.rt_desc)
    public RichText rt_desc;
    @BindView(R.id.tvNotItem)
    public TextView tvNotItem;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.pv_loadingbt)
    public ProgressView pv_loadingbt;

    @BindView(R.id.rlLp_slider)
    public RelativeLayout rlLp_slider;
    @BindView(R.id.view_pager_slider)
    public ViewPager mViewPager;
    @BindView(R.id.indicator)
    public CircleIndicator indicator;

    @BindView(R.id.tvexpandview)
    public TextView tvbutton_toggle;
    @BindView(R.id.llbutton_toggle)
    public LinearLayout button_toggle;
    @BindView(R.id.ll_desc)
    public LinearLayout ll_desc;

    /**
     * Number of laid-out lines in the description. GetCategory sets it after layout, and a value
     * from 1 to 4 hides the expand toggle.
     */
    public int lineCount = 0;

    public Category_TrainPresenter category_trainPresenter;

    public Adapter_category adapter_category;
    public Context contInst;

    public ClsSharedPreference sharedPreference;
    public static Act_Category_Train act_category_train;

    /**
     * Category id from the "p_uuid" intent extra, sent with every page request. getStringExtra
     * gives null when the extra is absent.
     */
    public String p_uuid;

    public LinearLayoutManager mLayoutManager;
    /**
     * Page number of the latest request. A value of 1 means the first load, and showWait uses that
     * to choose the full-screen loader over the bottom spinner.
     */
    public int current_paging = 1;

    /**
     * False until a page arrives. In GetCategory, false means "attach the adapter" and true means
     * "just notify it". After each page it becomes true only when the page came back full.
     */
    public boolean mHaveMoreDataToLoad = false;


    /**
     * Collects the items of every page loaded so far. initi_list replaces it with a new empty
     * list.
     */
    public List<Obj_Data> listinfo;
    public List<Ser_Slider> listSlider;

    public int isFav;

    public Dialog_Custom Dialog_CustomeInst;

    public int continuous;

    /**
     * Wraps the base context with Calligraphy so that its font setup applies to the views this
     * activity inflates.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @OnClick(R.id.ivback)
    public void back() {
        finish();
    }

    /**
     * Sizes the slider to half of Global.getSizeScreen plus 30, so a value of 1920 gives a height
     * of 990. It then attaches the touch handling, adapter and indicator and starts auto-sliding
     * after ANIM_VIEWPAGER_DELAY. listSlider must be non-null, because its size is read at the
     * end.
     */
    private void initSlider(final List<Ser_Slider> listSlider) {
        ViewGroup.LayoutParams relativeParams = rlLp_slider.getLayoutParams();
        relativeParams.height = (Global.getSizeScreen(contInst) / 2) + 30;
        rlLp_slider.setLayoutParams(relativeParams);
        ImageSlideAdapter adapter = new ImageSlideAdapter(contInst, listSlider, "training");
        adapter.registerDataSetObserver(indicator.getDataSetObserver());
        mViewPager.setOnPageChangeListener(new PageChangeListener());
        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Stops the parent from intercepting, so horizontal swipes reach the pager and not
                // an enclosing scroll container.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // A move pauses auto-sliding and drops the pending step. Lifting the finger
                // rebuilds the runnable and resumes after the longer
                // ANIM_VIEWPAGER_DELAY_USER_VIEW, but only when there are slides.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        if (listSlider == null || listSlider.size() == 0) {

                        } else {
                            stopSliding = false;
                            runnable(listSlider.size());
                            handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY_USER_VIEW);

                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (handler != null && !stopSliding) {
                            stopSliding = true;
                            handler.removeCallbacks(animateViewPager);

                        }
                        break;
                }
                // Returning false leaves the touch unconsumed, so the ViewPager still performs the
                // swipe itself.
                return false;
            }
        });
        mViewPager.setAdapter(new ImageSlideAdapter(contInst, listSlider, "training"));
        indicator.setViewPager(mViewPager);
        runnable(listSlider.size());
        handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
    }

    /**
     * Builds the custom dialog. Its OK action closes the dialog and opens Act_Login, and its
     * cancel action only closes it.
     */
    private void showdialogin() {
        Dialog_CustomeInst = new Dialog_Custom(contInst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
                Intent i = new Intent(contInst, Act_Login.class);
                startActivity(i);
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
     * Handles a 200 response for any page. It rebuilds the slider from that response, appends the
     * page's items, sets the title and shows the empty label only when no item has been loaded
     * across all pages.
     */
    @Override
    public void GetCategory(Ser_Products_Detail categories) {
        listSlider = categories.getSliders();
        initSlider(listSlider);


        listinfo.addAll(categories.getData());
        adapter_category.setData(listinfo);
        tv_title.setText(categories.getDetail().getTitle());
        if (listinfo.size() == 0) {
            tvNotItem.setVisibility(View.VISIBLE);
        } else {
            tvNotItem.setVisibility(View.GONE);
        }


        // The check runs before mHaveMoreDataToLoad is updated below. On page 1 the flag is still
        // false from initi_list, so the new adapter is attached. A later page is only requested
        // when the flag was true, so that path just notifies.
        if (!mHaveMoreDataToLoad)
            rv_list_category.setAdapter(adapter_category);
        else
            adapter_category.notifyDataSetChanged();
        // With 10 items and 10 per page the flag becomes true and scrolling may fetch the next
        // page. With 7 items it becomes false and paging stops.
        mHaveMoreDataToLoad = categories.getData().size() == categories.getMeta().getPerPage();

        // An empty description hides the whole description block. Otherwise the text is rendered
        // as rich text.
        if (categories.getDetail().getDescription().equals("")) {
            ll_desc.setVisibility(View.GONE);
        } else {
            rt_desc.setRichText("" + categories.getDetail().getDescription());

            // The line count is only known after the view has been laid out, hence post. A count
            // from 1 to 4 hides the toggle, while 0 or 5 and more keep it visible.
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

    }

    /**
     * Called by the presenter on HTTP 203. It clears the stored session, starts Splash in a new
     * task that clears the back stack, and then finishes.
     */
    @Override
    public void SetLogOut() {
        sharedPreference.logoutUser();
        Intent i = new Intent(Act_Category_Train.this, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(i);
        finish();
    }

    /**
     * The no-connection button and the retry button both restart loading from page 1.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void clicktvAll_tryconnection() {
        initi_list();
    }

    /**
     * Sets the description's expand and collapse animation to 1 second with an overshoot, and
     * binds the toggle.
     */
    public void initExpandView() {
        rt_desc.setAnimationDuration(1000L);

        // set interpolators for both expanding and collapsing animations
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


        // bind toggle button
        button_toggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Collapsing switches the label to the load-more text with a down arrow. Expanding
                // switches it to the close text with an up arrow.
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

        // set callback for changes
        rt_desc.setOnExpandListener(new RichText.OnExpandListener() {
            @Override
            public void onExpand(RichText view) {
            }

            @Override
            public void onCollapse(RichText view) {
            }
        });

    }

    /**
     * With a connection, resets paging to page 1 with a fresh adapter, list and layout manager,
     * requests page 1 and installs the endless-scroll listener. Without a connection it only shows
     * the no-wifi panel.
     */
    public void initi_list() {
        if (Global.NetworkConnection()) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;

            adapter_category = new Adapter_category(contInst, 1);
            listinfo = new ArrayList<>();
            mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
            rv_list_category.setHasFixedSize(true);
            // Keeps the list out of nested scrolling with any enclosing scroll container.
            rv_list_category.setNestedScrollingEnabled(false);
            rv_list_category.setLayoutManager(mLayoutManager);

            // The presenter calls showWait at once. Since current_paging is 1, this hides the
            // content behind the full-screen loader.
            category_trainPresenter.get_list_category(sharedPreference.get_api_token(), sharedPreference.get_uuid(), p_uuid, 1);

            // Clearing first stops repeated retries from stacking listeners, each of which would
            // request pages.
            rv_list_category.clearOnScrollListeners();
            rv_list_category.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {

                    // The counter goes up on every onLoadMore callback, but a request is made only
                    // when the previous page was full. After a full page 1, reaching the end
                    // requests page 2.
                    current_paging++;
                    if (mHaveMoreDataToLoad) {
                        category_trainPresenter.get_list_category(sharedPreference.get_api_token(), sharedPreference.get_uuid(), p_uuid, current_paging);
                    }

                }
            });

        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * ButterKnife.bind must follow setContentView, and injection must come before the presenter is
     * built, because the presenter is handed retrofitApiInterface.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_train);
        ButterKnife.bind(this);

        contInst = this;
        sharedPreference = new ClsSharedPreference(contInst);

        ((Global) getApplication()).getGitHubComponent().inject_category_train(this);
        category_trainPresenter = new Category_TrainPresenter(retrofitApiInterface, this, this);

        p_uuid = getIntent().getStringExtra("p_uuid");


        initi_list();

        initExpandView();
    }

    @Override
    public void onDestroy() {
        // Drops the pending slide step so the runnable stops driving the pager once the activity
        // is gone.
        if (handler != null) handler.removeCallbacks(animateViewPager);
        super.onDestroy();
    }

    /**
     * Hides both error panels. Page 1 swaps the content for the full-screen loader. Later pages
     * keep the list visible and show the bottom spinner pv_loadingbt.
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
     * The presenter calls this before handling any outcome, so every result leaves the main
     * content visible with no spinner. The failure handlers then show the retry panel on top.
     */
    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);

        rlMain.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    /**
     * Covers request errors such as no network. The message argument is not shown; a generic toast
     * is used instead.
     */
    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }


    /**
     * Reached for any HTTP code other than 200 and 203.
     */
    @Override
    public void onServerFailure(Ser_Products_Detail response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }


    /**
     * All three callbacks are empty, so page changes trigger nothing here.
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {


        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

        }
    }

    /**
     * True while the user is dragging. In that state animateViewPager neither moves the pager nor
     * reschedules itself.
     */
    public boolean stopSliding = false;
    public Runnable animateViewPager;
    public Handler handler;
    /**
     * Both delays are in milliseconds for Handler.postDelayed: 5 s between automatic slides and 10
     * s after a touch ends.
     */
    public final long ANIM_VIEWPAGER_DELAY = 5000;
    public final long ANIM_VIEWPAGER_DELAY_USER_VIEW = 10000;

    /**
     * Cancels any step pending on the old handler, then creates a new Handler and a step bound to
     * size. Each step wraps from the last index to 0 without animation, or otherwise
     * smooth-scrolls to the next page, and then re-posts itself. With size 3 the pages go 0, 1, 2,
     * 0.
     */
    public void runnable(final int size) {
        if (handler != null) handler.removeCallbacks(animateViewPager);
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

}
