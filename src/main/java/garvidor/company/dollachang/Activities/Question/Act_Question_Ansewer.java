/*
 * Hosts a two-page question screen inside a NonSwipeableViewPager, with one page from Frg_Question
 * and one from Frg_Myquestion, both given the p_uuid intent extra. Pages change through the two
 * tab buttons. Clicking a tab moves the pager and restyles the tabs. The first time a tab is
 * clicked since the activity was created, it also asks that tab's fragment to load its list.
 * Whether a tab has loaded is kept in ClsSharedPreference flags, which onCreate resets to false.
 */
package garvidor.company.dollachang.Activities.Question;

import app.util.ViewHelper;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.company.dollachang.Adapters.ViewPager_Single;
import garvidor.company.dollachang.Component.ClsSharedPreference;
import garvidor.company.dollachang.Component.NonSwipeableViewPager;
import garvidor.company.dollachang.Fragments.Question.Frg_Myquestion;
import garvidor.company.dollachang.Fragments.Question.Frg_Question;
import garvidor.company.dollachang.R;

public class Act_Question_Ansewer extends AppCompatActivity {


    public Context contInst;

    @BindView(R.id.rl_question)
    public RelativeLayout rl_question;
    @BindView(R.id.iv_question)
    public ImageView iv_question;
    @BindView(R.id.tv_question)
    public TextView tv_question;
    @BindView(R.id.rl_myquestion)
    public RelativeLayout rl_myquestion;
    @BindView(R.id.iv_myquestion)
    public ImageView iv_myquestion;
    @BindView(R.id.tv_myquestion)
    public TextView tv_myquestion;
    @BindView(R.id.viewpager)
    public NonSwipeableViewPager viewpager;




    /**
     * Both fragments are created with the activity so that initiFragments can hand them p_uuid
     * before the pager attaches them.
     */
    public Frg_Question frgQuestion = new Frg_Question();
    public Frg_Myquestion frgMyquestion = new Frg_Myquestion();
    public String p_uuid;
    public ClsSharedPreference sharedPreference;

    /**
     * Wrapping the base context with Calligraphy lets the views this activity inflates use its
     * configured fonts.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_ansewer);
        ButterKnife.bind(this);

        contInst = this;

        sharedPreference = new ClsSharedPreference(contInst);
        // The load flags live in shared preferences, so they are cleared on every creation; flags
        // left over from an earlier visit would otherwise stop the tabs from loading their lists.
        sharedPreference.set_frg_question(false);
        sharedPreference.set_frg_myquestion(false);
        // p_uuid is null if the starting intent carries no "p_uuid" extra, and it is passed to
        // both fragments as is.
        p_uuid = getIntent().getStringExtra("p_uuid");
        initiFragments();
    }

    public void initiFragments() {
        // Fragments are added in page order: index 0 is the question page and index 1 is the
        // my-question page, matching the setCurrentItem calls in the tab handlers.
        ViewPager_Single viewPager_Single = new ViewPager_Single(getSupportFragmentManager());
        viewPager_Single.addFragments(frgQuestion);
        frgQuestion.set_uuid_typefile(p_uuid);

        viewPager_Single.addFragments(frgMyquestion);
        frgMyquestion.set_uuid_typefile(p_uuid);


        viewpager.setAdapter(viewPager_Single);
        // With a limit of 1 and only two pages, the page not on screen is kept alive rather than
        // destroyed when the other tab is shown.
        viewpager.setOffscreenPageLimit(1);
        // Opening on page 0 does not set the question flag, so the first click on the question tab
        // still triggers initi_list.
        viewpager.setCurrentItem(0, false);
        ChangeBtn(rl_question);
        ViewHelper.setTextColorFromResource(this, R.color.white, tv_question);
        ViewHelper.setTextColorFromResource(this, R.color.gray_c0c0c0, tv_myquestion);
        iv_question.setColorFilter(ContextCompat.getColor(this.getApplicationContext(), R.color.white));
        iv_myquestion.setColorFilter(ContextCompat.getColor(this.getApplicationContext(), R.color.gray_c0c0c0));


    }


    @OnClick(R.id.ivBack)
    public void back() {
        this.finish();
    }

    @OnClick(R.id.ll_question)
    public void ll_question() {
        viewpager.setCurrentItem(0, false);
        ChangeBtn(rl_question);

        // Example: the first click finds false, sets it to true and loads the list; later clicks
        // find true and only switch the page.
        if (!sharedPreference.get_frg_question()){
            sharedPreference.set_frg_question(true);
            frgQuestion.initi_list();
        }
    }

    @OnClick(R.id.ll_myquestion)
    public void ll_myquestion() {
        viewpager.setCurrentItem(1, false);
        ChangeBtn(rl_myquestion);
        if (!sharedPreference.get_frg_myquestion()){
            sharedPreference.set_frg_myquestion(true);
            frgMyquestion.initi_list();
        }
    }




    /**
     * Matches by reference against the two tab layouts, and any other layout leaves the styling
     * unchanged. The selected tab gets white text and icon on the orange drawable, the other tab
     * gray on white.
     */
    public void ChangeBtn(RelativeLayout relativeLayout) {
        if (relativeLayout == rl_question) {
            ViewHelper.setTextColorFromResource(this, R.color.white, tv_question);
            ViewHelper.setTextColorFromResource(this, R.color.gray_c0c0c0, tv_myquestion);

            iv_question.setColorFilter(ContextCompat.getColor(this.getApplicationContext(), R.color.white));
            iv_myquestion.setColorFilter(ContextCompat.getColor(this.getApplicationContext(), R.color.gray_c0c0c0));

            rl_myquestion.setBackgroundColor(this.getResources().getColor(R.color.white));
            rl_question.setBackground(this.getResources().getDrawable(R.drawable.bg_orange));

        } else if (relativeLayout == rl_myquestion) {
            ViewHelper.setTextColorFromResource(this, R.color.gray_c0c0c0, tv_question);
            ViewHelper.setTextColorFromResource(this, R.color.white, tv_myquestion);

            iv_question.setColorFilter(ContextCompat.getColor(this.getApplicationContext(), R.color.gray_c0c0c0));
            iv_myquestion.setColorFilter(ContextCompat.getColor(this.getApplicationContext(), R.color.white));

            rl_question.setBackgroundColor(this.getResources().getColor(R.color.white));
            rl_myquestion.setBackground(this.getResources().getDrawable(R.drawable.bg_orange));
        }
    }


}
