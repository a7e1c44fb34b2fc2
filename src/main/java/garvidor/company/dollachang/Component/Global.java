/*
 * Stores the application context in a static field at startup, builds the two Dagger components
 * and sets the default Calligraphy font, and otherwise holds app-wide constants and static
 * helpers. The static helpers (network check, hidden-folder creation, byte formatting, file-name
 * mangling) read that static context, so they rely on onCreate having run first. The
 * external-storage folder paths are computed once, when the class loads, and the folder-creating
 * methods build the trees they point into. Two nested types add a developer-mode switch and a grid
 * layout manager that always lays out right to left.
 */
package garvidor.company.dollachang.Component;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.media.session.MediaSession;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import java.io.File;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

import garvidor.company.dollachang.Network.AppModule;
import garvidor.company.dollachang.Network.ApplicationComponent;
import garvidor.company.dollachang.Network.ApplicationModule;
import garvidor.company.dollachang.Network.DaggerApplicationComponent;
import garvidor.company.dollachang.Network.DaggerNetComponent;
import garvidor.company.dollachang.Network.NetComponent;
import garvidor.company.dollachang.Network.NetModule;
import garvidor.company.dollachang.R;

public class Global extends Application {
    /**
     * Constant string keys; any code that compares against them depends on these exact values, so
     * a change must be made together with every user.
     */
    public static final String PLAY_PROGRESS = "player_string";
    public static final String PLAY_PROGRESSDialog = "player_string_dialog";
    public static final String PAUSE_PROGRESS = "pause_string";
    public static final String PAUSE_PROGRESSDialog = "pause_string_dialog";
    public static final String DELETE_PROGRESS = "delete_string";
    public static final String STATE_PROGRESS = "state_string";
    /**
     * Mutable static state shared across the whole process with no synchronization; it returns to
     * these initial values whenever the process restarts.
     */
    public static boolean add_user = false;
    public static boolean isplaying = false;
    public static String refreshedToken;

    public static final String BASE_URL_twitter = "https://twitter.com/";
    public static final String BASE_URL_instagram = "http://instagram.com/";
    public static final String BASE_URL_instagram_try = "http://instagram.com/_u/";
    public static final String BASE_URL_instagram_catch = "http://instagram.com/";
    public static final String BASE_URL_telegram = "http://telegram.me/";
    public static final String BASE_URL_telegramcanal = "https://t.me/";
    public static final String BASE_URL_facebook = "https://facebook.com/";
    public static final String ASSIST_TOKEN_NEW_Field = "assist_token_new";
    public static final String ASSIST_TOKEN_NEW = "";
    public static final String key22 = "REPLACE_WITH_KEY";
    public static final String key22_file = "REPLACE_FILE_KEY";

    public static String BASE_URL_FILE = "http://files.example/";

    /**
     * Evaluated once at class load from the external storage root; the voice, pdf and temp folders
     * are only guaranteed to exist after checkEnvoirmentHide has run, and the encrypt folder after
     * checkEnvoirmentHide_encrypt.
     */
    public static final String GET_DIRECTORY_FILE_voice = Environment.getExternalStorageDirectory() + File.separator + ".dataandroid/.0dlc/.dlchang/.63lfgexcqfe_rt_lf37";
    public static final String GET_DIRECTORY_FILE_pdf = Environment.getExternalStorageDirectory() + File.separator + ".dataandroid/.0dlc/.dlchang/.63lfgexcqfe_rt_lf47";
    /**
     * Ancestor of the voice, pdf and temp folders and of every _rt_lf folder, so removing it
     * recursively removes all of them.
     */
    public static final String GET_DIRECTORY_FILE_DELETE = Environment.getExternalStorageDirectory() + File.separator + ".dataandroid/.0dlc";
    public static final String GET_DIRECTORY_FILE_encrypt = Environment.getExternalStorageDirectory() + File.separator + ".dlchang/.files";
    public static final String GET_DIRECTORY_FILE_encrypt_temp = Environment.getExternalStorageDirectory() + File.separator + ".dataandroid/.0dlc/.dlchang/.63lfgexcqfe_rt_lf21";

    public static final String Instagram_Package = "com.instagram.android";
    public static final String Telegram_Package = "org.telegram.messenger";

    /**
     * Set in onCreate; the connectivity check and the toasts in the folder helpers read it, so
     * they depend on it being set first.
     */
    public static Context context;
    /**
     * Starts null; nothing in this class assigns it.
     */
    public static MediaSession mMediaSession = null;

