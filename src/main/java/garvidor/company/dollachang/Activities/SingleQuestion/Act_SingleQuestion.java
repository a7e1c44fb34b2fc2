/*
 * Shows one question and its optional admin answer, fetched by the ID passed in the launching
 * intent. onCreate binds the views, has the Retrofit interface injected, and then either asks
 * SingleQuestionPresenter for the data or, when offline, shows the no-wifi panel. The activity is
 * handed to the presenter as both its view and its unauthorized handler, so the callbacks below
 * drive the screen: showWait and removeWait swap the loading panel and the content, Response fills
 * the views, the failure callbacks show the retry panel, and SetLogOut ends the session. Each play
 * button builds the full file URL at click time, passing it to the video player as an extra or to
 * the voice dialog through shared preferences.
 */
package garvidor.company.dollachang.Activities.SingleQuestion;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.company.dollachang.Activities.Act_VideoPlayer;
import garvidor.company.dollachang.Activities.Splash.Splash;
import garvidor.company.dollachang.Component.ClsSharedPreference;
import garvidor.company.dollachang.Component.Global;
import garvidor.company.dollachang.Dialog.Dialog_Play_Voice;
import garvidor.company.dollachang.Models.Ser_DataQuestions;
import garvidor.company.dollachang.Network.RetrofitApiInterface;
import garvidor.company.dollachang.R;
import garvidor.company.dollachang.Srtuctures.UnauthorizedView;

/**
 * Implements both view interfaces so the presenter can report data, failures and logout through
 * this one object.
 */
public class Act_SingleQuestion extends AppCompatActivity implements SingleQuestionView, UnauthorizedView {

    /**
     * Full URL of the video the user last tapped; a click listener sets it and then reads it back
     * through getTokenFile for the intent extra.
     */
    public String token_file;
    public SingleQuestionPresenter presenter;
    @Inject
    public RetrofitApiInterface retrofitInterface;
    public Context contInst;
    public ClsSharedPreference sharedPreference;
    /**
     * ID of the question to load, taken from the intent and reused by the retry handler; it is
     * null if the extra is missing.
     */
    public String m_uuid;
    /**
     * Full URL of the voice file last tapped; it is written into shared preferences just before
     * the voice dialog opens.
     */
    public String link_voice;
    @BindView(R.id.cl_admin_answer)
    public ConstraintLayout cl_admin_answer;
    @BindView(R.id.tv_content_answer_admin)
    public TextView tv_content_answer_admin;
    @BindView(R.id.iv_admin_answer_question)
    public ImageView iv_admin_answer_question;
    @BindView(R.id.tv_admin_name)
    public TextView tv_admin_name;
    @BindView(R.id.tv_date_answer_admin)
    public TextView tv_date_answer_admin;
    @BindView(R.id.iv_user_image)
    public ImageView iv_user_image;
    @BindView(R.id.tv_user_name)
    public TextView tv_user_name;
    @BindView(R.id.sw_root)
    public ScrollView clMain;
    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    @BindView(R.id.tv_date_question_user)
    public TextView tv_date_question_user;
    @BindView(R.id.tv_content_question_user)
    public TextView tv_content_question_user;
    @BindView(R.id.cl_play_video_admin)
    public ConstraintLayout cl_play_video_admin;
    @BindView(R.id.cl_play_voice_admin)
    public ConstraintLayout cl_play_voice_admin;
    @BindView(R.id.cl_play_video_user)
    public ConstraintLayout cl_play_video_user;
    @BindView(R.id.cl_play_voice_user)
    public ConstraintLayout cl_play_voice_user;
    @BindView(R.id.cl_select_play_voice_user)
    public ConstraintLayout cl_select_play_voice_user;
    @BindView(R.id.cl_select_play_video_user)
    public ConstraintLayout cl_select_play_video_user;
    @BindView(R.id.cl_select_play_voice_admin)
    public ConstraintLayout cl_select_play_voice_admin;
    @BindView(R.id.cl_select_play_video_admin)
    public ConstraintLayout cl_select_play_video_admin;
    /**
     * Shown by showWait and hidden by removeWait, always the opposite of clMain.
     */
    @BindView(R.id.rlLoading)public RelativeLayout rlLoading;
    @Override
    public void attachBaseContext(Context base) {
        // Wrapping the base context lets Calligraphy apply its fonts to every view this activity
        // inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(base));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_question);
        // Binding must come before setsize and before any panel is shown, since those read the
        // bound fields.
        ButterKnife.bind(this);
        ((Global) getApplication()).getGitHubComponent().inject_single_question(this);
        contInst=this;
        // Passed to the presenter unchanged, with no check for null.
        m_uuid=getIntent().getStringExtra("m_uuid");
        sharedPreference=new ClsSharedPreference(contInst);
        // retrofitInterface has to be injected before this point, or the presenter receives null.
        presenter=new SingleQuestionPresenter(retrofitInterface,this,this);
        // When offline no request is made; tvAll_tryconnection repeats this same check later.
        if(Global.NetworkConnection())
        {
            presenter.GetSingleData(
                    sharedPreference.get_api_token(),
                    sharedPreference.get_uuid(),
                    m_uuid);
        }
        else
            rlNoWifi.setVisibility(View.VISIBLE);

        // Runs whatever the network state, because it depends only on the screen size.
        setsize();
    }

