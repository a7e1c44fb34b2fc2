package garvidor.company.dollachang.media;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import garvidor.company.dollachang.Component.Global;
import garvidor.company.dollachang.Data.DbAdapter;
import garvidor.company.dollachang.JobTest;
import garvidor.company.dollachang.Models.Obj_File;
import garvidor.company.dollachang.Service.PlayerService;
import server.State;

import static org.robolectric.Shadows.shadowOf;

/** Media jobs: mounted external storage at the root Global's folders were built from, the asset DB, a signed-in user. */
public abstract class MediaTest extends JobTest {
    protected Application app;
    protected String user;

    @Before
    public void storage() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Global's folders are fixed when the class loads; storage is pointed at their root and emptied.
        String root = Global.GET_DIRECTORY_FILE_DELETE.substring(0, Global.GET_DIRECTORY_FILE_DELETE.length() - "/.dataandroid/.0dlc".length());
        wipe(new File(root));
        new File(root).mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(root));
        device();
        Global.checkEnvoirmentHide();
        Global.checkEnvoirmentHide_encrypt();
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        user = signIn("98*9127" + (System.nanoTime() % 1000000));
    }

    static void wipe(File f) {
        File[] in = f.listFiles();
        if (in != null) for (File c : in) wipe(c);
        f.delete();
    }

    /** Lets frames and delayed posts run (layout happens on frames). */
    protected static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    protected static State.Product product(String uuid) {
        synchronized (server.state()) {
            return server.state().products.get(uuid);
        }
    }

    protected static byte[] served(String path) {
        synchronized (server.state()) {
            return server.state().files.get(path);
        }
    }

    /** The folder DlResumService stores a file type in. */
    protected static File stored(State.Product p) {
        String dir = p.type == 1 ? Global.GET_DIRECTORY_FILE_encrypt : p.type == 2 ? Global.GET_DIRECTORY_FILE_voice : Global.GET_DIRECTORY_FILE_pdf;
        return new File(dir, Global.namefileEncrtput(p.path));
    }

    /** A finished download of a course file, as the course list stores it (row at status 2, file on disk). */
    protected void downloaded(String uuid) throws Exception {
        State.Product p = product(uuid);
        try (FileOutputStream out = new FileOutputStream(stored(p))) {
            out.write(served(p.path));
        }
        queued(p, 2);
    }

    /** A `files` row for a course file at this status, as the course list inserts it. */
    protected void queued(State.Product p, int status) {
        State.Product course = product(p.parent), train = product(course.parent);
        Obj_File f = new Obj_File();
        f.setId(p.uuid);
        f.setName(p.title);
        f.setType(p.type);
        f.setStatus(status);
        f.setToken(p.path);
        f.setSize(String.valueOf(p.size));
        f.setTime(p.time);
        f.setSort(p.sort);
        f.setIs_free(p.price.equals("0") ? 1 : 0);
        f.setId_course(course.uuid);
        f.setName_course(course.title);
        f.setId_train(train.uuid);
        f.setName_train(train.title);
        f.setUser_id(user);
        DbAdapter db = new DbAdapter(app).open();
        db.INSERT_Files(f);
        db.close();
    }

    /** Gives the signed-in user a bought product on the server. */
    protected void buy(String uuid) {
        synchronized (server.state()) {
            for (State.User u : server.users().values()) if (u.uuid.equals(user)) u.bought.add(uuid);
        }
    }

    /** id_file:status of the rows in the `files` table. */
    protected List<String> rows() {
        return rows("id_file || ':' || status");
    }

    protected List<String> rows(String column) {
        List<String> l = new ArrayList<>();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("dollachang").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery("SELECT " + column + " FROM files ORDER BY _id", null)) {
            while (c.moveToNext()) l.add(c.getString(0));
        }
        db.close();
        return l;
    }

    /** Makes ActivityManager report PlayerService as running (what the screens check). */
    protected void playerRunning(boolean running) {
        List<ActivityManager.RunningServiceInfo> l = new ArrayList<>();
        if (running) {
            ActivityManager.RunningServiceInfo i = new ActivityManager.RunningServiceInfo();
            i.service = new ComponentName(app, PlayerService.class);
            l.add(i);
        }
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(l);
    }
}