    /**
     * Both components are built in onCreate and are null before it runs.
     */
    public ApplicationComponent applicationComponent;
    public NetComponent mNetComponent;

    /**
     * Returns true as soon as one of three checks finds a connection: Wi-Fi first, then mobile
     * data, then whatever the system reports as the active network, so a connection of another
     * type is still caught by the last check.
     */
    public static boolean NetworkConnection() {
        boolean connected = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network_wifi = connectivityManager
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (network_wifi != null && network_wifi.isConnected()) {
            connected = true;
            return connected; // there is a WiFi connection
        } else {
            NetworkInfo network_mobile = connectivityManager
                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (network_mobile != null && network_mobile.isConnected()) {
                connected = true;
                return connected; // there is a MobileData connection

            } else {
                NetworkInfo active_network = connectivityManager
                        .getActiveNetworkInfo();
                if (active_network != null && active_network.isConnected()) {
                    connected = true;
                    return connected; // something is connected
                } else {

                    connected = false;
                    return connected;
                }
            }
        }
    }

    public static boolean checkEnvoirmentHide() {
        // Fails early with a short toast when external storage is not mounted, before any path is
        // built.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(getAppContext(), "فضای خالی برای ایجاد فایل ذخیره سازی وجود ندارد", Toast.LENGTH_SHORT).show();
            return false;
        }
        try {
            String package_Add = Environment.getExternalStorageDirectory() + File.separator + ".dataandroid";
            String package_0 = Environment.getExternalStorageDirectory() + File.separator + ".dataandroid/.0dlc";
            String package_dlchang = Environment.getExternalStorageDirectory() + File.separator + ".dataandroid/.0dlc/.dlchang";
            String package_lf = Environment.getExternalStorageDirectory() + File.separator + ".dataandroid/.0dlc/.dlchang/.63lfgexcqfe";
            String lf60 = Environment.getExternalStorageDirectory() + File.separator + ".dataandroid/.0dlc/.dlchang/.63lfgexcqfe_rt_lf60";


            File f_package_Add = new File(package_Add);
            File f_package_0 = new File(package_0);
            File f_package_dlchang = new File(package_dlchang);
            File f_lf60 = new File(lf60);

            if (!f_package_Add.exists()) {
                f_package_Add.mkdirs();
            }
            if (!f_package_0.exists()) {
                f_package_0.mkdirs();
            }
            if (!f_package_dlchang.exists()) {
                f_package_dlchang.mkdirs();
            }

            // Creates whichever of the 61 folders, suffixes _rt_lf0 through _rt_lf60 inclusive, is
            // missing (the settings screen deletes some). The GET_DIRECTORY_FILE_* paths point into
            // this set (lf21, lf37, lf47), so narrowing the range would leave them missing.
            for (int i = 0; i <= 60; i++) {
                File f_lf = new File(package_lf + "_rt_lf" + i);
                f_lf.mkdirs();
            }

            // True means storage was mounted and nothing threw; the boolean results of the mkdirs
            // calls are not checked, so a folder that could not be created does not change the
            // result.
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Same mounted check and exception handling as checkEnvoirmentHide, but builds the separate
     * .dlchang tree with its .files and .channel subfolders; .files is the
     * GET_DIRECTORY_FILE_encrypt path.
     */
    public static boolean checkEnvoirmentHide_encrypt() {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(getAppContext(), "فضای خالی برای ایجاد فایل ذخیره سازی وجود ندارد", Toast.LENGTH_SHORT).show();
            return false;
        }
        try {
            String package_Add = Environment.getExternalStorageDirectory() + File.separator + ".dlchang";
            String package_files = Environment.getExternalStorageDirectory() + File.separator + ".dlchang/.files";
            String package_channels = Environment.getExternalStorageDirectory() + File.separator + ".dlchang/.channel";


            File f_package_Add = new File(package_Add);
            File f_package_files = new File(package_files);
            File f_package_channels = new File(package_channels);

            if (!f_package_Add.exists()) {
                f_package_Add.mkdirs();
            }
            if (!f_package_files.exists()) {
                f_package_files.mkdirs();
            }
            if (!f_package_channels.exists()) {
                f_package_channels.mkdirs();
            }

            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static Context getAppContext() {
        return Global.context;
    }

    /**
     * The context must be an Activity, because it is cast to one to reach its WindowManager;
     * passing an application context throws ClassCastException. Returns the default display's
     * width in pixels.
     */
    public static int getSizeScreen(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowmanager = ((Activity) context).getWindowManager();
        Display d = windowmanager.getDefaultDisplay();
        d.getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        return width;
    }

    /**
     * Same Activity requirement as getSizeScreen, but returns the pixel height.
     */
    public static int getSizeScreenHeight(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowmanager = ((Activity) context).getWindowManager();
        Display d = windowmanager.getDefaultDisplay();
        d.getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        return height;
    }

    /**
     * Picks the largest power of the unit not above the value with a logarithm and prints one
     * decimal. Example, 1536 bytes in binary mode: log(1536)/log(1024) is about 1.06, so exp is 1,
     * the letter is K and 1536/1024 gives 1.5 KB. Values below the unit, negatives included, print
     * as plain bytes; the six letters reach exa, which covers Long.MAX_VALUE. String.format uses
     * the default locale, so the decimal separator can differ.
     */
    public static String humanReadableByteCount(long bytes, boolean metric) {
        int unit = metric ? 1000 : 1024;
        if (bytes < unit) return bytes + " B";
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String str = "" + (metric ? "kMGTPE" : "KMGTPE").charAt(exp - 1);
        return String.format("%.1f %sB", bytes / Math.pow(unit, exp), str);
    }

    /**
     * Like humanReadableByteCount, but always in megabytes, as the label fixed in the format
     * pattern says.
     */
    public static String humanReadableByteCountMg(long bytes, boolean metric) {
        // Divides by the unit squared whatever the size: 5,242,880 bytes in binary mode gives 5.0
        // and 524,288 gives 0.5; only values below the unit fall back to plain bytes.
        int unit = metric ? 1000 : 1024;
        if (bytes < unit) return bytes + " B";
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String str = "" + (metric ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (metric ? "" : "i");
        return String.format("%.1f \u0645\u06af\u0627\u0628\u0627\u06cc\u062a", bytes / Math.pow(unit, 2), str);

    }

    public static String namefileEncrtput(String url) {
        String nameFile = url.substring(url.lastIndexOf("/") + 1);
        String fileName = nameFile;
        if (nameFile.contains(".")) {
            fileName = nameFile.substring(0, nameFile.lastIndexOf('.'));
        }
        fileName = new StringBuilder(fileName).reverse().toString();
        return fileName + ".vb";

    }

    /**
     * Same name derivation as namefileEncrtput but with an .mp4 suffix, so song.mp3 becomes
     * gnos.mp4.
     */
    public static String namefileEncrtput_video(String url) {
        String nameFile = url.substring(url.lastIndexOf("/") + 1);
        String fileName = nameFile;
        if (nameFile.contains(".")) {
            fileName = nameFile.substring(0, nameFile.lastIndexOf('.'));
        }
        fileName = new StringBuilder(fileName).reverse().toString();
        return fileName + ".mp4";

    }

    public ApplicationComponent getGitHubComponent() {
        return applicationComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else, so helpers called during the rest of startup can already
        // use it.
        this.context = getApplicationContext();
        ButterKnife.setDebug(Config.DEVELOPER_MODE);
        // The net component is built first because the application component takes it as a
        // dependency.
        mNetComponent = DaggerNetComponent.builder()
                .appModule(new AppModule(this))
                .netModule(new NetModule())
                .build();
        applicationComponent = DaggerApplicationComponent.builder()
                .netComponent(mNetComponent)
                .applicationModule(new ApplicationModule())
                .build();
        // Sets the app-wide default font and the fontPath attribute that Calligraphy reads on each
        // view to override it.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/iransans.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build()
        );

    }

    public static class Config {
        /**
         * Passed to ButterKnife.setDebug in onCreate, so binding debug logging stays off.
         */
        public static final boolean DEVELOPER_MODE = false;
    }

    /**
     * GridLayoutManager whose isLayoutRTL override places columns from right to left whatever the
     * view's layout direction; the constructors only pass their arguments to the superclass.
     */
    public static class RtlGridLayoutManager extends GridLayoutManager {

        public RtlGridLayoutManager(Context context, int spanCount) {
            super(context, spanCount);
        }

        public RtlGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
            super(context, spanCount, orientation, reverseLayout);
        }

        public RtlGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        @Override
        public boolean isLayoutRTL() {
            return true;
        }
    }

}