    /**
     * Scales the avatars to a square one eighth of Global.getSizeScreen and the play buttons to a
     * quarter of it in width. Integer division truncates: for 1000 the avatars become 125 x 125
     * and the buttons 250 wide.
     */
    public void setsize() {
        ViewGroup.LayoutParams it=iv_user_image.getLayoutParams();
        it.width= Global.getSizeScreen(contInst)/8;
        it.height=Global.getSizeScreen(contInst)/8;
        iv_user_image.setLayoutParams(it);

        ViewGroup.LayoutParams it1=iv_admin_answer_question.getLayoutParams();
        it1.width= Global.getSizeScreen(contInst)/8;
        it1.height=Global.getSizeScreen(contInst)/8;
        iv_admin_answer_question.setLayoutParams(it1);

        // Only the width is changed; the height keeps the value from the layout.
        ViewGroup.LayoutParams it3=cl_play_video_user.getLayoutParams();
        it3.width= Global.getSizeScreen(contInst)/4;
        cl_play_video_user.setLayoutParams(it3);

        ViewGroup.LayoutParams it4=cl_play_video_admin.getLayoutParams();
        it4.width= Global.getSizeScreen(contInst)/4;
        cl_play_video_admin.setLayoutParams(it4);


        ViewGroup.LayoutParams it5=cl_play_voice_admin.getLayoutParams();
        it5.width= Global.getSizeScreen(contInst)/4;
        cl_play_voice_admin.setLayoutParams(it5);

        ViewGroup.LayoutParams it6=cl_play_voice_user.getLayoutParams();
        it6.width= Global.getSizeScreen(contInst)/4;
        cl_play_voice_user.setLayoutParams(it6);
    }

