/*
 * Checks how push messages become navigation, on two paths. In the foreground, messages are
 * delivered straight to the messaging service; receive checks the posted notification and returns
 * the intent its PendingIntent would fire. In the background, tap plays the system tray by sending
 * the click-action intent with the push data to Act_Getpush and idling the looper. Each case
 * asserts the target screen, Uri or extras for one action_type.
 */
package garvidor.company.dollachang.account;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import garvidor.company.dollachang.Activities.Category_Train.Act_Category_Train;
import garvidor.company.dollachang.Activities.CourseSingle.Act_Course_Single;
import garvidor.company.dollachang.Activities.Main.Act_Main;
import garvidor.company.dollachang.Activities.Message.Act_Message;
import garvidor.company.dollachang.Activities.Splash.Splash;
import garvidor.company.dollachang.Activities.Train_Single.Act_Training_Single;
import garvidor.company.dollachang.JobTest;
import garvidor.company.dollachang.PushNotification.Act_Getpush;
import garvidor.company.dollachang.PushNotification.MyFirebaseMessagingService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PushTest extends JobTest {

    /**
     * Builds the data map the service reads: push id, action type and link, each as a string.
     */
    private static Map<String, String> data(String id, String type, String link) {
        Map<String, String> d = new HashMap<>();
        d.put("id_push", id);
        d.put("action_type", type);
        d.put("link", link);
        return d;
    }

    /** Delivers the message to the app's service and returns what a tap on its notification opens. */
    private static Intent receive(MyFirebaseMessagingService service, int id, String type, String link) {
        // The id is used as the notification id and as the PendingIntent request code. Distinct
        // ids therefore keep one notification's intent from replacing another's.
        service.onMessageReceived(new RemoteMessage(data(String.valueOf(id), type, link), "Title " + id, "Body " + id));
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getNotification(id);
        assertEquals("Title " + id, n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Body " + id, n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        PendingIntent pi = n.contentIntent;
        assertEquals(id, shadowOf(pi).getRequestCode());
        // FLAG_UPDATE_CURRENT is expected alone, compared as the whole flags value.
        assertEquals(PendingIntent.FLAG_UPDATE_CURRENT, shadowOf(pi).getFlags());
        return shadowOf(pi).getSavedIntent();
    }

    private static String target(Intent i) {
        return i.getComponent().getClassName();
    }

    @Test
    public void foregroundMessageShowsANotificationThatOpensItsTarget() throws Exception {
        MyFirebaseMessagingService s = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        assertEquals("http://example.org", receive(s, 7, "linksite", "example.org").getDataString());
        assertEquals("https://example.org", receive(s, 17, "linksite", "https://example.org").getDataString());
        Intent insta = receive(s, 8, "instagram", "dollachang");
        // The instagram type builds a profile Uri from the link and pins the intent to the
        // Instagram app's package.
        assertEquals("http://instagram.com/_u/dollachang", insta.getDataString());
        assertEquals("com.instagram.android", insta.getPackage());
        assertEquals("http://telegram.me/dollachang", receive(s, 9, "telegram", "dollachang").getDataString());
        // Before anyone signs in, both openapp and message go to Splash. After signIn, message
        // goes to Act_Message instead.
        assertEquals(Splash.class.getName(), target(receive(s, 10, "openapp", "")));
        assertEquals(Splash.class.getName(), target(receive(s, 11, "message", "")));
        Intent training = receive(s, 12, "training", "tr-2");
        assertEquals(Act_Training_Single.class.getName(), target(training));
        // For training, the link is passed on as the p_uuid extra of the target screen.
        assertEquals("tr-2", training.getStringExtra("p_uuid"));
        assertEquals(Act_Course_Single.class.getName(), target(receive(s, 13, "course", "co-1")));
        assertEquals(Act_Category_Train.class.getName(), target(receive(s, 14, "category", "cat-1")));
        signIn("98*9121100041");
        assertEquals(Act_Message.class.getName(), target(receive(s, 15, "message", "")));

        s.onMessageReceived(new RemoteMessage(data("16", "openapp", ""), null, null)); // data only
        NotificationManager nm = (NotificationManager) s.getSystemService(Context.NOTIFICATION_SERVICE);
        // With a null title and body the service posts nothing, so no notification exists for id
        // 16.
        assertNull(shadowOf(nm).getNotification(16));
    }

    /** What the tray sends for a push shown in the background: its click action and its data, no class name. */
    private static Act_Getpush tap(String appName, String type, String link) {
        // The intent carries only the click-action string and extras. The resolve check below
        // proves the manifest maps that action to Act_Getpush.
        Intent i = new Intent("garvidor.company.dollachang.component.action.getpush")
                .putExtra("app_name", appName).putExtra("action_type", type)
                .putExtra("link", link).putExtra("continuous", "1");
        assertEquals(Act_Getpush.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(i, 0).activityInfo.name);
        Act_Getpush a = start(Act_Getpush.class, i);
        // Idling runs whatever Act_Getpush posts, so its started activity and finishing state can
        // be read.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    @Test
    public void backgroundNotificationTapOpensItsTarget() throws Exception {
        Act_Getpush a = tap("dollachang", "linksite", "example.org");
        assertEquals("http://example.org", shadowOf(a).getNextStartedActivity().getDataString());
        // A handled tap finishes Act_Getpush after starting its target.
        assertTrue(a.isFinishing());
        a = tap("dollachang", "linksite", "https://example.org");
        assertEquals("https://example.org", shadowOf(a).getNextStartedActivity().getDataString());
        a = tap("dollachang", "instagram", "dollachang");
        assertEquals("com.instagram.android", shadowOf(a).getNextStartedActivity().getPackage());
        a = tap("dollachang", "telegram", "dollachang");
        assertEquals("http://telegram.me/dollachang", shadowOf(a).getNextStartedActivity().getDataString());
        a = tap("dollachang", "openapp", "");
        assertEquals(Splash.class.getName(), target(shadowOf(a).getNextStartedActivity()));
        a = tap("dollachang", "training", "tr-2");
        // In the background, app screens are reached through Splash with type_link and value_link
        // extras, not by starting the target directly.
        Intent splash = shadowOf(a).getNextStartedActivity();
        assertEquals(Splash.class.getName(), target(splash));
        assertEquals("tr-2", splash.getStringExtra("value_link"));
        assertEquals("training", splash.getStringExtra("type_link"));
        assertEquals(1, splash.getIntExtra("continuous", 0));

        a = tap("dollachang", "course", "co-1"); // through Splash and the home page to the course
        Splash s = start(Splash.class, shadowOf(a).getNextStartedActivity());
        // Splash hands on to the main activity, which then starts the course screen with the link
        // as p_uuid.
        Intent course = shadowOf(start(Act_Main.class, awaitLater(s))).getNextStartedActivity();
        assertEquals(Act_Course_Single.class.getName(), target(course));
        assertEquals("co-1", course.getStringExtra("p_uuid"));

        // A push whose app_name differs is ignored: nothing starts and the activity stays open.
        a = tap("other", "openapp", "");
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
    }
}
