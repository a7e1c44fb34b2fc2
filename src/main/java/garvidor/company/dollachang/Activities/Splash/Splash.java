/*
 * Launch screen that checks connectivity and an activation status from the server before opening
 * the main screen. onCreate binds views, prepares the local database and preferences, then calls
 * InitView. With a connection, InitView builds its own Retrofit client and enqueues a check_active
 * call: status 1, any non-200 code, or a request failure all open Act_Main after a two-second
 * delay with the launch extras forwarded; a 200 with another status shows the server message and
 * closes. Without a connection it opens offline training at once. Delayed navigation goes through
 * one Handler that onDestroy clears, and the retry views rerun InitView.
 */
package garvidor.company.dollachang.Activities.Splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.company.dollachang.Activities.Main.Act_Main;
import garvidor.company.dollachang.Activities.Offline.Act_Offline_Train;
import garvidor.company.dollachang.Component.ClsSharedPreference;
import garvidor.company.dollachang.Component.Global;
import garvidor.company.dollachang.Data.DbAdapter;
import garvidor.company.dollachang.Models.Ser_Check_Active;
import garvidor.company.dollachang.Network.RetrofitApiInterface;
import garvidor.company.dollachang.R;

public class Splash extends AppCompatActivity {

    public Context contInst;
    /**
     * Set in onCreate so getInstance can return the current splash; it is never cleared, so it
     * keeps the last created instance.
     */
    public static Splash splash;
    /**
     * Delay in milliseconds before navigation; 2000 gives two seconds.
     */
    public static int SPLASH_TIME_OUT = 2000;
    @BindView(R.id.pvLoading_view)
    public AVLoadingIndicatorView pvLoading_view;
    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    @BindView(R.id.tv_version)
    public TextView tv_version;
    public ClsSharedPreference clsSharedPreference;

    public DbAdapter dbAdapter;

    /**
     * Every delayed navigation is posted on this handler, so onDestroy can drop all pending ones
     * in a single call.
     */
    private final Handler splashHandler = new Handler();

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply custom fonts to the views this activity
        // inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    //---------------------------------------------------------------
    // Region singleton_____________________________________________

    public static Splash getInstance() {

        return splash;
    }

    //****************************************************************
    // Region Init view____________________________________________

    private void InitView(){

        if (Global.NetworkConnection()) {
            Retrofit retrofit = buildRetrofit();
            RetrofitApiInterface retrofitApiInterface = retrofit.create(RetrofitApiInterface.class);

            // The loading indicator is shown and both retry panels hidden, so a retry from either
            // panel starts again in the loading state.
            pvLoading_view.setVisibility(View.VISIBLE);
            rlRetry.setVisibility(View.GONE);
            rlNoWifi.setVisibility(View.GONE);


            Call<Ser_Check_Active> call = retrofitApiInterface.check_active("dollachang", 3);
            call.enqueue(new Callback<Ser_Check_Active>() {
                @Override
                public void onResponse(Call<Ser_Check_Active> call, Response<Ser_Check_Active> response) {
                    if (response.code() == 200) {

                        // Only status 1 proceeds; any other value shows the response message in a
                        // toast and finishes the activity without opening the main screen.
                        if (response.body().getData().getStatus() == 1) {
                            splashHandler.postDelayed(() -> {
                                pvLoading_view.setVisibility(View.INVISIBLE);
                                Intent intent = new Intent(getContInst(Splash.this), Act_Main.class);
                                // Launch-link extras are passed through from the intent that
                                // started the splash; "continuous" defaults to 0 when absent.
                                intent.putExtra("value_link", getIntent().getStringExtra("value_link"));
                                intent.putExtra("type_link", getIntent().getStringExtra("type_link"));
                                intent.putExtra("continuous", getIntent().getIntExtra("continuous", 0));
                                startActivity(intent);
                                // Finishing removes the splash from the back stack, so Back from
                                // the main screen does not return here.
                                finish();
                            }, SPLASH_TIME_OUT);
                        } else {
                            pvLoading_view.setVisibility(View.INVISIBLE);
                            Toast.makeText(getContInst(Splash.this), response.body().getData().getMsg(), Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    } else {
                        // A non-200 answer does not stop the user: navigation continues just as
                        // for an active status.
                        splashHandler.postDelayed(() -> {
                            pvLoading_view.setVisibility(View.INVISIBLE);
                            Intent intent = new Intent(getContInst(Splash.this), Act_Main.class);
                            intent.putExtra("value_link", getIntent().getStringExtra("value_link"));
                            intent.putExtra("type_link", getIntent().getStringExtra("type_link"));
                            intent.putExtra("continuous", getIntent().getIntExtra("continuous", 0));
                            startActivity(intent);
                            finish();
                        }, SPLASH_TIME_OUT);
                    }

                }


                @Override
                public void onFailure(Call<Ser_Check_Active> call, Throwable t) {
                    // A failed request, such as a timeout or an unparsable body, also falls back
                    // to opening the main screen after the delay.
                    splashHandler.postDelayed(() -> {
                        pvLoading_view.setVisibility(View.INVISIBLE);
                        Intent intent = new Intent(getContInst(Splash.this), Act_Main.class);
                        intent.putExtra("value_link", getIntent().getStringExtra("value_link"));
                        intent.putExtra("type_link", getIntent().getStringExtra("type_link"));
                        intent.putExtra("continuous", getIntent().getIntExtra("continuous", 0));
                        startActivity(intent);
                        finish();
                    }, SPLASH_TIME_OUT);

                }
            });

        }else {
            // The offline path starts Act_Offline_Train with type "train" right away, without the
            // splash delay.
            Intent intent = new Intent(contInst, Act_Offline_Train.class);
            intent.putExtra("type", "train");
            contInst.startActivity(intent);
            finish();
        }
    }

    /**
     * Returns the context stored on the given instance; a null argument throws
     * NullPointerException.
     */
    public static Context getContInst(Splash splash) {
        return splash.contInst;
    }



    /**
     * Each InitView call builds a new client with 60-second read and connect timeouts and a
     * lenient Gson, so slightly malformed JSON still parses.
     */
    public Retrofit buildRetrofit() {

        OkHttpClient okClient = new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .build();
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        return new Retrofit.Builder()
                .baseUrl("http://panel.example/api/v1/")
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okClient)
                .build();

    }


    //****************************************************************
    // Region Event Listener_______________________________________

    @OnClick({R.id.tvAll_tryconnection,R.id.tvRetry})
    public void clicktvAll_tryconnection() {
        // Both the try-connection view and the retry view rerun the whole check from the start.
        InitView();

    }

    //****************************************************************
    // Region Event Activity_______________________________________

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        ((Global) getApplication()).getGitHubComponent().inject_check_code(this);
        // contInst must be set before InitView, because the offline branch starts the next
        // activity through it and the callbacks read it via getContInst.
        contInst = this;
        splash = this;
        dbAdapter = new DbAdapter(contInst);
        // The database is created on the main thread before the network check begins.
        dbAdapter.createDatabase();
        clsSharedPreference = new ClsSharedPreference(contInst);
        tv_version.setText("V 1.2.2 b 3");
        InitView();
    }

    @Override
    protected void onDestroy() {
        // Clearing pending callbacks stops a delayed navigation from opening Act_Main after the
        // splash is destroyed, for example when the user leaves during the two-second wait.
        splashHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }





}
