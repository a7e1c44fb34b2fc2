/*
 * Runs the user profile screen: it asks ProfilePresenter for the profile and fills in name, phone,
 * referral code, wallet and avatar, then lets the user upload, delete or cancel an avatar upload
 * and copy the referral code. The presenter is built with this activity as both of its views, so
 * each request's progress, success and failure come back through the overridden callbacks.
 * ClsSharedPreference holds the avatar path, wallet and session across these callbacks. The field
 * type records whether a server avatar exists, and uploadingFile blocks a second pick while the
 * upload panel is up. onCreate must inject apiInterface before it builds the presenter and calls
 * getInfo.
 */
package garvidor.company.dollachang.Activities.Profile;

import app.util.ViewHelper;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.rey.material.widget.ProgressView;

import java.io.File;

import javax.inject.Inject;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.company.dollachang.Activities.My_Gift.Act_MyGift;
import garvidor.company.dollachang.Activities.Splash.Splash;
import garvidor.company.dollachang.Component.ClsSharedPreference;
import garvidor.company.dollachang.Component.Dialog_Custom;
import garvidor.company.dollachang.Component.Global;
import garvidor.company.dollachang.Component.Number_Formater_Aln;
import garvidor.company.dollachang.Dialog.BottomSheet_Import_Loader;
import garvidor.company.dollachang.Models.Ser_Delete_Image;
import garvidor.company.dollachang.Models.Ser_User_Show;
import garvidor.company.dollachang.Models.Ser_User_Upload_Image;
import garvidor.company.dollachang.Network.RetrofitApiInterface;
import garvidor.company.dollachang.R;
import garvidor.company.dollachang.Srtuctures.UnauthorizedView;

/**
 * Passed to the presenter twice, once as ProfileView and once as UnauthorizedView, so both the
 * normal results and the logout path (SetLogOut) end up in this class.
 */
