/*
 * Screen where the user composes a text, voice or video message and submits it through
 * UploadMessagePresenter. onCreate reads the type, type_product and p_uuid extras and shapes the
 * layout to match. Tapping the media icon opens the recorder for voice or a file chooser for
 * video, and onActivityResult stores the returned URI. Submit runs validation: a text message goes
 * straight to Create_Message, while a media message first goes through uploadFile. The presenter
 * then calls back showWait_upload, showWait_percent, Upload_Message and finally Create_Message,
 * and the static uploadingFile flag gates back navigation and new picks while an upload runs.
 */
package garvidor.company.dollachang.Activities.UploadMessage;

import app.util.ViewHelper;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.company.dollachang.Activities.RecordVoice.Act_RecordVoice;
import garvidor.company.dollachang.Activities.Splash.Splash;
import garvidor.company.dollachang.Component.ClsSharedPreference;
import garvidor.company.dollachang.Component.Dialog_Custom;
import garvidor.company.dollachang.Component.FileUtils;
import garvidor.company.dollachang.Component.Global;
import garvidor.company.dollachang.Dialog.Dialog_Ok;
import garvidor.company.dollachang.Models.Ser_Message_Store;
import garvidor.company.dollachang.Models.Ser_Upload_File;
import garvidor.company.dollachang.Network.RetrofitApiInterface;
import garvidor.company.dollachang.R;
import garvidor.company.dollachang.Srtuctures.UnauthorizedView;

/**
 * Serves as both the presenter's view, receiving wait, progress, result and failure callbacks, and
 * the UnauthorizedView, whose SetLogOut ends the session.
 */
public class Act_UploadMessage extends AppCompatActivity implements UploadMessageView, UnauthorizedView {

    //================= BIND UI ===================================
    @BindView(R.id.et_description_upload_question)
    public EditText et_description;

    @BindView(R.id.rlBgUpload)
    public RelativeLayout rlBgUpload;

    @BindView(R.id.clRoot)
    public ConstraintLayout clRoot;

    @BindView(R.id.ct_public_private)
    public ConstraintLayout ct_public_private;

    @BindView(R.id.sw_public_private)
    public Switch sw_public;

    @BindView(R.id.rl_upload)
    public RelativeLayout rl_upload;

    @BindView(R.id.AVLoading)
    public AVLoadingIndicatorView AVLoading;

    @BindView(R.id.iv_media_question)
    public ImageView iv_media;

    @BindView(R.id.tv_progress_percentage)
    public TextView tv_progress_percentage;

    @BindView(R.id.pv_uploadImage)
    public ProgressView pv_uploadImage;


    @BindView(R.id.tv_title_toolbar_question)
    public TextView tv_title_toolbar;

    @BindView(R.id.tv_warn_upload_file_question)
    public TextView tv_warn_upload;

    @BindView(R.id.tv_submit)
    public TextView tv_submit;


    /**
     * Both confirmation dialogs reassign this field, and their listeners dismiss through it, so
     * each listener always acts on the most recently shown dialog.
     */
    public Dialog_Custom Dialog_CustomeInst;

    //=========== LOCAL VARIABLE ==============
    public String type, description, size_voice, file_uuid, p_uuid;

    /**
     * kind is 1 when the public switch is on and 0 when it is off; validation sets it before any
     * request is made. A type_product of 2 hides that switch, but kind is still read from it.
     */
    public int type_product,kind=1;

    /**
     * These request codes come back in onRequestPermissionsResult, which chooses its toast by
     * them, so each one must stay distinct from the others.
     */
    public final int PERMISSION_WRITE_REQUEST_CODE = 1,
            PERMISSION_READ_REQUEST_CODE = 2;
    public static final int PERMISSION_REQUEST_PARTIAL_WAKE_LOCK = 3;

