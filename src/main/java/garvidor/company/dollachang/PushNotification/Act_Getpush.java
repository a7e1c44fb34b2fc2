/*
 * Handles the extras of a push notification that opens this activity. When app_name equals
 * dollachang, it reads action_type, link and continuous, then dispatches on action_type to open a
 * web page, the Instagram or Telegram app, or the Splash activity. After dispatching, it finishes
 * itself.
 */
package garvidor.company.dollachang.PushNotification;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import java.net.MalformedURLException;
import java.net.URL;

import garvidor.company.dollachang.Activities.Splash.Splash;
import garvidor.company.dollachang.Component.ClsSharedPreference;
import garvidor.company.dollachang.R;

public class Act_Getpush extends AppCompatActivity {
    public Context contInst;
    public ClsSharedPreference sharedPreference;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_getpush);
        contInst = Act_Getpush.this;
        sharedPreference = new ClsSharedPreference(contInst);
        // Without extras, the activity shows its layout and stays open, because finish is reached
        // only through show_push.
        if (getIntent().getExtras() != null) {
            Bundle b = getIntent().getExtras();
            if (b.getString("app_name").equals("dollachang")) {

                // continuous arrives as a string extra, for example 3, and is parsed to an int
                // before dispatch. That int is forwarded to Splash only in the default branch.
                show_push(b.getString("action_type"), b.getString("link"), Integer.parseInt(b.getString("continuous")));
            }
        }
    }

    /**
     * type selects the branch, and every branch ends at the finish call below. That includes
     * close, which starts nothing and simply lets the activity end.
     */
    private void show_push(String type, String link, int continuous) {
        switch (type) {
            case "linksite":
                if (!link.contains("http://") && !link.contains("https://")) {
                    link = "http://" + link;
                }
                URL url = null;
                try {
                    url = new URL(link);
                } catch (MalformedURLException e) {
                    break;
                }

                Intent intent = new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(url.toString()));
                startActivity(intent);
                break;
            case "close":

                break;
            case "openapp":
                Intent intent1 = new Intent(contInst, Splash.class);
                startActivity(intent1);
                break;
            case "instagram":
                Uri uri = Uri.parse("http://instagram.com/_u/" + link);
                Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

                // Restricting the intent to the Instagram app's package makes startActivity throw
                // ActivityNotFoundException when that app is absent. The catch then opens the
                // plain profile URL in any app that can view it.
                likeIng.setPackage("com.instagram.android");

                try {
                    startActivity(likeIng);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://instagram.com/" + link)));
                }
                break;
            case "telegram":

                Intent telegram = new Intent(Intent.ACTION_VIEW);
                telegram.setData(Uri.parse("http://telegram.me/" + link));
                // Follows the same pattern as the Instagram branch: it tries the Telegram package
                // first, then retries the same URL with no package set.
                telegram.setPackage("org.telegram.messenger");
                try {
                    startActivity(telegram);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://telegram.me/" + link)));
                }
                break;
            default:

                // Any other action type forwards link, type and continuous to Splash as the extras
                // value_link, type_link and continuous.
                Intent i = new Intent(contInst, Splash.class);
                i.putExtra("value_link", link);
                i.putExtra("type_link", type);
                i.putExtra("continuous", continuous);
                startActivity(i);
        }


        // Finishing here takes this pass-through activity off the back stack, so pressing back
        // from the opened target does not return to its empty layout.
        finish();
    }
}
