/*
 * Drives Act_Main, the home page, under Robolectric against the test server. The tests change the
 * server's shared state only inside blocks synchronized on that state object. home() launches the
 * page and returns once loading is over and the looper has laid out the grid and slider. The tests
 * then click views and read three things: what was started, from the activity's shadow; what was
 * saved, through prefs(); and what the server recorded. Changed server settings are put back in
 * finally blocks so later tests get the usual answers. download() and rows() plant and count a
 * download's file and table row, so a block can be shown to wipe them.
 */
package garvidor.company.dollachang.start;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import com.google.firebase.iid.FirebaseInstanceId;

import garvidor.company.dollachang.Activities.Category_Train.Act_Category_Train;
import garvidor.company.dollachang.Activities.Contact_us.Act_Contact_Us;
import garvidor.company.dollachang.Activities.CourseSingle.Act_Course_Single;
import garvidor.company.dollachang.Activities.Login.Act_Login;
import garvidor.company.dollachang.Activities.Main.Act_Main;
import garvidor.company.dollachang.Activities.Splash.Splash;
import garvidor.company.dollachang.Activities.Train_Single.Act_Training_Single;
import garvidor.company.dollachang.Component.ClsSharedPreference;
import garvidor.company.dollachang.Component.Global;
import garvidor.company.dollachang.Dialog.Dialog_UpdateApp;
import garvidor.company.dollachang.JobTest;
import garvidor.company.dollachang.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J2: the home page from firstpage, its menu, links and the blocked-user/device answers. */
public class HomeTest extends JobTest {

