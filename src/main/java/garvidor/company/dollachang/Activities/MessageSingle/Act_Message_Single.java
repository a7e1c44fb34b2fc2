/*
 * Shows one message, chosen by the m_uuid intent extra, by asking Act_Message_SinglePresenter to
 * fetch it with the stored API token and user uuid. The activity is both the presenter's view and
 * its UnauthorizedView, so a 203 reply logs the user out and restarts at Splash. Four panels show
 * the state: loading, main content, no network and retry. The retry control reruns getData. Fonts
 * come from Calligraphy wrapping the base context in attachBaseContext.
 */
package garvidor.company.dollachang.Activities.MessageSingle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.company.dollachang.Activities.Splash.Splash;
import garvidor.company.dollachang.Component.ClsSharedPreference;
import garvidor.company.dollachang.Component.Global;
import garvidor.company.dollachang.Component.RichText;
import garvidor.company.dollachang.Models.Ser_Message_Detail;
import garvidor.company.dollachang.Network.RetrofitApiInterface;
import garvidor.company.dollachang.R;
import garvidor.company.dollachang.Srtuctures.UnauthorizedView;

public class Act_Message_Single extends AppCompatActivity implements Act_Message_SingleView, UnauthorizedView {

    /**
     * Id of the message to display, read from the launching intent. If the extra is absent it is
     * null and is passed to the request as is.
     */
    public String m_uuid;
    @Inject
    public RetrofitApiInterface retrofitApiInterface;

    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    @BindView(R.id.clMain)
    public ConstraintLayout clMain;
    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    @BindView(R.id.rtContent)
    public RichText rtContent;
    @BindView(R.id.tvDate)
    public TextView tvDate;
    @BindView(R.id.tvTitle_Message)
    public TextView tvTitle_Message;

    public Context contInst;
    public ClsSharedPreference sharedPreference;
    public Act_Message_SinglePresenter act_message_singlePresenter;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_single);
        contInst = this;
        // Binding must follow setContentView so the annotated views exist; showWait, removeWait
        // and getData all use the bound panels.
        ButterKnife.bind(this);
        sharedPreference = new ClsSharedPreference(contInst);
        m_uuid = getIntent().getStringExtra("m_uuid");


        ((Global) getApplication()).getGitHubComponent().inject_message_single(this);
        // retrofitApiInterface is only set by the injection on the line above, so the presenter
        // must be built after it or it would receive null.
        act_message_singlePresenter = new Act_Message_SinglePresenter(retrofitApiInterface, this, this);
        getData();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    @Override
    public void showWait() {
        rlLoading.setVisibility(View.VISIBLE);
        clMain.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        clMain.setVisibility(View.VISIBLE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        // The error text is ignored and a fixed string is shown. The retry panel is made visible
        // over the state that removeWait has just set.
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Message_Detail userArrayList) {
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void Get_Messages_single(Ser_Message_Detail userArrayList) {
        // Reached only for code 200, and assumes the body and its data are non-null. The string
        // concatenation below turns a null description into the text "null".
        tvTitle_Message.setText(userArrayList.getData().getTitle());
        rtContent.setRichText("" + userArrayList.getData().getDescription());
        tvDate.setText(userArrayList.getData().getCreated_at());
        // Persists the message count sent with this message in shared preferences.
        sharedPreference.setMessageCount(userArrayList.getData().getMessageCount());

    }

    @Override
    public void SetLogOut() {
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        // NEW_TASK with CLEAR_TASK empties the back stack, so the user cannot navigate back to
        // this screen after logout. finish then ends this activity as well.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    public void getData() {
        // Without a connection no request is made and no wait state is shown. Only the no-network
        // panel becomes visible, on top of whatever is already showing.
        if (Global.NetworkConnection())
            act_message_singlePresenter.Get_Messages_single(sharedPreference.get_api_token(), sharedPreference.get_uuid(), m_uuid);
        else
            rlNoWifi.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.ivBack)
    public void onClickBack(View view) {
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    @OnClick(R.id.tvAll_tryconnection)
    public void tvAll_tryconnection(View view) {
        // Retry repeats the connection check and the request. If online, showWait then hides the
        // retry and no-network panels.
        getData();
    }
}