    /**
     * Filled from the recorder's "size" extra or from File.length of a picked file; it is only
     * stored here.
     */
    public long sizeFile = 0;
    /**
     * Because this flag is static, every instance shares it. It is true from showWait_upload until
     * removeWait_upload, either upload failure callback or cancelUpload clears it.
     */
    public static boolean uploadingFile;
    public Context continst;
    /**
     * Holds the picked mp4 for video messages. validation checks it before myUriImage, so it wins
     * when both are set.
     */
    public Uri uriFile = null;
    /**
     * Holds the URI parsed from the recorder's myUriVoice extra, and validation uploads it with
     * the "voice" kind.
     */
    public Uri myUriImage= null;


    //========= ِDEFINE VARIABLE ====================
    public Animation animationGoTop;
    public Animation animationGoBottom;


    //======= FIELD VARIABLE ==========================
    public static final int FILE_SELECT_CODE = 0;
    /**
     * This recorder request code and FILE_SELECT_CODE (0) are what onActivityResult uses to tell
     * recorder results from chooser results.
     */
    public static final int FILE_voice = 5;
    /**
     * Points to the most recently created instance, set in onCreate. getInstance returns null
     * until an instance has been created.
     */
    public static Act_UploadMessage act_uploadMessage;


    //======= INJECTED VARIABLE =============================
    @Inject
    public RetrofitApiInterface apiInterface;
    /**
     * This is not injected; onCreate builds it, and it supplies the uuid and api token sent with
     * every request.
     */
    public ClsSharedPreference sharedPreference;

    public UploadMessagePresenter uploadMessagePresenter;


//=============BINDLOGIC========================

    @OnClick(R.id.iv_media_question)
    public void IvClicked() {
        // For the "text" type the tap does nothing, because TypeQuestion handles only voice and
        // video.
        TypeQuestion(type);
    }

    @OnClick(R.id.rl_submit)
    public void rlSubmit() {
        validation();
    }

    @OnClick(R.id.ivback_upload_question)
    public void ivback() {
        // While an upload is running, going back asks for confirmation instead of leaving, so the
        // upload is not abandoned silently.
        if (uploadingFile)
            showdialog();
        else {
            finish();
            overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
        }
    }

    @OnClick(R.id.iv_cancel_upload)
    public void onClickIvCancel_upload(View view) {
        // Unlike the back path, confirming this dialog cancels the upload but keeps the screen
        // open.
        dialogCancelUpload();
    }


    @Override
    public void attachBaseContext(Context newBase) {
        // The base context is wrapped so that Calligraphy can apply its fonts to every inflated
        // view.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    public static Act_UploadMessage getInstance() {
        return act_uploadMessage;
    }

