/*
 * Drives the profile screen against the test server: showing the signed-in user, copying the
 * referral code, opening linked screens, and uploading, cancelling, refusing and deleting an
 * avatar. The helpers build the path each test takes. open signs a user in and waits for the
 * profile to fill. pick taps the avatar, finds the bottom sheet among the fragments and returns
 * the picker request. image and shoot write the bytes that the gallery or camera would hand back.
 * Each test uses its own mobile number, and the FileProvider cache is cleared before each one.
 */
package garvidor.company.dollachang.account;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import garvidor.company.dollachang.Activities.My_Gift.Act_MyGift;
import garvidor.company.dollachang.Activities.Profile.Act_Edit_Profile;
import garvidor.company.dollachang.Activities.Profile.Act_Profile;
import garvidor.company.dollachang.Activities.Profile.Act_history_wallet;
import garvidor.company.dollachang.Component.ClsSharedPreference;
import garvidor.company.dollachang.Dialog.BottomSheet_Import_Loader;
import garvidor.company.dollachang.JobTest;
import garvidor.company.dollachang.R;
import server.State;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends JobTest {

    /**
     * Eight fixed bytes used as the picked photo; the tests compare the server's stored file byte
     * for byte against this array.
     */
    private static final byte[] IMAGE = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4};

    /** FileProvider keeps its resolved roots in a static cache, which would hold an earlier test's data dir. */
    @Before
    public void freshFileProviderRoots() throws Exception {
        // sCache is a private static field, so it is reached by reflection and cleared through a
        // null instance.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Signs this user in and opens the profile once it shows the user. */
    private static Act_Profile open(String mobile) throws Exception {
        signIn(mobile);
        Act_Profile a = start(Act_Profile.class);
        // The telephone text is empty until the server's answer fills it, so waiting for it keeps
        // callers from reading blank fields.
        await(() -> shown(a, R.id.rl_main) && !text(a, R.id.tv_tel).isEmpty());
        return a;
    }

    private static ShadowActivity.IntentForResult openGallery(Act_Profile a) {
        return pick(a, R.id.ll_gallery);
    }

    /** Taps the avatar, picks camera or gallery in the sheet and returns the picker's request. */
    private static ShadowActivity.IntentForResult pick(Act_Profile a, int choice) {
        // The sheet only opens once all three permissions are granted; otherwise this click only
        // requests the next one.
        click(a, R.id.iv_user);
        BottomSheet_Import_Loader sheet = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // If more than one sheet is present, the last one in the fragment list is used. If
            // none is found, the click below fails with a null pointer.
            if (f instanceof BottomSheet_Import_Loader) sheet = (BottomSheet_Import_Loader) f;
        }
        sheet.getView().findViewById(choice).performClick();
        // Idling the main looper runs the posted start of the picker, so the next started activity
        // for result is available.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivityForResult();
    }

    private static Uri image(byte[] bytes) throws Exception {
        // The file name includes the byte count, so an empty pick and the eight-byte image land in
        // different files.
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), "pick" + bytes.length + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(bytes);
        }
        return Uri.fromFile(f);
    }

    private static void grant(String... permissions) {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    @Test
    public void profileShowsUserAndAvatarIsUploadedThenDeleted() throws Exception {
        String mobile = "98*9121100001";
        Act_Profile a = open(mobile);
        State.User u = server.users().get(mobile);
        ClsSharedPreference prefs = new ClsSharedPreference(RuntimeEnvironment.getApplication());
        assertEquals(mobile, text(a, R.id.tv_tel));
        assertEquals(u.reagent_code, text(a, R.id.tv_reagent_code));
        assertEquals(server.state().settings.get("reagent_text"), text(a, R.id.tv_description));
        assertTrue(shown(a, R.id.rl_add_img));
        assertFalse(shown(a, R.id.iv_Del));

        // Permissions are asked one at a time (read, write, camera) before the sheet opens.
        click(a, R.id.iv_user);
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        grant(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(a, R.id.iv_user);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(a, R.id.iv_user);
        assertEquals(Manifest.permission.CAMERA, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        grant(Manifest.permission.CAMERA);

        ShadowActivity.IntentForResult pick = openGallery(a);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Returns RESULT_OK with the picked file's Uri as data, the way a gallery app would answer
        // the ACTION_PICK request.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image(IMAGE)));
        assertTrue(shown(a, R.id.rlBgUpload));
        // The upload overlay shows at once and disappears when the delete button appears, which
        // marks a finished upload.
        await(() -> shown(a, R.id.iv_Del));
        assertFalse(shown(a, R.id.rlBgUpload));
        assertEquals("100%", text(a, R.id.tv_progress_percentage));
        // After the upload, the server record, the stored file and both preference entries all
        // hold the same avatar path.
        assertTrue(u.avatar.startsWith("avatars/"));
        assertArrayEquals(IMAGE, server.state().files.get(u.avatar));
        assertEquals(u.avatar, prefs.getPhotoProfile());
        assertEquals(u.avatar, prefs.getPathFile());

        // A new visit shows the delete button from the stored photo before the server answers.
        Act_Profile again;
        // Holding the server state lock keeps the server from answering, so the delete button here
        // can only come from the photo stored in preferences.
        synchronized (server.state()) {
            again = start(Act_Profile.class);
            assertTrue(shown(again, R.id.iv_Del));
            assertFalse(shown(again, R.id.rl_add_img));
        }
        again.finish();

        click(a, R.id.iv_Del);
        // Deleting goes through a confirmation dialog; only its OK button sends the request.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();
        await(() -> shown(a, R.id.rl_add_img));
        assertEquals("با موفقیت حذف شد", toast());
        assertFalse(shown(a, R.id.iv_Del));
        assertEquals("", u.avatar);
        assertEquals("", prefs.getPhotoProfile());
    }

    @Test
    public void referralCodeIsCopiedAndLinksOpenTheirScreens() throws Exception {
        String mobile = "98*9121100002";
        Act_Profile a = open(mobile);
        click(a, R.id.tv_reagent_code);
        ClipboardManager cb = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard's first item must equal the server's referral code for this user.
        assertEquals(server.users().get(mobile).reagent_code, cb.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("کد معرف کپی گردید", toast());
        // ids and screens are parallel arrays: each tap must start the class at the same index.
        int[] ids = {R.id.tv_edit, R.id.rl_gift, R.id.rl_history};
        Class<?>[] screens = {Act_Edit_Profile.class, Act_MyGift.class, Act_history_wallet.class};
        for (int i = 0; i < ids.length; i++) {
            click(a, ids[i]);
            assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void uploadCanBeCancelledAndBlocksAnotherPick() throws Exception {
        String mobile = "98*9121100003";
        // Granting all three permissions first means the first avatar tap opens the sheet
        // directly.
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Act_Profile a = open(mobile);
        ClsSharedPreference prefs = new ClsSharedPreference(a);
        ShadowActivity.IntentForResult pick = openGallery(a);
        synchronized (server.state()) { // the server holds the upload until the lock is released
            shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image(IMAGE)));
            assertTrue(shown(a, R.id.rlBgUpload));
            // A second tap while uploading only shows a toast, and no picker request is started.
            click(a, R.id.iv_user);
            assertEquals("در حال آپلود . منتظر بمانید", toast());
            assertNull(shadowOf(a).getNextStartedActivityForResult());
            click(a, R.id.ivCancel_upload);
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();
        }
        assertFalse(shown(a, R.id.rlBgUpload));
        // Twenty short sleeps with looper idles give a late server answer time to arrive, so the
        // asserts below show that a cancelled upload leaves no avatar.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertFalse(shown(a, R.id.iv_Del));
        assertTrue(shown(a, R.id.rl_add_img));
        assertEquals("", prefs.getPhotoProfile());
    }

    @Test
    public void emptyPickIsRefusedByTheServer() throws Exception {
        String mobile = "98*9121100004";
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Act_Profile a = open(mobile);
        ShadowActivity.IntentForResult pick = openGallery(a);
        // A zero-length file is sent; the server refuses it, and uploadingFile must be false again
        // afterwards so another pick is allowed.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image(new byte[0])));
        await(() -> "تصویری انتخاب نشد".equals(toast()));
        assertFalse(shown(a, R.id.iv_Del));
        assertEquals("", server.users().get(mobile).avatar);
        assertFalse(a.uploadingFile);
    }

    /** Plays the camera app: writes a photo where the capture request asks for it. */
    private static File shoot(Act_Profile a, ShadowActivity.IntentForResult shot) throws Exception {
        // The capture request names its output Uri in EXTRA_OUTPUT. Its last segment is the file
        // name under the cache's EasyImage folder.
        Uri out = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File photo = new File(a.getCacheDir(), "EasyImage/" + out.getLastPathSegment());
        try (FileOutputStream o = new FileOutputStream(photo)) {
            o.write(IMAGE);
        }
        return photo;
    }

    @Test
    public void cameraPhotoIsUploadedAndACancelledOneRemoved() throws Exception {
        String mobile = "98*9121100005";
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Act_Profile a = open(mobile);
        ShadowActivity.IntentForResult shot = pick(a, R.id.ll_camera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        shoot(a, shot);
        // Data is null because the camera answers through the file named in the request, not
        // through the result intent.
        shadowOf(a).receiveResult(shot.intent, Activity.RESULT_OK, null);
        await(() -> shown(a, R.id.iv_Del));
        assertArrayEquals(IMAGE, server.state().files.get(server.users().get(mobile).avatar));

        shot = pick(a, R.id.ll_camera);
        File photo = shoot(a, shot);
        // A cancelled capture must delete the photo already written for it.
        shadowOf(a).receiveResult(shot.intent, Activity.RESULT_CANCELED, null);
        assertFalse(photo.exists());
    }
}
