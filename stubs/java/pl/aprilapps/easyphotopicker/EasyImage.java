// Stand-in for com.github.jkwiecien:EasyImage 1.3.x, which no registry serves here: a small working
// replacement built on the platform's gallery (ACTION_PICK / ACTION_GET_CONTENT) and camera
// (MediaStore.ACTION_IMAGE_CAPTURE) intents. Only the members the app uses.
// The camera writes into <cache dir>/EasyImage/ through the app's FileProvider
// (authority <package>.fileProvider), so its paths xml needs <cache-path path="EasyImage/"/>.
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class EasyImage {

    public enum ImageSource {GALLERY, DOCUMENTS, CAMERA}

    public interface Callbacks {
        void onImagePickerError(Exception e, ImageSource source, int type);

        void onImagePicked(File imageFile, ImageSource source, int type);

        void onCanceled(ImageSource source, int type);
    }

    // Below 0xffff, as FragmentActivity requires of request codes.
    private static final int REQ_GALLERY = 0x3E51;
    private static final int REQ_CAMERA = 0x3E52;
    private static final String PREFS = "easy_image";
    private static final String KEY_TYPE = "type";
    private static final String KEY_CAMERA_FILE = "camera_file";

    private EasyImage() {
    }

    /** The library returned a settings object here; nothing in this stand-in is configurable. */
    public static void configuration(Context context) {
    }

    public static void openGallery(Activity activity, int type) {
        prefs(activity).edit().putInt(KEY_TYPE, type).apply();
        Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        try {
            activity.startActivityForResult(pick, REQ_GALLERY);
        } catch (ActivityNotFoundException e) {
            Intent get = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            activity.startActivityForResult(get, REQ_GALLERY);
        }
    }

    /** Asks the camera app to write a new file in the cache dir; its path is kept until the result. */
    public static void openCamera(Activity activity, int type) {
        File file = new File(imageDir(activity), "camera_" + System.currentTimeMillis() + ".jpg");
        prefs(activity).edit().putInt(KEY_TYPE, type).putString(KEY_CAMERA_FILE, file.getAbsolutePath()).apply();
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, REQ_CAMERA);
    }

    /** Handles only this class's request codes; any other result is left alone. */
    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, Callbacks callbacks) {
        if (requestCode != REQ_GALLERY && requestCode != REQ_CAMERA) return;
        SharedPreferences prefs = prefs(activity);
        int type = prefs.getInt(KEY_TYPE, 0);
        ImageSource source = requestCode == REQ_CAMERA ? ImageSource.CAMERA : ImageSource.GALLERY;
        if (resultCode != Activity.RESULT_OK) {
            // A cancelled capture keeps its path for lastlyTakenButCanceledPhoto.
            callbacks.onCanceled(source, type);
            return;
        }
        try {
            File picked;
            if (source == ImageSource.CAMERA) {
                String path = prefs.getString(KEY_CAMERA_FILE, null);
                picked = path == null ? null : new File(path);
                if (picked == null || picked.length() == 0) throw new IOException("The camera wrote no photo");
                prefs.edit().remove(KEY_CAMERA_FILE).apply();
            } else {
                if (data == null || data.getData() == null) throw new IOException("No image was picked");
                picked = copyToCache(activity, data.getData());
            }
            callbacks.onImagePicked(picked, source, type);
        } catch (Exception e) {
            callbacks.onImagePickerError(e, source, type);
        }
    }

    /** The file of the last cancelled camera capture, or null; the path is forgotten once returned. */
    public static File lastlyTakenButCanceledPhoto(Context context) {
        String path = prefs(context).getString(KEY_CAMERA_FILE, null);
        if (path == null) return null;
        prefs(context).edit().remove(KEY_CAMERA_FILE).apply();
        File file = new File(path);
        return file.exists() ? file : null;
    }

    private static File copyToCache(Context context, Uri uri) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) throw new IOException("Cannot open " + uri);
        File file = new File(imageDir(context), "picked_" + System.currentTimeMillis() + ".jpg");
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
        } finally {
            in.close();
            out.close();
        }
        return file;
    }

    private static File imageDir(Context context) {
        File dir = new File(context.getCacheDir(), "EasyImage");
        dir.mkdirs();
        return dir;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