    //================ METHODS ========================

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_question);

        ((Global) getApplication()).getGitHubComponent().inject_upload_question(this);

        // Injection must come before the presenter is built, because apiInterface is passed into
        // it. Binding must come before any view field is touched.
        ButterKnife.bind(this);
        continst = this;
        act_uploadMessage = this;
        sharedPreference = new ClsSharedPreference(continst);

        // The activity is passed twice, once as the UploadMessageView and once as the
        // UnauthorizedView.
        uploadMessagePresenter = new UploadMessagePresenter(apiInterface, this, this);

        // Slides the upload panel up from 120 px below its place over 500 ms; animationGoBottom
        // plays the same motion in reverse when the upload ends.
        animationGoTop = new TranslateAnimation(0, 0, 120f, 0);
        animationGoTop.setDuration(500);

        animationGoBottom = new TranslateAnimation(0, 0, 0, 120f);
        animationGoBottom.setDuration(500);

        // The screen must be started with extras that include a non-null type. Otherwise b or the
        // switch on type fails with a NullPointerException.
        Bundle b = getIntent().getExtras();

        type_product = b.getInt("type_product", 0);
        type = b.getString("type");
        p_uuid = b.getString("p_uuid");

        // type_product 2 hides the public/private control, and any other value, 0 included when
        // the extra is absent, shows it.
        ct_public_private.setVisibility(type_product == 2 ? View.GONE : View.VISIBLE);

        checkTypeOfQuestion(type);

    }

    private void checkTypeOfQuestion(String type) {

        // The "text" type hides clRoot, the media section. Any type other than the three cases
        // keeps the layout defaults.
        switch (type) {
            case "text":
                tv_title_toolbar.setText("ثبت پیام متنی");
                clRoot.setVisibility(View.GONE);

                break;
            case "voice":
                tv_title_toolbar.setText("ثبت پیام صوتی");
                tv_warn_upload.setText("فایل صوتی خود را وارد نمایید");
                iv_media.setImageDrawable(getResources().getDrawable(R.drawable.ic_add_file_voice));

                break;
            case "video":
                tv_title_toolbar.setText("ثبت پیام ویديویی");
                tv_warn_upload.setText("فایل ویدیویی خود را وارد نمایید");
                iv_media.setImageDrawable(getResources().getDrawable(R.drawable.ic_add_file_video));
                break;
        }

    }

    private void TypeQuestion(String type) {

        // The voice recorder opens even while an upload is running, but for video the
        // uploadingFile flag blocks the chooser and shows a wait toast.
        if (type.equals("voice")) {
            startActivityForResult(new Intent(Act_UploadMessage.this, Act_RecordVoice.class), FILE_voice);
        } else if (type.equals("video")) {

            if (!uploadingFile)
                showFileChooser();
            else
                Toast.makeText(continst, "در حال آپلود . منتظر بمانید", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Reads the description and the public switch, then sends a text message directly or starts a
     * file upload. Each check that fails shows a toast and sends nothing.
     */
    private void validation() {
        description = et_description.getText().toString();

        if(sw_public.isChecked())
            kind=1;else kind=0;


        // A text message needs a non-empty description and is sent with an empty file_uuid. For
        // media types the description may be empty.
        if (type.equals("text"))
        {

            if (description.length() == 0) {
                Toast.makeText(continst, "لطفا متن پیام خود را وارد نمایید", Toast.LENGTH_SHORT).show();
                return;
            }

            file_uuid = "";

            if (Global.NetworkConnection()) {
                uploadMessagePresenter.Create_Message(sharedPreference.get_uuid(), sharedPreference.get_api_token(), description, "", file_uuid, p_uuid,kind,type_product);
            } else Toast.makeText(continst, R.string.check_net, Toast.LENGTH_SHORT).show();


        } else {

            // A second submit is refused while uploadingFile is true. For example, tapping submit
            // during a 40% upload only shows the wait toast.
            if (!uploadingFile) {


                 if (uriFile != null) {

                     if (Global.NetworkConnection())
                         uploadMessagePresenter.uploadFile(sharedPreference.get_api_token(), sharedPreference.get_uuid(), uriFile, "video");
                     else
                         Toast.makeText(continst, R.string.check_net, Toast.LENGTH_SHORT).show();

                } else if(myUriImage!=null ) {

                     if (Global.NetworkConnection())
                         uploadMessagePresenter.uploadFile(sharedPreference.get_api_token(), sharedPreference.get_uuid(), myUriImage, "voice");
                     else
                         Toast.makeText(continst, R.string.check_net, Toast.LENGTH_SHORT).show();


                 }
                else
                    Toast.makeText(continst, "فایل مورد نظر خود را انتخاب نمایید", Toast.LENGTH_SHORT).show();

            } else {
                Toast.makeText(continst, "در حال آپلود . منتظر بمانید", Toast.LENGTH_SHORT).show();

            }

        }

    }

    /**
     * Clears the stored session, then opens Splash and finishes this screen so it is not left on
     * the back stack.
     */
    @Override
    public void SetLogOut() {

        sharedPreference.logoutUser();

        Intent intent = new Intent(Act_UploadMessage.this, Splash.class);
        startActivity(intent);
        finish();

    }


    @Override
    public void onBackPressed() {
        if (uploadingFile)
            showdialog();
        else {
            finish();
            overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
        }

    }

    /**
     * Confirming cancels the upload and closes the screen. Dismissing keeps the upload going.
     */
    private void showdialog() {

        // The first listener is the confirm action. It dismisses the dialog, cancels the upload,
        // then closes with the same scale transition as a normal back.
        Dialog_CustomeInst = new Dialog_Custom(continst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();

                cancelUpload();
                finish();
                overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);

            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setMessag("آیا مایل به لغو آپلود هستید ؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("لغو آپلود");
        Dialog_CustomeInst.setCancelText("نه ادامه میدهم");
        Dialog_CustomeInst.show();

    }

    /**
     * Same texts as showdialog, but confirming only cancels the upload and the user stays here to
     * pick or submit again.
     */
    private void dialogCancelUpload() {


        Dialog_CustomeInst = new Dialog_Custom(continst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();

                cancelUpload();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setMessag("آیا مایل به لغو آپلود هستید ؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("لغو آپلود");
        Dialog_CustomeInst.setCancelText("نه ادامه میدهم");
        Dialog_CustomeInst.show();

    }

    /**
     * Checks permissions in the order wake lock, read, then write. The first missing one is
     * requested and the method returns without opening the chooser. onRequestPermissionsResult
     * only shows a toast, so the user must tap again after granting.
     */
    private void showFileChooser() {

        if (!checkPermissionWakeLock()) {
            requestPermissionWakeLock();
            return;
        }

        if (!checkPermissionReadEx()) {
            requestPermissionReadEx();
        } else if (!checkPermissionWriteEx()) {
            requestPermissionWriteEx();
        } else {
            if (Global.NetworkConnection()) {
                // Any openable type is offered here, and the mime type is checked after the pick
                // in onActivityResult.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                try {
                    startActivityForResult(Intent.createChooser(intent, "فایلی را انتخاب کنید"), FILE_SELECT_CODE);
                } catch (android.content.ActivityNotFoundException ex) {
                    Snackbar.make(findViewById(R.id.root), "لطفا یک نرم افزار مدیریت فایل نصب کنید.", Snackbar.LENGTH_SHORT).show();
                }

            } else Snackbar.make(findViewById(R.id.root), "اینترنت خود را چک کنید!", Snackbar.LENGTH_SHORT).show();

        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled results are ignored, so an earlier selection and its label stay in place.
        if (resultCode == RESULT_OK) {
            if (requestCode == FILE_voice) {

                // The recorder must return the size_voice, size and myUriVoice extras; Uri.parse
                // throws if myUriVoice is missing.
                size_voice = data.getStringExtra("size_voice");
                sizeFile = data.getLongExtra("size", 0);
                myUriImage = Uri.parse(data.getStringExtra("myUriVoice"));
                Log.e("myUri",""+myUriImage);

                ViewHelper.setTextColorFromResource(Act_UploadMessage.this, R.color.colorPrimaryDark,tv_warn_upload);
                tv_warn_upload.setText(ViewHelper.newBuilderFrom("حجم فایل ارسالی شما: ").append(size_voice).toString());
                iv_media.setImageDrawable(getResources().getDrawable(R.drawable.ic_add_voice));

            } else if (requestCode == FILE_SELECT_CODE) {

                ContentResolver cR = getContentResolver();

                // An empty result shows the pick error and leaves the earlier video selection
                // untouched.
                if (data == null || data.getData() == null) {
                    Snackbar.make(findViewById(R.id.root), getResources().getString(R.string.pick_error), Snackbar.LENGTH_SHORT).show();
                    return;
                }

                // The previous video is dropped before the new pick is checked. For example,
                // replacing a chosen mp4 with a jpg leaves no video selected and the label reset.
                uriFile = null;
                tv_warn_upload.setText("فایل خود را وارد نمایید");

                Uri uri = data.getData();
                String mime = cR.getType(uri);
                if (mime != null) {

                    // The content URI is resolved to a file path through FileUtils, and the length
                    // of that file gives the size shown below.
                    File file = new File(ViewHelper.newBuilderFrom("").append(FileUtils.getPath(continst, uri)).toString());
                    sizeFile=file.length();
                    // Only video screens accept a picked file. On other types the selection is
                    // simply cleared.
                    if (type.equals("video")) {

                        switch (mime) {
                            // Only the exact mime type video/mp4 is accepted, and any other video
                            // format triggers the mp4 snackbar.
                            case "video/mp4":
                                uriFile = uri;
                                ViewHelper.setTextColorFromResource(Act_UploadMessage.this, R.color.colorPrimaryDark,tv_warn_upload);


                                iv_media.setImageDrawable(getResources().getDrawable(R.drawable.ic_add_video));
                                tv_warn_upload.setText(file.getName()+"\n"+"سایز فایل : "+
                                        Global.humanReadableByteCount(file.length(),false));

                                break;
                            default:
                                Snackbar.make(findViewById(R.id.root), "نوع فایل انتخاب شده باید mp4 باشد.", Snackbar.LENGTH_SHORT).show();
                                break;
                        }

                    }
                } else {
                    Snackbar.make(findViewById(R.id.root), getResources().getString(R.string.error_format), Snackbar.LENGTH_SHORT).show();
                }

            }

        }
    }

    /**
     * The spinner takes the place of the submit label while a create request is pending.
     */
    @Override
    public void showWait() {
        AVLoading.setVisibility(View.VISIBLE);
        tv_submit.setVisibility(View.INVISIBLE);
    }

    @Override
    public void removeWait() {
        AVLoading.setVisibility(View.INVISIBLE);
        tv_submit.setVisibility(View.VISIBLE);

    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(this, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    /**
     * Progress arrives as 0 to 100 and the ProgressView takes a 0 to 1 fraction. For example, 45
     * becomes 0.45 and the label reads "45%".
     */
    @Override
    public void showWait_percent(int percent) {

        pv_uploadImage.setProgress(percent / (float) 100);
        tv_progress_percentage.setText(percent + "%");
    }


    /**
     * Fills the bar to 1 when the transfer completes, whatever the last reported percent was.
     */
    @Override
    public void onFinish() {

        pv_uploadImage.setProgress(1f);

    }

    /**
     * Marks the stored reload flag and opens the Dialog_Ok screen; this screen itself is not
     * finished here.
     */
    @Override
    public void Create_Message(Ser_Message_Store ser_message_store) {
        sharedPreference.setReload(true);
        startActivity(new Intent(continst, Dialog_Ok.class));
    }

    @Override
    public void onServerFailure(Ser_Message_Store body) {
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();

    }

    //=========== UPLOAD PROCEES ================
    @Override
    public void showWait_upload() {
        // Setting uploadingFile here is what makes back, submit and video picks wait until the
        // upload ends.
        Toast.makeText(continst, "در انتظار اپلود", Toast.LENGTH_SHORT).show();
        uploadingFile = true;
        rlBgUpload.setVisibility(View.VISIBLE);
        rl_upload.startAnimation(animationGoTop);
    }

    /**
     * Second step of a media message: the file_uuid returned by the server is attached to
     * Create_Message. The description is read again at this point, so edits made during the upload
     * are sent, while kind keeps the value set in validation.
     */
    @Override
    public void Upload_Message(Ser_Upload_File body) {
        file_uuid = body.getFile_uuid();
        description = et_description.getText().toString();

        if (body.isStatus())
            uploadMessagePresenter.Create_Message(sharedPreference.get_uuid(), sharedPreference.get_api_token(), description, "", file_uuid, p_uuid,kind,type_product);
        else
            Toast.makeText(continst, "خطا در اپلود فایل", Toast.LENGTH_SHORT).show();


    }

    /**
     * Ends the upload state that showWait_upload began, letting back, submit and picks work again.
     */
    @Override
    public void removeWait_upload() {
        rlBgUpload.setVisibility(View.GONE);
        uploadingFile = false;
        rl_upload.startAnimation(animationGoBottom);
    }

    /**
     * Resets the same upload state as removeWait_upload, so the user can submit again.
     */
    @Override
    public void onServerFailure_upload(Ser_Upload_File body) {
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        uploadingFile = false;
        rlBgUpload.setVisibility(View.GONE);
        rl_upload.startAnimation(animationGoBottom);
    }

    /**
     * Same reset as the server-failure path, for errors raised before a server reply.
     */
    @Override
    public void onFailure_upload(String appErrorMessage) {
        Toast.makeText(this, R.string.errorserver, Toast.LENGTH_SHORT).show();
        uploadingFile = false;
        rlBgUpload.setVisibility(View.GONE);
        rl_upload.startAnimation(animationGoBottom);
    }


    /**
     * Clears the flag and hides the panel first, then hands off to the presenter's onDestroy, the
     * only presenter call made on cancel.
     */
    private void cancelUpload() {
        uploadingFile = false;
        rlBgUpload.setVisibility(View.GONE);
        rl_upload.startAnimation(animationGoBottom);
        uploadMessagePresenter.onDestroy();
    }


    //**********permission**


    private boolean checkPermissionWakeLock() {

        // Returns true only when WAKE_LOCK is granted, and showFileChooser checks it before the
        // storage permissions.
        return (ContextCompat.checkSelfPermission(Act_UploadMessage.this, Manifest.permission.WAKE_LOCK) == PackageManager.PERMISSION_GRANTED);
    }

    private boolean checkPermissionWriteEx() {
        return (ContextCompat.checkSelfPermission(Act_UploadMessage.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    private boolean checkPermissionReadEx() {
        return (ContextCompat.checkSelfPermission(Act_UploadMessage.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    private void requestPermissionWakeLock() {

        ActivityCompat.requestPermissions(Act_UploadMessage.this, new String[]
                {Manifest.permission.WAKE_LOCK}, PERMISSION_REQUEST_PARTIAL_WAKE_LOCK);
    }

    private void requestPermissionWriteEx() {

        ActivityCompat.requestPermissions(Act_UploadMessage.this, new String[]
                {Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_WRITE_REQUEST_CODE);
    }

    private void requestPermissionReadEx() {

        ActivityCompat.requestPermissions(Act_UploadMessage.this, new String[]
                {Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_READ_REQUEST_CODE);
    }

    /**
     * Only chooses and shows a feedback toast; the chooser is not reopened. The default branch
     * returns early because toast would otherwise be unassigned at show().
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Toast toast;
        switch (requestCode) {
            case PERMISSION_WRITE_REQUEST_CODE:

                // An empty result array, as when the request is interrupted, counts as denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    toast = Toast.makeText(continst, "دسترسی ثبت شد",
                            Toast.LENGTH_SHORT);
                } else {
                    toast = Toast.makeText(continst, "دسترسی به نوشتن بر روی کارت حافظه برای برنامه نیاز است",
                            Toast.LENGTH_SHORT);
                }
                break;

            case PERMISSION_READ_REQUEST_CODE: {

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    toast = Toast.makeText(continst, "دسترسی ثبت شد",
                            Toast.LENGTH_SHORT);
                } else {
                    toast = Toast.makeText(continst, "دسترسی به خواندن محتوا از کارت حافظه برای برنامه نیاز است",
                            Toast.LENGTH_SHORT);
                }
                break;
            }

            case PERMISSION_REQUEST_PARTIAL_WAKE_LOCK: {

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    toast = Toast.makeText(continst, "دسترسی ثبت شد",
                            Toast.LENGTH_SHORT);
                } else {
                    toast = Toast.makeText(continst, "دسترسی WAKE_LOCK برای برنامه نیاز است",
                            Toast.LENGTH_SHORT);
                }
                break;
            }
            default:

                return;
        }
        toast.show();
    }


}