public class Act_Profile extends AppCompatActivity implements ProfileView , UnauthorizedView {
    @BindView(R.id.tv_gift_price)
    public TextView tv_gift_price;
    @BindView(R.id.tv_description)
    public TextView tv_description;
    @BindView(R.id.tv_tel)
    public TextView tv_tel;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tv_reagent_code)
    public TextView tv_reagent_code;
    @BindView(R.id.iv_user)
    public ImageView ivProfile;
    @BindView(R.id.rl_add_img)
    public RelativeLayout rl_add_img;
    @BindView(R.id.iv_Del)
    public ImageView iv_Del;
    /**
     * Main content container; showWait_show hides it while loading and removeWait_show shows it
     * again.
     */
    @BindView(R.id.rl_main)
    public LinearLayout cl_main;
    @BindView(R.id.iv_cover)
    public ImageView iv_cover;

    /**
     * rlLoading, rlRetry and rlNoWifi are the alternative states around cl_main; showWait_show and
     * removeWait_show set all four together so only one state shows at a time.
     */
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;

    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;


    /**
     * The upload panel slides in with animationGoTop and out with animationGoBottom, while
     * rlBgUpload is the overlay shown behind it during an upload.
     */
    @BindView(R.id.rl_upload)
    public RelativeLayout rl_upload;
    @BindView(R.id.pv_uploadImage)
    public ProgressView pv_uploadImage;
    @BindView(R.id.tv_progress_percentage)
    public TextView tv_progress_percentage;
    @BindView(R.id.rlBgUpload)
    public RelativeLayout rlBgUpload;


    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context with Calligraphy applies its fonts to the views inflated
        // later, so it has to happen here, before onCreate calls setContentView.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * These request codes go to requestPermissions and are matched in onRequestPermissionsResult.
     * As final fields with constant initializers they are constant variables, which lets the
     * switch use them as case labels.
     */
    public final int PERMISSION_WRITE_REQUEST_CODE = 1;
    public final int PERMISSION_READ_REQUEST_CODE = 2;
    public final int PERMISSION_CAMERA = 3;


    /**
     * Always this activity, which is why the permission request methods can cast it back to
     * Activity.
     */
    public Context contInst;
    public ClsSharedPreference sharedPreference;
    public Number_Formater_Aln number_aln;

    public ProfilePresenter act_profilePresenter;

    /**
     * Stays null until inject_profile runs in onCreate, so the presenter can only be created after
     * the injection.
     */
    @Inject
    public RetrofitApiInterface apiInterface;


    public Dialog_Custom Dialog_CustomeInst;
    /**
     * Set to 1 when the server reports an avatar or an upload returns a path, and to 0 when there
     * is none or an upload is rejected with a known error code; cancelUpload reads it to pick how
     * to restore the avatar.
     */
    public int type = 0;

    public Animation animationGoTop;
    public Animation animationGoBottom;
    /**
     * True from showWait_upload until removeWait_upload, an upload failure callback or
     * cancelUpload resets it; while true, getImageforUpload shows a wait toast instead of opening
     * the picker.
     */
    public boolean uploadingFile = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);
        contInst = this;
        sharedPreference = new ClsSharedPreference(contInst);
        number_aln = new Number_Formater_Aln();
        // Logs only whether a token is present, as true or false, not the token value.
        Log.e("apiToken", String.valueOf(sharedPreference.get_api_token() != null));
        Log.e("uuid", sharedPreference.get_uuid());

        // Arguments are fromX, toX, fromY, toY in pixels: the panel starts 120 px below its place
        // and moves up over 500 ms, and animationGoBottom runs the same path in reverse.
        animationGoTop = new TranslateAnimation(0, 0, 120, 0);
        animationGoTop.setDuration(500);

        animationGoBottom = new TranslateAnimation(0, 0, 0, 120);
        animationGoBottom.setDuration(500);

        ((Global) getApplication()).getGitHubComponent().inject_profile(Act_Profile.this);
        act_profilePresenter = new ProfilePresenter(apiInterface,this , this);


        setSize();
        getInfo();
        // Sets the first delete/add visibility from the cached avatar path, where null and "" both
        // mean no photo; GetProfile_show later replaces it with the server's answer.
        if (sharedPreference.getPhotoProfile() != null && !sharedPreference.getPhotoProfile().equals("")) {
            iv_Del.setVisibility(View.VISIBLE);
            rl_add_img.setVisibility(View.GONE);
        } else {
            rl_add_img.setVisibility(View.VISIBLE);
            iv_Del.setVisibility(View.GONE);
        }
        // Configures EasyImage before any picker can start; onActivityResult relies on it to
        // handle picker results.
        EasyImage.configuration(contInst);
    }

    /**
     * Hides the overlay, slides the panel down, and calls the presenter's onDestroy, then restores
     * the avatar according to type.
     */
    private void cancelUpload() {

        uploadingFile = false;
        rlBgUpload.setVisibility(View.GONE);
        rl_upload.startAnimation(animationGoBottom);
        act_profilePresenter.onDestroy();

        // With type 0 there is no server avatar, so the stored path is cleared and the default
        // icon is loaded with caching off. With type 1 the stored path is checked again: if it is
        // empty, "" is stored and the default icon is shown, otherwise the remote avatar is
        // reloaded from BASE_URL_FILE plus the path.
        if (type == 0) {
            iv_Del.setVisibility(View.GONE);
            sharedPreference.SetPhotoProfile(null);
            Glide.with(this).load(R.drawable.ic_profile)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .circleCrop()
                    .skipMemoryCache(true)
                    .dontAnimate()
                    .placeholder(R.drawable.ic_profile)
                    .into(ivProfile);
        } else {
            if (sharedPreference.getPhotoProfile() == null || sharedPreference.getPhotoProfile().equals("")) {
                iv_Del.setVisibility(View.GONE);
                sharedPreference.SetPhotoProfile("");
                ivProfile.setImageResource(R.drawable.ic_profile);
            } else {
                iv_Del.setVisibility(View.VISIBLE);
                Glide.with(this).load(Global.BASE_URL_FILE + sharedPreference.getPhotoProfile())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .circleCrop()
                        .skipMemoryCache(true)
                        .dontAnimate()
                        .placeholder(R.drawable.ic_profile)
                        .into(ivProfile);
            }
        }


    }

    /**
     * Returns the check result without a message, unlike checkPermissionWriteEx, which also shows
     * a toast when the permission is missing.
     */
    private boolean checkPermissionReadEx() {
        if (ContextCompat.checkSelfPermission(contInst, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    private boolean checkPermissionWriteEx() {
        if (ContextCompat.checkSelfPermission(contInst, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            Toast.makeText(contInst, "دسترسی(پرمیژن) لازم داد شود"
                    , Toast.LENGTH_SHORT).show();
            return false;
        }
    }


    /**
     * The OK lambda dismisses the dialog and asks the presenter to delete, using the stored token
     * and uuid. The result arrives in GetProfile_delete or one of the delete failure callbacks.
     * Both lambdas read Dialog_CustomeInst at click time, and dialogCancelUpload reuses the same
     * field.
     */
    private void dialogCancelDelete() {

        Dialog_CustomeInst = new Dialog_Custom(contInst,
                view -> {
                    Dialog_CustomeInst.dismiss();
                    act_profilePresenter.Delete_Photo( sharedPreference.get_api_token(), sharedPreference.get_uuid());
                }
                ,
                view -> Dialog_CustomeInst.dismiss());
        Dialog_CustomeInst.setMessag("آیا مایل به حذف تصویر هستید ؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("حذف تصویر پروفایل");
        Dialog_CustomeInst.setCancelText("خیر");
        Dialog_CustomeInst.show();


    }

    /**
     * The OK lambda dismisses the dialog and then runs cancelUpload, while the cancel lambda only
     * dismisses it, so the upload UI stays as it is.
     */
    private void dialogCancelUpload() {

        Dialog_CustomeInst = new Dialog_Custom(contInst,
                view -> {
                    Dialog_CustomeInst.dismiss();
                    cancelUpload();
                }
                ,
                view -> Dialog_CustomeInst.dismiss());
        Dialog_CustomeInst.setMessag("آیا مایل به لغو آپلود هستید ؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("لغو آپلود");
        Dialog_CustomeInst.setCancelText("نه ادامه میدهم");
        Dialog_CustomeInst.show();


    }

    /**
     * The answer comes back to onRequestPermissionsResult under PERMISSION_READ_REQUEST_CODE, and
     * that handler only shows a toast.
     */
    private void requestPermissionReadEx() {
        ActivityCompat.requestPermissions((Activity) contInst,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                PERMISSION_READ_REQUEST_CODE);
    }

    private void requestPermissionWriteEx() {
        ActivityCompat.requestPermissions((Activity) contInst,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                PERMISSION_WRITE_REQUEST_CODE);
    }

    private void setClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The first argument is the clip's label, and the copied text is the code passed in.
        ClipData clip = ClipData.newPlainText("کد معرف کپی گردید", text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(context, "کد معرف کپی گردید", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void GetProfile_delete(Ser_Delete_Image ser) {
        // Acts only when status is true: it clears both PathFile and PhotoProfile and swaps the
        // delete icon for the add-image area. A false status changes nothing and shows nothing.
        if (ser.isStatus()) {
            Toast.makeText(contInst, "با موفقیت حذف شد", Toast.LENGTH_SHORT).show();
            iv_Del.setVisibility(View.GONE);
            rl_add_img.setVisibility(View.VISIBLE);
            sharedPreference.SetPhotoProfile(null);
            sharedPreference.SetPathFile(null);
            ivProfile.setImageResource(R.drawable.ic_profile);
        }
    }

    @Override
    public void GetProfile_show(Ser_User_Show show) {
        // The name comes from preferences rather than from the response, so it reflects whatever
        // was last stored locally.
        tv_name.setText(sharedPreference.getName() + " " + sharedPreference.getFamily());
        // Concatenating with "" turns the value into text, so even a numeric phone value is shown
        // rather than being passed to the setText(int) resource-id overload.
        tv_tel.setText("" + show.getData().getTel());
        tv_reagent_code.setText(show.getData().getReagentCode());
        // Stored so that onResume can show the wallet again without a new request.
        sharedPreference.setWallet(show.getData().getWallet());
        tv_gift_price.setText(number_aln.GetMoneyFormat(show.getData().getWallet()) + " تومان");
        tv_description.setText(show.getData().getReagent_text());
        // If an avatar path exists, it is cached with DiskCacheStrategy.ALL and type becomes 1.
        // Otherwise both stored paths are cleared and type becomes 0, so cancelUpload will fall
        // back to the default icon.
        if (show.getData().getAvatar() != null && !show.getData().getAvatar().equals("")) {
            iv_Del.setVisibility(View.VISIBLE);
            rl_add_img.setVisibility(View.GONE);
            sharedPreference.SetPhotoProfile(show.getData().getAvatar());
            type = 1;
            Glide.with(contInst)
                    .load(Global.BASE_URL_FILE + show.getData().getAvatar())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .circleCrop()
                    .placeholder(R.drawable.ic_profile)
                    .dontAnimate()
                    .into(ivProfile);

        } else {
            iv_Del.setVisibility(View.GONE);
            rl_add_img.setVisibility(View.VISIBLE);
            ivProfile.setImageResource(R.drawable.ic_profile);
            sharedPreference.SetPathFile(null);
            sharedPreference.SetPhotoProfile(null);
            type = 0;

        }
    }

    /**
     * A non-null path means success. It is stored under PathFile and PhotoProfile, and loaded
     * from the file base URL with caching off so the new image replaces any cached one.
     */
    @Override
    public void GetProfile_upload(Ser_User_Upload_Image ser) {
        if (ser.getPath() != null) {
            type = 1;
            sharedPreference.SetPathFile(ser.getPath());
            sharedPreference.SetPhotoProfile(ser.getPath());
            iv_Del.setVisibility(View.VISIBLE);
            rl_add_img.setVisibility(View.GONE);
            Glide.with(contInst)
                    .load(Global.BASE_URL_FILE + sharedPreference.getPathFile())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .circleCrop()
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.ic_profile)
                    .dontAnimate()
                    .into(ivProfile);
        } else {

            // Only codes "1", "2" and "3" reset type to 0 and show a toast, for size, extension
            // and no image selected. Any other code leaves type and the UI as they were.
            if (ser.getError_code().equals("1")) {
                type = 0;
                Toast.makeText(contInst, "حجم عکس انتخابی بالاست", Toast.LENGTH_SHORT).show();
            } else if (ser.getError_code().equals("2")) {
                type = 0;
                Toast.makeText(contInst, "پسوند فایل انتخاب شده صحیح نمی باشد", Toast.LENGTH_SHORT).show();
            }else if (ser.getError_code().equals("3")) {
                type = 0;
                Toast.makeText(contInst, "تصویری انتخاب نشد", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void SetLogOut() {
        // Clears the stored session, then starts Splash with NEW_TASK and CLEAR_TASK so the
        // existing back stack is dropped and Back cannot return to this screen.
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    public void UploadImage(File imageFile) {
        // Token and uuid are read from preferences at call time, and imageFile is the file
        // EasyImage delivers in onImagePicked.
        act_profilePresenter.uploadFilePhoto(sharedPreference.get_api_token(), sharedPreference.get_uuid(), imageFile);
    }

    @OnClick(R.id.rlBack)
    public void back(View v) {
        finish();
    }

    @OnClick(R.id.iv_Del)
    public void delete_photo() {
        dialogCancelDelete();
    }

    /**
     * Checks read, then write, then camera permission. A missing one is requested on its own and
     * nothing else happens, so after granting it the user must tap again to reach the next check.
     * Only when all three are held does the bottom sheet open. Below API 23 a missing camera
     * permission requests nothing.
     */
    public void getImageforUpload() {
        if (!uploadingFile) {
            if (checkPermissionReadEx()) {
                if (checkPermissionWriteEx()) {
                    if (ContextCompat.checkSelfPermission(contInst, Manifest.permission.CAMERA)
                            == PackageManager.PERMISSION_GRANTED) {
                        BottomSheet_Import_Loader bottomSheet_loader = new BottomSheet_Import_Loader();
                        bottomSheet_loader.show(getSupportFragmentManager(), bottomSheet_loader.getTag());

                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            requestPermissions(new String[]{Manifest.permission.CAMERA},
                                    PERMISSION_CAMERA);
                        }
                    }
                } else {
                    requestPermissionWriteEx();
                }
            } else {
                requestPermissionReadEx();
            }
        } else {
            Toast.makeText(contInst, "در حال آپلود . منتظر بمانید", Toast.LENGTH_SHORT).show();
        }


    }

    public void getInfo() {

        // When offline it only shows rlNoWifi without calling the presenter; tvAll_tryconnection
        // calls this method again.
        if (Global.NetworkConnection()) {
            act_profilePresenter.GetProfile(sharedPreference.get_api_token(), sharedPreference.get_uuid());
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Inside these callbacks the int parameter named type hides the activity's type field, so
        // any use of type here refers to the picker's value.
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override
            public void onImagePicked(File imageFile, EasyImage.ImageSource source, int type) {
                UploadImage(imageFile);
            }

            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
                // Picker errors are only printed, so no toast appears and no upload starts.
                e.printStackTrace();
            }

            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {
                // A canceled camera capture may leave a file behind, and EasyImage returns it here
                // so it can be deleted; a canceled gallery pick leaves nothing to remove.
                if (source == EasyImage.ImageSource.CAMERA) {
                    File photoFile = EasyImage.lastlyTakenButCanceledPhoto(Act_Profile.this);
                    if (photoFile != null) photoFile.delete();
                }
            }
        });
    }

    @OnClick(R.id.iv_cancelUpload)
    public void onClickIvCancel_upload(View v) {
        dialogCancelUpload();
    }

    @OnClick(R.id.llReagent)
    public void onClickNumberPay() {
        // Copies the code currently on screen, which is what GetProfile_show last set.
        setClipboard(contInst, tv_reagent_code.getText().toString() + "");
    }

    @Override
    public void onFailure_delete(String message) {
        // Network failures use errorserver, while onServerFailure_delete uses
        // error_server_Failure; deletion has no wait UI, so a failure needs nothing hidden.
        ViewHelper.showToastFromResource(this, R.string.errorserver,contInst, Toast.LENGTH_SHORT);
    }

    @Override
    public void onFailure_show(String message) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        // Shows the retry panel so the user can call getInfo again.
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure_upload(String message) {
        ViewHelper.showToastFromResource(this, R.string.errorserver,contInst, Toast.LENGTH_LONG);
        // Resets the upload state the same way removeWait_upload does, so the picker can be opened
        // again.
        uploadingFile = false;
        rlBgUpload.setVisibility(View.GONE);
        rl_upload.startAnimation(animationGoBottom);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[],
                                           int[] grantResults) {
        // Each case only shows a toast and none reopens the picker. An empty grantResults, as from
        // an interrupted request, is treated as a denial.
        switch (requestCode) {
            case PERMISSION_WRITE_REQUEST_CODE:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(contInst, "دسترسی ثبت شد"
                            , Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(contInst, "دسترسی به نوشتن بر روی کارت حافظه برای برنامه نیاز است", Toast.LENGTH_SHORT).show();
                }
                return;


            case PERMISSION_READ_REQUEST_CODE:

                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(contInst, "دسترسی ثبت شد"
                            , Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(contInst, "دسترسی به خواندن محتوا از کارت حافظه برای برنامه نیاز است", Toast.LENGTH_SHORT).show();
                }

                return;

            case PERMISSION_CAMERA:

                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(contInst, "دسترسی به استفاده از دوربین برای برنامه نیاز است", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(contInst, "دسترسی ثبت شد"
                            , Toast.LENGTH_SHORT).show();
                }
    }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate and on every return to this screen, for example after
        // Act_Edit_Profile, so the name and wallet come from preferences. Before the first
        // response they show the previously stored values.
        tv_name.setText(sharedPreference.getName() + " " + sharedPreference.getFamily());
        tv_gift_price.setText(number_aln.GetMoneyFormat(sharedPreference.getwallet()) + " تومان");
    }

    @Override
    public void onServerFailure_delete(Ser_Delete_Image obj) {
        ViewHelper.showToastFromResource(this, R.string.error_server_Failure,contInst, Toast.LENGTH_SHORT);
    }

    @Override
    public void onServerFailure_show(Ser_User_Show obj) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure_upload(Ser_User_Upload_Image obj) {
        ViewHelper.showToastFromResource(this,R.string.error_server_Failure,contInst, Toast.LENGTH_LONG);
        uploadingFile = false;
        rlBgUpload.setVisibility(View.GONE);
        rl_upload.startAnimation(animationGoBottom);
    }

    /**
     * Tapping the avatar or the add-image area runs the same guarded permission and picker chain.
     */
    @OnClick({R.id.iv_user, R.id.rl_add_img})
    public void photo_profile(View view) {
        getImageforUpload();
    }

    @Override
    public void removeWait_delete() {

    }

    @Override
    public void removeWait_show() {
        // Reverses showWait_show, showing cl_main and hiding the loading, retry and offline states
        // together.
        rlNoWifi.setVisibility(View.GONE);
        cl_main.setVisibility(View.VISIBLE);
        rlLoading.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
    }

    @Override
    public void removeWait_upload() {
        // Ends the upload state and slides the panel down; rlBgUpload and uploadingFile are reset
        // first so the picker is available again.
        rlBgUpload.setVisibility(View.GONE);
        uploadingFile = false;
        rl_upload.startAnimation(animationGoBottom);
    }

    @OnClick(R.id.tv_edit)
    public void tv_edit() {
        Intent intent = new Intent(this, Act_Edit_Profile.class);
        startActivity(intent);
    }

    @OnClick(R.id.rl_gift)
    public void rl_gift() {
        Intent intent = new Intent(this, Act_MyGift.class);
        startActivity(intent);

    }

    @OnClick(R.id.rl_history)
    public void rl_history() {
        Intent intent = new Intent(this, Act_history_wallet.class);
        startActivity(intent);
    }

    /**
     * Integer division truncates. For example, if getSizeScreen returns 1080, the avatar is 270 by
     * 270, the delete icon is 98 by 98 (1080 / 11), and the cover height is 1080 / 7 + 20 = 154 +
     * 20 = 174.
     */
    public void setSize() {
        ViewGroup.LayoutParams layoutParams = ivProfile.getLayoutParams();
        layoutParams.width = Global.getSizeScreen(contInst) / 4;
        layoutParams.height = Global.getSizeScreen(contInst) / 4;
        ivProfile.setLayoutParams(layoutParams);


        ViewGroup.LayoutParams layoutParams1 = iv_Del.getLayoutParams();
        layoutParams1.width = Global.getSizeScreen(contInst) / 11;
        layoutParams1.height = Global.getSizeScreen(contInst) / 11;
        iv_Del.setLayoutParams(layoutParams1);

        ViewGroup.LayoutParams layoutParams2 = iv_cover.getLayoutParams();
        layoutParams2.height = (Global.getSizeScreen(contInst) / 7) + 20;
        iv_cover.setLayoutParams(layoutParams2);
    }

    @Override
    public void showWait_delete() {

    }

    @Override
    public void showWait_percent(int percent){
        // The cast applies before the division, so 45 becomes 0.45. Integer division would give 0
        // for every value below 100. The text for 45 reads "45%".
        pv_uploadImage.setProgress((float) percent/100);
        tv_progress_percentage.setText(percent+"%");
    }

    @Override
    public void showWait_show() {
        // Hides the content and the error states and shows only rlLoading until removeWait_show or
        // a failure callback changes them.
        rlNoWifi.setVisibility(View.GONE);
        cl_main.setVisibility(View.GONE);
        rlLoading.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);
    }

    @Override
    public void showWait_upload() {
        Toast.makeText(contInst, "در انتظار اپلود", Toast.LENGTH_SHORT).show();
        // Sets uploadingFile before the panel appears, so a tap during the animation already gets
        // the wait toast.
        uploadingFile = true;
        rlBgUpload.setVisibility(View.VISIBLE);
        rl_upload.startAnimation(animationGoTop);
    }



    /**
     * Both retry buttons, on the retry panel and on the offline panel, rerun getInfo, which checks
     * the connection again before calling the presenter.
     */
    @OnClick({R.id.tvTryAginLoad, R.id.tvTryConnection})
    public void tvAll_tryconnection(View view) {
        getInfo();
    }

}
