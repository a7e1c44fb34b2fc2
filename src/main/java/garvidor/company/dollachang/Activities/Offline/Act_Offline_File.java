/*
 * Shows the locally stored files of one course in four tabs: pdf, voice, video and all. Each tab
 * is backed by its own fragment, held in a field. onCreate reads the course id and name from the
 * Intent and calls initiTab. initiTab fills the pager adapter, gives the course id to each
 * fragment, links the TabLayout to the pager, sets the icons and a page listener, and then changes
 * the tab fonts. The add order in setupViewPager, the icon array and the switch in onPageSelected
 * must stay aligned by position. The pager opens on the last tab.
 */
package garvidor.company.dollachang.Activities.Offline;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.company.dollachang.Adapters.Item_ViewPager_File;
import garvidor.company.dollachang.Component.ClsSharedPreference;
import garvidor.company.dollachang.Fragments.Offline.Frg_File_All_Offline;
import garvidor.company.dollachang.Fragments.Offline.Frg_File_Pdf_Offline;
import garvidor.company.dollachang.Fragments.Offline.Frg_File_Video_Offline;
import garvidor.company.dollachang.Fragments.Offline.Frg_File_Voice_Offline;
import garvidor.company.dollachang.R;

public class Act_Offline_File extends AppCompatActivity {
    @BindView(R.id.tablayout)
    public TabLayout tablayout;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    @BindView(R.id.tvName)
    public TextView tvName;

    public Context context;
    public String uuid_course, courseName;
    public ClsSharedPreference sharedPreference;


    /**
     * Created with the activity, so the same instances are handed to the pager adapter and reached
     * again from the page listener.
     */
    public Frg_File_All_Offline allFragment = new Frg_File_All_Offline();
    public Frg_File_Video_Offline videoFragment = new Frg_File_Video_Offline();
    public Frg_File_Voice_Offline voiceFragment = new Frg_File_Voice_Offline();
    public Frg_File_Pdf_Offline pdfFragment = new Frg_File_Pdf_Offline();


    /**
     * Indexed by tab position: 0 pdf, 1 voice, 2 video, 3 all, which matches the order fragments
     * are added in setupViewPager.
     */
    public int[] tabIcons = {
            R.drawable.ic_pdf_tab,
            R.drawable.ic_voice_tab,
            R.drawable.ic_video_tab,
            R.drawable.ic_all
    };


    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_file);
        ButterKnife.bind(this);
        context = this;
        sharedPreference = new ClsSharedPreference(context);
        uuid_course = getIntent().getStringExtra("uuid_course");
        courseName = getIntent().getStringExtra("course_name");

        tvName.setText(courseName+"");

        initiTab();
    }

    private void initiTab() {
        // The pager needs its adapter before setupWithViewPager, which creates one tab per page.
        // setupTabIcons then needs those four tabs, since getTabAt returns null for a missing
        // index.
        setupViewPager(viewpager);
        tablayout.setupWithViewPager(viewpager);
        setupTabIcons();
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each time a page is selected, its fragment reloads its list, so a tab's contents
                // refresh on every switch to it.
                switch (position) {
                    case 0:
                        pdfFragment.initList();
                        break;
                    case 1:
                        voiceFragment.initList();
                        break;
                    case 2:
                        videoFragment.initList();
                        break;
                    case 3:
                        allFragment.initList();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Runs last because it walks tab views that exist only once the tabs are set up.
        setCustomFont();
    }


    @Override
    public void onBackPressed() {
        // Uses the same scale animation pair as the back icon.
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    @OnClick(R.id.ivBack)
    public void onClickBack(View view) {
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    private void setupTabIcons() {
        tablayout.getTabAt(0).setIcon(tabIcons[0]);
        tablayout.getTabAt(1).setIcon(tabIcons[1]);
        tablayout.getTabAt(2).setIcon(tabIcons[2]);
        tablayout.getTabAt(3).setIcon(tabIcons[3]);
    }

    private void setupViewPager(ViewPager viewPager) {
        Item_ViewPager_File adapter = new Item_ViewPager_File(getSupportFragmentManager());
        // The titles are fixed Persian labels, and the order of these calls sets positions 0 to 3.
        adapter.addFragments(pdfFragment, "متنی");
        adapter.addFragments(voiceFragment, "صوتی");
        adapter.addFragments(videoFragment, "تصویری");
        adapter.addFragments(allFragment, "همه");

        // Each typed fragment gets the course id and its own type code (pdf 3, voice 2, video 1);
        // the all fragment gets only the id.
        pdfFragment.getId_type_course(uuid_course, 3);
        voiceFragment.getId_type_course(uuid_course, 2);
        videoFragment.getId_type_course(uuid_course, 1);
        allFragment.getId_type_course(uuid_course);

        pdfFragment.getId_type_course(uuid_course, 3);
        voiceFragment.getId_type_course(uuid_course, 2);
        videoFragment.getId_type_course(uuid_course, 1);
        allFragment.getId_type_course(uuid_course);


        viewPager.setAdapter(adapter);
        // Keeps up to two pages on each side alive, so from the all tab at position 3, the pages
        // at 1 and 2 stay created.
        viewpager.setOffscreenPageLimit(2);


        tablayout.setSelectedTabIndicatorHeight(4);
        tablayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));
        tablayout.setTabTextColors(getResources().getColor(R.color.white), getResources().getColor(R.color.white));
        // Opens on the all tab. This happens before initiTab adds the page listener, so this first
        // selection does not call allFragment.initList.
        viewpager.setCurrentItem(3);
    }

    public void setCustomFont() {
        // The TabLayout's first child holds the tab views. Every TextView inside a tab gets the
        // font from assets and a size of 12 sp.
        ViewGroup vg = (ViewGroup) tablayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    // The font file is read from assets again for each tab label.
                    Typeface tf2 = Typeface.createFromAsset(getAssets(), "fonts/yekan.ttf");
                    ((TextView) tabViewChild).setTypeface(tf2);
                    ((TextView) tabViewChild).setTextSize(12);
                }
            }
        }
    }
}