    /**
     * The file type decides which play button shows: 0 hides both, 1 shows video, 2 shows voice,
     * and any other value leaves the layout's visibility and attaches no listener. getObj_answer()
     * is read for the avatar before the title check, so the response must include an answer object
     * even for an unanswered question.
     */
    @Override
    public void Response(Ser_DataQuestions obj_dataQuestions) {
        // check file .  video or voice  of Question User
        if(obj_dataQuestions.getObj_dataQuestion().getObj_file().getType()==0){
            // not File
            cl_play_video_user.setVisibility(View.GONE);
            cl_play_voice_user.setVisibility(View.GONE);
        }else {
            if(obj_dataQuestions.getObj_dataQuestion().getObj_file().getType()==1){
                // video player
                cl_play_video_user.setVisibility(View.VISIBLE);
                cl_play_voice_user.setVisibility(View.GONE);
                // The listener captures this response and builds the URL only when clicked, so
                // repeated calls to Response replace the listener with one for the newer data.
                cl_select_play_video_user.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Joined by plain concatenation, with no separator added between
                        // BASE_URL_FILE and the path.
                        token_file= Global.BASE_URL_FILE
                                +obj_dataQuestions.getObj_dataQuestion().getObj_file().getPath();
                        Intent intent=new Intent(getContInst(Act_SingleQuestion.this), Act_VideoPlayer.class);
                        // Reads back the field set just above; the player also receives a type
                        // value of 1.
                        intent.putExtra("file_name",getTokenFile(Act_SingleQuestion.this));
                        intent.putExtra("type",1);
                        startActivity(intent);
                    }
                });
            }else if(obj_dataQuestions.getObj_dataQuestion().getObj_file().getType()==2){
                // voice player
                cl_play_video_user.setVisibility(View.GONE);
                cl_play_voice_user.setVisibility(View.VISIBLE);
                cl_select_play_voice_user.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        link_voice=Global.BASE_URL_FILE
                                +obj_dataQuestions.getObj_dataQuestion().getObj_file().getPath();
                        // The voice intent carries no extras; the link goes into shared
                        // preferences first, so this write must come before startActivity.
                        getSharedPreference(Act_SingleQuestion.this).setLinkVoiceComment(getLinkVoice(Act_SingleQuestion.this));
                        Intent intent=new Intent(Act_SingleQuestion.this.getContInst(Act_SingleQuestion.this), Dialog_Play_Voice.class);
                        startActivity(intent);
                    }
                });


            }
        }

        // set Data User
        // set Image user
        Glide.with(contInst).load(
                Global.BASE_URL_FILE+obj_dataQuestions.getObj_dataQuestion().getObj_user().getAvatar())
                .
                        placeholder(R.drawable.ic_user_image).circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(iv_user_image);

        // set Image Admin
        Glide.with(contInst).load(Global.BASE_URL_FILE+obj_dataQuestions.getObj_dataQuestion().getObj_answer().getAvatar()).
                placeholder(R.drawable.ic_admin_image).circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(iv_admin_answer_question);

        // set info
        tv_user_name.setText(obj_dataQuestions.getObj_dataQuestion().getObj_user().getName()+" "+obj_dataQuestions.getObj_dataQuestion().getObj_user().getFamily());
        tv_date_question_user.setText(obj_dataQuestions.getObj_dataQuestion().getCreated_at());
        tv_date_question_user.setText(obj_dataQuestions.getObj_dataQuestion().getCreated_at());
        // set Content
        tv_content_question_user.setText(obj_dataQuestions.getObj_dataQuestion().getDescription());

        // check no answer
        if(obj_dataQuestions.getObj_dataQuestion().getObj_answer().getTitle()==null){
            // A null answer title is taken to mean no answer: the whole answer block is hidden and
            // none of its play listeners are attached.
            cl_admin_answer.setVisibility(View.GONE);
        }else {

            // set Admin name
            tv_admin_name.setText(obj_dataQuestions.getObj_dataQuestion().getObj_answer().getAdmin());
            // set Content
            tv_content_answer_admin.setText(obj_dataQuestions.getObj_dataQuestion().getObj_answer().getDescription());
            // create date content
            tv_date_answer_admin.setText(obj_dataQuestions.getObj_dataQuestion().getObj_answer().getCreated_at());

            // check file .  video or voice  of Answer  Admin
            if(obj_dataQuestions.getObj_dataQuestion().getObj_answer().getFile().get_type()==0){
                // not File
                cl_play_video_admin.setVisibility(View.GONE);
                cl_play_voice_admin.setVisibility(View.GONE);
            }else {
                // The answer file uses get_type and get_path, which are different accessors from
                // those on the question file, but the type codes are the same.
                if(obj_dataQuestions.getObj_dataQuestion().getObj_answer().getFile().get_type()==1){
                    // video player
                    cl_play_video_admin.setVisibility(View.VISIBLE);
                    cl_play_voice_admin.setVisibility(View.GONE);
                    cl_select_play_video_admin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Shares token_file with the user's video button, so the field holds
                            // whichever video was tapped most recently.
                            token_file= Global.BASE_URL_FILE
                                    +obj_dataQuestions.getObj_dataQuestion().getObj_answer().getFile().get_path();
                            Intent intent=new Intent(getContInst(Act_SingleQuestion.this), Act_VideoPlayer.class);
                            intent.putExtra("file_name",getTokenFile(Act_SingleQuestion.this));
                            intent.putExtra("type",1);
                            startActivity(intent);
                        }
                    });

                }else if(obj_dataQuestions.getObj_dataQuestion().getObj_answer().getFile().get_type()==2){
                    // voice player
                    cl_play_video_admin.setVisibility(View.GONE);
                    cl_play_voice_admin.setVisibility(View.VISIBLE);
                    cl_select_play_voice_admin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Shares link_voice with the user's voice button; the last tap decides
                            // what is stored in preferences.
                            link_voice=Global.BASE_URL_FILE
                                    +obj_dataQuestions.getObj_dataQuestion().getObj_answer().getFile().get_path();
                            getSharedPreference(Act_SingleQuestion.this).setLinkVoiceComment(getLinkVoice(Act_SingleQuestion.this));
                            Intent intent=new Intent(Act_SingleQuestion.this.getContInst(Act_SingleQuestion.this), Dialog_Play_Voice.class);
                            startActivity(intent);
                        }
                    });
                }
            }

        }


    }

    /**
     * The static accessors take the activity explicitly; the anonymous listeners call them with
     * Act_SingleQuestion.this.
     */
    public static Context getContInst(Act_SingleQuestion act_singleQuestion) {
        return act_singleQuestion.contInst;
    }

    public static String getTokenFile(Act_SingleQuestion act_singleQuestion) {
        return act_singleQuestion.token_file;
    }

    /**
     * Stores the value and returns the same string.
     */
    public static String setTokenFile(Act_SingleQuestion act_singleQuestion,String file) {
        act_singleQuestion.token_file=file ;
         return file;
    }

    /**
     * Stores the link on the given activity and returns it unchanged.
     */
    public static String setLinkVoice(Act_SingleQuestion act_singleQuestion, String link_voice) {
        act_singleQuestion.link_voice=link_voice ;
         return link_voice;
    }
    public static String getLinkVoice(Act_SingleQuestion act_singleQuestion) {
        return act_singleQuestion.link_voice;
    }

    public static ClsSharedPreference getSharedPreference(Act_SingleQuestion act_singleQuestion) {
        return act_singleQuestion.sharedPreference;
    }
    @Override
    public void onFailure(String message) {
        // Shows a fixed error string; the message argument is not displayed.
        Toast.makeText(contInst,R.string.errorserver,Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_DataQuestions obj_dataQuestions) {
        Toast.makeText(this,R.string.error_server_Failure,Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the content and both error panels so that only the loading panel is visible.
     */
    @Override
    public void showWait() {
        rlLoading.setVisibility(View.VISIBLE);
        clMain.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
    }
    @Override
    public void SetLogOut() {
        // The session is cleared before Splash starts. The flags clear the task, so Back cannot
        // return here, and finish closes this screen.
        sharedPreference.logoutUser();
        Intent intent = new Intent(Act_SingleQuestion.this, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();

    }
    /**
     * Shows only the content, hiding loading, no-wifi and retry.
     */
    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        clMain.setVisibility(View.VISIBLE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
    }
    /**
     * Bound to both the no-wifi and the retry buttons. It reloads with the stored m_uuid and a
     * fresh token and uuid from preferences.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection(View view) {
        if(Global.NetworkConnection()){
            presenter.GetSingleData(
                    sharedPreference.get_api_token(),
                    sharedPreference.get_uuid(),m_uuid);

        }else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }
    @OnClick(R.id.iv_back)
    public void iv_back() {
        // Behaves the same as the system Back button.
        onBackPressed();
    }
}
