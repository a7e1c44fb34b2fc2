/*
 * Shows a swipeable pager of images whose URLs arrive through the launching Intent. onCreate binds
 * the views and reads the extras, and initSlider hands the URL list to a SlideAdapter, jumps to
 * the requested page and links the circle indicator to the pager. The back icon finishes the
 * activity directly, while the system back button finishes it with a scale transition.
 */
package garvidor.company.dollachang.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.company.dollachang.Component.CirclePageIndicatorr;
import garvidor.company.dollachang.R;
import garvidor.company.dollachang.Slider.SlideAdapter;

public class Act_ShowPic_adpter extends AppCompatActivity {
    @BindView(R.id.indicator_tmain)
    public CirclePageIndicatorr indicator_tmain;
    @BindView(R.id.pager)
    public ViewPager pager;

    public Animation animationGoBottom, animationGoTop;
    public Context contInst;

    public String link;
    public int img_count;
    public int img_position;
    public String type_file;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showpic);
        ButterKnife.bind(this);
        contInst = this;
        SharedPreferences pref = contInst.getSharedPreferences("userlog", 0);
        SharedPreferences pref2 = contInst.getSharedPreferences("setting", 0);
        SharedPreferences.Editor editor_user_info = pref.edit();
        SharedPreferences.Editor editor_setting = pref2.edit();

        Intent intent = getIntent();
        // Absent int extras default to 0, so without "img_position" the pager opens on the first
        // image.
        img_count = intent.getIntExtra("img_count", 0);
        img_position = intent.getIntExtra("img_position", 0);
        // getStringArrayListExtra yields null when "img_url" was not put on the Intent.
        img_list = intent.getStringArrayListExtra("img_url");
        link = intent.getStringExtra("link");
        int status = intent.getIntExtra("status", 0);
        type_file = intent.getStringExtra("type_file");
        int course_id = intent.getIntExtra("course_id", 0);
        int idfile = intent.getIntExtra("idfile", 0);

        // This must run after ButterKnife.bind, because it uses pager and indicator_tmain.
        initSlider(img_list, description_list);

        // The arguments are fromX, toX, fromY, toY: animationGoTop slides a view 180 pixels upward
        // in 300 ms, and animationGoBottom slides it from -180 back to 0.
        animationGoTop = new TranslateAnimation(0, 0, 0, -180);
        animationGoTop.setDuration(300);
        animationGoBottom = new TranslateAnimation(0, 0, -180, 0);
        animationGoBottom.setDuration(300);
    }

    public List<String> img_list ;
    public List<String> description_list ;
    private void initSlider( List<String> img_list, List<String> description_list) {
        // The listener is set on the indicator rather than on the pager.
        indicator_tmain.setOnPageChangeListener(new PageChangeListener());


        pager.setAdapter(new SlideAdapter(contInst, img_list,description_list));
        // ViewPager clamps the index to the adapter's range: with 3 images and img_position 5, the
        // page at index 2 is shown.
        pager.setCurrentItem(img_position);
        indicator_tmain.setViewPager(pager);
    }

    @OnClick(R.id.ivback)
    public void ivback() {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed so the scale-in and scale-out pair replaces the default
        // exit animation.
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    /**
     * Receives page events forwarded by the indicator; every callback is empty, so page changes
     * trigger no extra work.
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



}
