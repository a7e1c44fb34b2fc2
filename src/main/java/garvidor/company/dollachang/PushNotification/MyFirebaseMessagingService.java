/*
 * Receives Firebase Cloud Messaging messages and, for those carrying a notification payload, posts
 * a system notification whose tap action depends on the data fields action_type and link.
 * onMessageReceived copies title, body, action_type, link and id_push into instance fields, and
 * notif reads those fields, so they must be set before notif runs. id_push serves as both the
 * notification id and the PendingIntent request code.
 */
package garvidor.company.dollachang.PushNotification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

import garvidor.company.dollachang.Activities.Category_Train.Act_Category_Train;
import garvidor.company.dollachang.Activities.CourseSingle.Act_Course_Single;
import garvidor.company.dollachang.Activities.Message.Act_Message;
import garvidor.company.dollachang.Activities.Splash.Splash;
import garvidor.company.dollachang.Activities.Train_Single.Act_Training_Single;
import garvidor.company.dollachang.Component.ClsSharedPreference;
import garvidor.company.dollachang.R;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public Context context;
    public String title, body, link = "", actionType;
    public int pushId;

    public ClsSharedPreference sharedPreference;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Data-only messages, which have no notification part, produce nothing here. id_push must
        // be present and numeric, because it is parsed to an int.
        if (remoteMessage.getNotification() != null) {
            context = this;
            Map<String, String> params = remoteMessage.getData();
            title = remoteMessage.getNotification().getTitle();
            body = remoteMessage.getNotification().getBody();
            actionType = params.get("action_type");
            link = params.get("link");
            pushId = Integer.parseInt(params.get("id_push"));
            sharedPreference = new ClsSharedPreference(context);
            notif(pushId);
        }
    }

    public void notif(int msgId) {
        // The channel id string given to the builder must equal the one used for the
        // NotificationChannel created below. On Android 8 and later, a notification posted to a
        // channel that does not exist is not shown.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "اعلان دولاچنگ")
                .setSmallIcon(R.drawable.push_noti)
                .setContentTitle(title)
                .setContentText(body)
                .setChannelId("اعلان دولاچنگ")
                .setAutoCancel(true);
        // setDefaults(0) turns off the default sound, vibration and lights for this notification.
        mBuilder.setDefaults(0);

        Intent resultIntent = null;
        PendingIntent resultPendingIntent = null;

        // A missing action_type is mapped to the empty string so the switch falls to default,
        // since switching on a null String would throw.
        switch (actionType != null ? actionType : "") {
            case "linksite":
                String url = link;
                if (!url.contains("http://") && !url.contains("https://")) {
                    url = "http://" + url;
                }
                URL oracle = null;
                try {
                    oracle = new URL(url);
                } catch (MalformedURLException e) {
                    Log.v("myApp", "bad url entered");
                    resultIntent = new Intent(context, Splash.class);
                    break;
                }
                resultIntent = new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(oracle.toString()));

                break;
            case "instagram":
                Uri uri = Uri.parse("http://instagram.com/_u/" + link);
                Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

                likeIng.setPackage("com.instagram.android");

                try {
                    // This branch sets the content intent directly and leaves resultIntent null,
                    // so the block after the switch only re-applies the same pending intent.
                    resultPendingIntent = PendingIntent.getActivity(this, msgId, likeIng, PendingIntent.FLAG_UPDATE_CURRENT);
                    mBuilder.setContentIntent(resultPendingIntent);

                } catch (ActivityNotFoundException anfe) {
                    resultIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://instagram.com/" + link));
                }
                break;
            case "telegram":
                String url1 = link;
                if (!url1.contains("https://")) {
                    url1 = "http://telegram.me/" + url1;
                }
                PendingIntent resultPendingIntent11 = PendingIntent.getActivity(this, msgId, new Intent(Intent.ACTION_VIEW, Uri.parse(url1)), PendingIntent.FLAG_UPDATE_CURRENT);
                mBuilder.setContentIntent(resultPendingIntent11);
                break;
            case "openapp":
                resultIntent = new Intent(context, Splash.class);


                break;
            case "message":
                // The message screen opens only for a logged-in user; everyone else is sent to
                // Splash.
                if (sharedPreference.isLoggedIn()) {
                    resultIntent = new Intent(context, Act_Message.class);
                } else {
                    resultIntent = new Intent(context, Splash.class);
                }

                break;
            case "close":
                resultIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(""));

                break;

            // The training, course and category branches pass link as the p_uuid extra, so for
            // these types link holds a product uuid.
            case "training":
                resultIntent = new Intent(context, Act_Training_Single.class);
                resultIntent.putExtra("p_uuid", link);
                break;
            case "course":
                resultIntent = new Intent(context, Act_Course_Single.class);
                resultIntent.putExtra("p_uuid", link);
                break;
            case "category":
                resultIntent = new Intent(context, Act_Category_Train.class);
                resultIntent.putExtra("p_uuid", link);
                break;
            default:
                resultIntent = new Intent(context, Splash.class);
                break;
        }
        // Branches that produced a resultIntent get their PendingIntent here. FLAG_UPDATE_CURRENT
        // with request code msgId replaces the extras of any existing pending intent that has the
        // same id and an equivalent intent.
        if (resultIntent != null) {
            resultPendingIntent = PendingIntent.getActivity(this, msgId, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        if (resultPendingIntent != null) {
            mBuilder.setContentIntent(resultPendingIntent);
        }

        NotificationManager mNotifyMgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Notification channels exist only from API 26. Calling createNotificationChannel for an
        // existing id does not add a second channel, but it does update the user-visible name,
        // which here becomes the latest push title, with high importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel("اعلان دولاچنگ", title, importance);

            mNotifyMgr.createNotificationChannel(mChannel);
        }
        // Posting with msgId means a later push carrying the same id_push replaces this
        // notification instead of adding another.
        mNotifyMgr.notify(msgId, mBuilder.build());

    }
}
