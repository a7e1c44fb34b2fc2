package garvidor.company.dollachang;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import garvidor.company.dollachang.Component.ClsSharedPreference;
import garvidor.company.dollachang.Data.DbAdapter;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.PanelServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Base of the job tests: the server replacement on the proxy port, waiting on the app's threads, a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    protected static PanelServer server;

    static {
        // As on a device: libraries that ask which VM runs them (Retrofit delivers callbacks on the main thread) see Android's.
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Before
    public void startServer() throws Exception {
        if (server == null) server = PanelServer.start(Integer.getInteger("http.proxyPort", 18089));
    }

    @After
    public void drain() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Mounted storage, the storage permissions and the local database, as on a device after Splash. */
    protected static void device() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WAKE_LOCK);
        new DbAdapter(RuntimeEnvironment.getApplication()).createDatabase();
    }

    /** Runs the main looper until the condition holds (the app's network calls finish on other threads). */
    protected static void await(BooleanSupplier condition) {
        for (int i = 0; i < 3000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        fail("condition not met in time");
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        return c.setup().get();
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Waits until the activity starts another one, and returns that intent. */
    protected static Intent awaitNext(Activity a) {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Lets time pass on the main looper until the activity starts another one (Splash waits 2 s), and returns that intent. */
    protected static Intent awaitLater(Activity a) {
        Intent[] next = new Intent[1];
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return (next[0] = shadowOf(a).getNextStartedActivity()) != null;
        });
        return next[0];
    }

    /** The laid-out row of a list at this position. */
    protected static RecyclerView.ViewHolder holder(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, h);
        return h;
    }

    /** Taps a view and lets the main looper handle it. */
    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static boolean shown(Activity a, int id) {
        View v = a.findViewById(id);
        return v != null && v.getVisibility() == View.VISIBLE;
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Signs a new user in through the server's activation steps and stores the session as the app does. */
    protected static String signIn(String mobile) throws Exception {
        OkHttpClient http = new OkHttpClient();
        post(http, "user/store_number", new FormBody.Builder().add("mobile", mobile).add("device_id", "test-device").build());
        JSONObject o = post(http, "user/check_code", new FormBody.Builder().add("mobile", mobile)
                .add("active_code", server.lastCode(mobile)).add("device_id", "test-device")
                .add("device_name", "test").add("device_os", "0").build());
        new ClsSharedPreference(RuntimeEnvironment.getApplication())
                .createLoginSession(o.getString("uuid"), o.getString("api_token"));
        return o.getString("uuid");
    }

    private static JSONObject post(OkHttpClient http, String path, FormBody body) throws Exception {
        String s = http.newCall(new Request.Builder().url("http://panel.example/api/v1/" + path).post(body).build())
                .execute().body().string();
        return new JSONObject(s);
    }
}
