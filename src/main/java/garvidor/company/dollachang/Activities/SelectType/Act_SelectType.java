/*
 * Screen for choosing the message type (text, voice or video). It reads p_uuid and type_product
 * from its launching intent, and each choice opens Act_UploadMessage with a matching "type" extra
 * plus those same two values. A static field holds the latest created instance for getInstance.
 */
package garvidor.company.dollachang.Activities.SelectType;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import butterknife.ButterKnife;
import butterknife.OnClick;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.company.dollachang.Activities.UploadMessage.Act_UploadMessage;
import garvidor.company.dollachang.R;

public class Act_SelectType extends AppCompatActivity {
    Context continst;
    /**
     * Set in onCreate and never cleared here, so it keeps the most recently created instance even
     * after that activity finishes.
     */
    private static Act_SelectType act_selectType;
    public String p_uuid;
    public int type_product;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    public static Act_SelectType getInstance() {
        return act_selectType;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_type);
        ButterKnife.bind(this);
        continst = this;
        act_selectType = this;
        p_uuid=getIntent().getStringExtra("p_uuid");
        // Falls back to 1 when the launching intent has no type_product.
        type_product=getIntent().getIntExtra("type_product",1);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Swaps in the scale animations for the exit transition; it is called after finish, as the
        // back icon does too.
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }
    @OnClick(R.id.ivback)
    public void ivback(){
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    @OnClick(R.id.rl_text)
    public void rl_text() {
        // The three handlers build the same intent and differ only in the "type" string.
        Intent intent = new Intent(continst, Act_UploadMessage.class);
        intent.putExtra("type", "text");
        intent.putExtra("p_uuid", p_uuid);
        Log.e("pUUId",p_uuid);
        intent.putExtra("type_product", type_product);
        startActivity(intent);
    }

    @OnClick(R.id.rl_voice)
    public void rl_voice() {
        Intent intent = new Intent(continst, Act_UploadMessage.class);
        intent.putExtra("type", "voice");
        intent.putExtra("p_uuid", p_uuid);
        intent.putExtra("type_product", type_product);
        startActivity(intent);
    }

    @OnClick(R.id.rl_video)
    public void rl_video() {
        Intent intent = new Intent(continst, Act_UploadMessage.class);
        intent.putExtra("type", "video");
        intent.putExtra("p_uuid", p_uuid);
        intent.putExtra("type_product", type_product);
        startActivity(intent);
    }
}