    /**
     * Extras may be null; otherwise every extra of the given intent is copied onto the launch
     * intent. The method returns only after the loading view is hidden, so callers can assert on
     * the catalogue straight away.
     */
    static Act_Main home(Intent extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Act_Main.class);
        if (extras != null) i.putExtras(extras);
        Act_Main m = start(Act_Main.class, i);
        await(() -> !shown(m, R.id.rlLoading));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // a layout pass for the grid and slider
        return m;
    }

    /**
     * Works only for explicit intents: getComponent() returns null for an implicit one, and this
     * then throws a NullPointerException.
     */
    static String cls(Intent i) {
        return i.getComponent().getClassName();
    }

    static ClsSharedPreference prefs() {
        return new ClsSharedPreference(RuntimeEnvironment.getApplication());
    }

    @Test
    public void homePageShowsCatalogueAndStoresSettings() {
        // Poisoning the base file URL first means the later check against the server's download
        // link can only pass if the home page answer overwrote it.
        Global.BASE_URL_FILE = "unset";
        Act_Main m = home(null);
        assertTrue(shown(m, R.id.sv_Main));
        assertFalse(shown(m, R.id.rlLoading));
        RecyclerView grid = m.rv_train;
        assertEquals(2, grid.getAdapter().getItemCount());
        View tile = grid.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Languages", ((TextView) tile.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("02100000000", prefs().get_tell());
        assertEquals("0", prefs().getwallet());
        assertEquals("http://files.example/", prefs().get_download_link());
        assertEquals("http://files.example/", Global.BASE_URL_FILE);
        assertTrue(shown(m, R.id.ll_login));
        assertFalse(shown(m, R.id.ll_ProfileUser));
        assertFalse(shown(m, R.id.tvCountMessage));

        tile.findViewById(R.id.cl_item).performClick();
        // getNextStartedActivity pops started intents in order, so each one is read once and the
        // next call sees the following one.
        Intent cat = shadowOf(m).getNextStartedActivity();
        assertEquals(Act_Category_Train.class.getName(), cls(cat));
        assertEquals("cat-1", cat.getStringExtra("p_uuid"));

        // The slider: five "main" slides, advancing every 5 s; the first opens its training.
        assertEquals(5, m.mViewPager.getAdapter().getCount());
        View page = m.mViewPager.getChildAt(0).findViewById(R.id.rlClick);
        page.performClick();
        Intent tr = shadowOf(m).getNextStartedActivity();
        assertEquals(Act_Training_Single.class.getName(), cls(tr));
        assertEquals("tr-2", tr.getStringExtra("p_uuid"));
        // Idling 5000 ms lets the slider's timer fire once, moving from page 0 to page 1; a
        // shorter idle would leave it on page 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(1, m.mViewPager.getCurrentItem());
    }

    @Test
    public void signedInHomeShowsBadgeAndSendsPushToken() throws Exception {
        String mobile = "98*9121000001";
        signIn(mobile);
        // Clearing the global token first means the equality below can hold only if opening home
        // fetched the Firebase instance token and stored it.
        Global.refreshedToken = null;
        Act_Main m = home(null);
        assertTrue(shown(m, R.id.ll_ProfileUser));
        assertTrue(shown(m, R.id.ll_exitaccunt));
        assertFalse(shown(m, R.id.ll_login));
        assertTrue(shown(m, R.id.tvCountMessage));
        assertEquals("2", text(m, R.id.tvCountMessage));
        assertEquals(2, prefs().getMessageCount());

        String token = FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();
        assertEquals(token, Global.refreshedToken);
        m.findViewById(R.id.tvAll_tryconnection).performClick(); // the next firstpage carries it
        // The token reaches the server only with a later request, so the test polls the user's
        // record and takes the state lock for each read.
        await(() -> {
            synchronized (server.state()) { return token.equals(server.users().get(mobile).pushToken); }
        });
    }

    @Test
    public void newerVersionOpensUpdateDialog() {
        // Raising the server's version to 4 makes the home page start the update dialog with the
        // app link. The finally block sets it back to 3 because the tests share the server state.
        synchronized (server.state()) { server.state().settings.put("version_app", "4"); }
        try {
            Act_Main m = home(null);
            Intent up = shadowOf(m).getNextStartedActivity();
            assertEquals(Dialog_UpdateApp.class.getName(), cls(up));
            assertEquals("http://files.example/app/dollachang.apk", up.getStringExtra("link_app"));
        } finally {
            synchronized (server.state()) { server.state().settings.put("version_app", "3"); }
        }
    }

    /** A downloaded file on disk and its row in the files table, as a download leaves them. */
    static File download() throws Exception {
        // createNewFile returns false when the file already exists, so a second call passes only
        // if the earlier file was deleted; the blocked-user test relies on exactly that.
        File f = new File(Global.GET_DIRECTORY_FILE_DELETE, "x.vb");
        f.getParentFile().mkdirs();
        assertTrue(f.createNewFile());
        // Flags 0 opens read-write without the create flag, so this fails unless the splash screen
        // has already copied the database into place.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath("dollachang").getPath(), null, 0);
        ContentValues v = new ContentValues();
        v.put("id_file", "fv-1");
        v.put("status", 2);
        db.insert("files", null, v);
        db.close();
        return f;
    }

    static long rows() {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath("dollachang").getPath(), null, 0);
        try { return DatabaseUtils.queryNumEntries(db, "files"); } finally { db.close(); }
    }

    @Test
    public void blockedUserAndDeviceLoseDownloadsAndSession() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        start(Splash.class); // copies the database
        String mobile = "98*9121000002";
        signIn(mobile);
        File f = download();
        // Blocking the user only after the file and row exist lets the checks show that the home
        // page answer deletes both, ends the session, and shows a dialog whose OK restarts at
        // Splash with a cleared task.
        synchronized (server.state()) { server.users().get(mobile).blocked = true; }
        Act_Main m = home(null);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertFalse(prefs().isLoggedIn());
        assertFalse(f.exists());
        assertEquals(0, rows());
        d.findViewById(R.id.btn_dialog_ok).performClick();
        Intent splash = shadowOf(m).getNextStartedActivity();
        assertEquals(Splash.class.getName(), cls(splash));
        assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        // 409: the device is refused; the same cleanup, then straight to Splash.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "device-409");
        // With the device id set to one the server refuses, a fresh sign-in and a new download go
        // through the same cleanup. This time Splash is started and the activity finishes without
        // any click.
        synchronized (server.state()) { server.state().blockedDevices.add("device-409"); }
        signIn("98*9121000003");
        f = download();
        m = home(null);
        assertEquals(Splash.class.getName(), cls(shadowOf(m).getNextStartedActivity()));
        assertTrue(m.isFinishing());
        assertFalse(prefs().isLoggedIn());
        assertFalse(f.exists());
        assertEquals(0, rows());
    }

    @Test
    public void menuGatesItemsAndLinksOpenTheirTarget() {
        Act_Main m = home(null);
        // Signed out, the my-trainings entry shows a prompt dialog and starts nothing; its OK
        // dismisses the dialog and opens the login screen.
        m.findViewById(R.id.ll_mytrain).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("برای استفاده ابتدا وارد حساب کاربری شوید", text(d, R.id.tvDialogc_desc));
        assertNull(shadowOf(m).getNextStartedActivity());
        d.findViewById(R.id.btn_dialog_ok).performClick();
        assertFalse(d.isShowing());
        assertEquals(Act_Login.class.getName(), cls(shadowOf(m).getNextStartedActivity()));
        // Drains the main looper so the next click is handled, since clicks are taken one per
        // looper turn.
        shadowOf(Looper.getMainLooper()).idle();
        m.findViewById(R.id.ll_call).performClick();
        assertEquals(Act_Contact_Us.class.getName(), cls(shadowOf(m).getNextStartedActivity()));

        // The link extras go straight to a new Act_Main without home(), and a course link starts
        // the course screen with value_link as p_uuid.
        Intent link = new Intent().putExtra("type_link", "course").putExtra("value_link", "co-1");
        Intent next = shadowOf(start(Act_Main.class, new Intent(m, Act_Main.class).putExtras(link))).getNextStartedActivity();
        assertEquals(Act_Course_Single.class.getName(), cls(next));
        assertEquals("co-1", next.getStringExtra("p_uuid"));
        // putExtra replaces only type_link, so the second launch keeps value_link but is a message
        // link, which leads to login while signed out.
        link.putExtra("type_link", "message");
        next = shadowOf(start(Act_Main.class, new Intent(m, Act_Main.class).putExtras(link))).getNextStartedActivity();
        assertEquals(Act_Login.class.getName(), cls(next)); // messages need a login
    }

    @Test
    public void backTwiceLeaves() {
        Act_Main m = home(null);
        // The first back press only shows a warning toast; a second press right after it finishes
        // the activity.
        m.onBackPressed();
        assertFalse(m.isFinishing());
        assertEquals("برای خروج دکمه بازگشت را دوباره بزنید.", toast());
        m.onBackPressed();
        assertTrue(m.isFinishing());
    }

    /**
     * Dialog form of the text helper; a missing id or a view that is not a TextView throws.
     */
    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }
}
