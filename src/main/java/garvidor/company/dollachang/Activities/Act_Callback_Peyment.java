/*
 * Handles an incoming deep-link URI by splitting its query into '&' parameters and reading their
 * values by position. The third value is saved as the wallet in shared preferences. The app is
 * then restarted at Splash in a cleared task, with the first two values passed as extras, and this
 * activity finishes.
 */
package garvidor.company.dollachang.Activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import garvidor.company.dollachang.Activities.Splash.Splash;
import garvidor.company.dollachang.Component.ClsSharedPreference;
import garvidor.company.dollachang.R;

public class Act_Callback_Peyment extends AppCompatActivity {
    public Context contInst;
    public ClsSharedPreference sharedPreference;
    public String typeLink=null,valueLink=null,wallet;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_getpush);
        ButterKnife.bind(this);
        contInst=this;
        sharedPreference =new ClsSharedPreference(contInst);

        initiInnerLike();

    }
    private void initiInnerLike(){

        Uri data = this.getIntent().getData();

        // The link must be non-null, contain "dollachang" and have a '?' part. Otherwise typeLink
        // and valueLink stay null, yet Splash is still launched.
        if(data!=null &&data.toString().contains("dollachang") && data.toString().split("\\?").length > 1) {

            String str = data.toString().split("\\?")[1];
            String[] parts = str.split("&");
            // Keys are ignored and only position matters. For example, "?t=a&v=b&w=c" gives
            // typeLink "a", valueLink "b" and wallet "c". A parameter with no '=' value is skipped
            // but still uses up its position.
            for (int i = 0; i < parts.length; i++) {
                String[] parts_typeLink = parts[i].split("=");
                if (parts_typeLink.length > 1) {
                    if (i == 0) {
                        typeLink = parts_typeLink[1];
                    } else if (i == 1) {
                        valueLink = parts_typeLink[1];
                    }else if (i == 2) {
                        wallet = parts_typeLink[1];
                        sharedPreference.setWallet(wallet);

                    }

                }
            }
        }

        // CLEAR_TASK together with NEW_TASK drops the existing task, so Splash starts as the only
        // activity. finish() then removes this screen.
        Intent in = new Intent(contInst, Splash.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        in.putExtra("type_link",typeLink);
        in.putExtra("value_link",valueLink);
        startActivity(in);
        finish();
    }

}
