/*
 * Records a voice clip from the microphone to a fixed file under external storage, lets the user
 * play it back or record again, and returns the file's path and size to the calling activity.
 * Click handlers bound through ButterKnife drive the flow: rl_record deletes the old file and
 * starts mediaRecorder, rl_pause stops and releases it and shows the size, rl_play plays the file
 * with mediaPlayer, rl_repeat resets the buttons for another take, and rl_send_voice finishes with
 * RESULT_OK. The chronometer, the isPlaying flag and the two media objects are shared by these
 * handlers. Each handler nulls a media object after releasing it, and the others test for null
 * before reusing it. Upload progress callbacks and a cancel dialog only update the upload panel
 * views.
 */
package garvidor.company.dollachang.Activities.RecordVoice;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rey.material.widget.ProgressView;

import java.io.File;
import java.io.IOException;
import java.util.Random;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import garvidor.company.dollachang.Component.ClsSharedPreference;
import garvidor.company.dollachang.Component.Dialog_Custom;
import garvidor.company.dollachang.Component.Global;
import garvidor.company.dollachang.Component.ProgressRequestBody;
import garvidor.company.dollachang.R;

public class Act_RecordVoice extends AppCompatActivity implements ProgressRequestBody.UploadCallbacks {

    static {
        new Random();
    }

    public Context contInst;
    public MediaRecorder mediaRecorder;
    public int id_ticket, id_category, id_course;
    public Dialog_Custom Dialog_CustomeInst;
    public ClsSharedPreference sharedPreference;
    /**
     * Starts as the external storage root and is then extended in place to the full voices file
     * path; every later reader expects the full path, so the two assignments must stay together.
     */
    public String outputPath;
    public Uri myUriImage;
    @BindView(R.id.rl_send_voice)
    public RelativeLayout rl_send_voice;
    @BindView(R.id.rl_repeat)
    public RelativeLayout rl_repeat;
    @BindView(R.id.rl_record)
    public RelativeLayout rl_record;
    @BindView(R.id.iv_play)
    public ImageView iv_play;
    @BindView(R.id.rl_pause)
    public RelativeLayout rl_pause;
    @BindView(R.id.ll_play)
    public LinearLayout ll_play;
    @BindView(R.id.chronometer)
    public Chronometer chronometer;
    @BindView(R.id.rlBgUpload)
    public RelativeLayout rlBgUpload;
    @BindView(R.id.rl_upload)
    public RelativeLayout rl_upload;
    @BindView(R.id.pv_uploadImage)
    public ProgressView pv_uploadImage;
    @BindView(R.id.tv_size_voice)
    public TextView tv_size_voice;
    @BindView(R.id.rl_play)
    public RelativeLayout rl_play;
    public MediaPlayer mediaPlayer;
    @BindView(R.id.tv_progress_percentage)
    public TextView tv_progress_percentage;
    public static final int RECORD_REQUEST_CODE = 101;
    public static final int STORAGE_REQUEST_CODE = 102;
    public boolean uploadingFile = false;
    public Animation animationGoTop, animationGoBottom;
    /**
     * Filled only by rl_pause and read by rl_send_voice; before the first pause they are still ""
     * and 0, and that is what gets returned.
     */
    public String size = "";
    public long fileSize = 0;
    public String type_param = "voice";
    /**
     * Used both by the record-only request and by the combined three-permission request in
     * rl_record.
     */
    public final int PERMISSION_RECORD_REQUEST_CODE = 3;
    public final int PERMISSION_WRITE_REQUEST_CODE = 1;
    public final int PERMISSION_READ_REQUEST_CODE = 2;
    public String max_size_voice = "";

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context lets the Calligraphy library apply its custom fonts to the
        // views this activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    //====================== Override ONCREATE ===========================================================================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_audio_ticket);
        // Binding must follow setContentView and come before setSize, which reads the bound
        // buttons' layout params; otherwise those fields are still null.
        ButterKnife.bind(this);

        contInst = this;
        sharedPreference = new ClsSharedPreference(contInst);

        // Storage permissions are requested at startup only when Global.checkEnvoirmentHide()
        // returns true; otherwise they are first checked when recording starts.
        if (Global.checkEnvoirmentHide()) {
            contInst = this;
            if (!checkPermissionWriteEx()) requestPermissionWriteEx();
            if (!checkPermissionReadEx()) requestPermissionReadEx();
        }

        setSize();

        outputPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        File storageDir = new File(outputPath + File.separator + "voices");
        if (!storageDir.exists()) {
            // mkdir creates only the final "voices" level, which is enough here because the
            // storage root already exists.
            storageDir.mkdir();
        }
        outputPath = outputPath + File.separator + "voices/tiket_voice.mp3";

        // The recorder is configured here only if the microphone permission is already granted;
        // otherwise rl_record creates it later, because mediaRecorder is still null.
        if (checkPermissionRecord()) {
            initializeMediaRecord();
        } else {
            requestPermissionRecord();
        }

        // The offsets are pixels on the Y axis: animationGoTop slides a view up from 120 below
        // into place, and animationGoBottom slides it 120 down from place, each over 500 ms.
        animationGoTop = new TranslateAnimation(0, 0, 120, 0);
        animationGoTop.setDuration(500);

        animationGoBottom = new TranslateAnimation(0, 0, 0, 120);
        animationGoBottom.setDuration(500);
    }

    @OnClick(R.id.ivBack)
    public void back(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Both media objects hold native resources, so they are released here and nulled so that
        // no late callback reuses a released instance.
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    private void stopAudioRecording() {
        if (mediaRecorder != null) {
            try {
                // MediaRecorder.stop throws a RuntimeException when no valid data was captured,
                // for example when it is stopped right after start; the partial output file is
                // then deleted.
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
                new File(outputPath).delete();
            }
            // The recorder is released whether or not stop succeeded, so the next rl_record must
            // build a fresh one through initializeMediaRecord.
            mediaRecorder.release();
            mediaRecorder = null;
        }
        chronometer.stop();
        rl_pause.setVisibility(View.GONE);
        ll_play.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.rl_pause)
    public void rl_pause() {
        stopAudioRecording();
        File file = new File(outputPath);
        fileSize = file.length();

        // Integer division picks the unit: 3,000,000 bytes gives 2929 KB and 2 MB, so it shows MB;
        // 1,500,000 gives 1 MB, which is not above 1, so it shows 1464 KB; 1500 gives 1 KB, so it
        // shows 1500 bytes.
        long fileSizeInKB = fileSize / 1024;
        long fileSizeInMB = fileSizeInKB / 1024;
        if (fileSizeInMB > 1) {
            size = fileSizeInMB + " مگا بایت";
        } else if (fileSizeInKB > 1) {
            size = fileSizeInKB + " کیلو بایت";
        } else {
            size = fileSize + "  بایت";
        }
        tv_size_voice.setVisibility(View.VISIBLE);
        tv_size_voice.setText("حجم فایل ایجاد شده :" + size);
    }

    @OnClick(R.id.rl_play)
    public void rl_play() {

        // isPlaying blocks a second playback while one runs; it is cleared by the completion
        // listener, by rl_repeat, by rl_record, or when playLastStoredAudioMusic fails.
        if (isPlaying == false) {
            isPlaying = true;
            playLastStoredAudioMusic();
            // If prepare failed, the player has already been released, and this call does
            // nothing.
            mediaPlayerPlaying();
        }else {
            Toast.makeText(contInst, "در حال پخش می باشد", Toast.LENGTH_SHORT).show();
        }
    }

    public boolean isPlaying = false;

    @OnClick(R.id.rl_record)
    public void rl_record() {

        // The previous take is removed so that the recorder writes a fresh file rather than
        // leaving an old clip in place if recording fails.
        File file = new File(outputPath);
        if (file.exists()) {
            file.delete();
        }

        outputPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        File storageDir = new File(outputPath + File.separator + "voices");
        if (!storageDir.exists()) {
            storageDir.mkdir();
        }
        outputPath = outputPath + File.separator + "voices/tiket_voice.mp3";

        isPlaying = false;
        // mediaRecorder is null after a pause or after a failed prepare, so a new one is
        // configured here with the rebuilt outputPath.
        if (mediaRecorder == null) {
            if (checkPermissionRecord()) {
                initializeMediaRecord();
            } else {
                requestPermissionRecord();
            }
        }

        // Recording starts only when all three permissions are granted; otherwise it asks for them
        // and shows a toast, and the user must tap record again after granting.
        if (checkPermissionRecord() && checkPermissionReadEx() && checkPermissionWriteEx()) {
            startAudioRecording();
        } else {
            ActivityCompat.requestPermissions((Activity) contInst, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, PERMISSION_RECORD_REQUEST_CODE);
            Toast.makeText(contInst, "لطفا دسترسی ها را تایید کنید", Toast.LENGTH_SHORT).show();
        }
        // Hides the size shown for the previous take, since that file was just deleted.
        tv_size_voice.setVisibility(View.GONE);
    }

    private void startAudioRecording() {

        // MediaRecorder must be prepared before start. On an IOException the recorder is released
        // and the timer and buttons stay as they are.
        try {
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IOException e) {
            e.printStackTrace();
            mediaRecorder.release();
            mediaRecorder = null;
            return;
        }

        // Setting the base to now makes the chronometer count the elapsed recording time from
        // zero.
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.start();

        // While recording, only the pause button is visible; stopAudioRecording brings the play
        // group back.
        rl_record.setVisibility(View.GONE);
        rl_pause.setVisibility(View.VISIBLE);
        ll_play.setVisibility(View.GONE);
    }

    @OnClick(R.id.rl_repeat)
    public void rl_repeat() {
        isPlaying = false;
        // Playback is stopped and released first so the player no longer holds the file that the
        // next take will overwrite.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        iv_play.setImageResource(R.drawable.ic_play_record);
        // This only prepares a recorder; recording itself begins on the next rl_record, because
        // startAudioRecordingRepeat just resets the buttons and the timer.
        if (mediaRecorder == null) {
            initializeMediaRecord();
        }
        startAudioRecordingRepeat();
    }

    private void startAudioRecordingRepeat() {

        rl_record.setVisibility(View.VISIBLE);
        rl_pause.setVisibility(View.GONE);
        ll_play.setVisibility(View.GONE);

        // Stopping and then resetting the base leaves the chronometer showing zero until the next
        // start.
        chronometer.stop();
        chronometer.setBase(SystemClock.elapsedRealtime());
    }

    @OnClick(R.id.rl_send_voice)
    public void rl_send_voice() {
        // The extras are the size label text, the size in bytes as a long, and the file path as a
        // plain string rather than a Uri.
        Intent intent = new Intent();
        intent.putExtra("size_voice", size);
        intent.putExtra("size", fileSize);
        intent.putExtra("myUriVoice", outputPath);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick({R.id.rlBgUpload})
    public void rlBgUpload(View view) {
        dialogCancelUpload();
    }

    private void dialogCancelUpload() {
        // The first listener confirms and cancels the upload; the second only closes the dialog.
        Dialog_CustomeInst = new Dialog_Custom(contInst, new View.OnClickListener() {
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

    private void cancelUpload() {
        // Cancelling only clears the flag and hides the upload panel; nothing here stops a
        // transfer.
        uploadingFile = false;
        rlBgUpload.setVisibility(View.GONE);
        rl_upload.startAnimation(animationGoBottom);
    }

    private void requestPermissionWriteEx() {
        ActivityCompat.requestPermissions((Activity) contInst, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_WRITE_REQUEST_CODE);
    }

    private void requestPermissionReadEx() {
        ActivityCompat.requestPermissions((Activity) contInst, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_READ_REQUEST_CODE);
    }

    private void requestPermissionRecord() {
        ActivityCompat.requestPermissions((Activity) contInst, new String[]{Manifest.permission.RECORD_AUDIO}, PERMISSION_RECORD_REQUEST_CODE);
    }

    private boolean checkPermissionWriteEx() {
        // Beyond returning the result, a failed check also shows a toast, so each call made
        // without the permission shows one.
        if (ContextCompat.checkSelfPermission(contInst, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
            return true;
        else {
            Toast.makeText(contInst, "دسترسی(پرمیژن) لازم داد شود", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    private boolean checkPermissionReadEx() {
        return ContextCompat.checkSelfPermission(contInst, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean checkPermissionRecord() {
        return ContextCompat.checkSelfPermission(contInst, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onProgressUpdate(int percentage) {
        // The progress view takes a fraction, so for example 45 becomes 0.45f while the label
        // reads "45%".
        pv_uploadImage.setProgress(percentage / 100.0f);
        tv_progress_percentage.setText(percentage + "%");
    }

    @Override
    public void onError() {
    }

    @Override
    public void onFinish() {
        pv_uploadImage.setProgress(1f);
    }
//================================================MEDIAPLAYER AND MEDIARECORDER ========================================

    private void initializeMediaRecord() {

        // MediaRecorder needs the source set before the output format, and the format before the
        // encoder and output file; prepare and start follow later in startAudioRecording.
        mediaRecorder = new MediaRecorder();

        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);

        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mediaRecorder.setOutputFile(outputPath);
    }

    private void mediaPlayerPlaying() {
        // Releases the player when one exists but is not currently playing.
        if (mediaPlayer != null && mediaPlayer.isPlaying() == false) {
            stopAudioPlay();
        }
    }

    private void stopAudioPlay() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void playLastStoredAudioMusic() {
        // Any earlier player is released before being replaced, so each playback uses a new
        // instance on the current outputPath.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        try {
            // Either failure releases the player and clears isPlaying, so that a later tap on play
            // can try again.
            mediaPlayer.setDataSource(outputPath);
        } catch (IOException e) {
            e.printStackTrace();
            mediaPlayer.release();
            mediaPlayer = null;
            isPlaying = false;
            return;
        }
        try {
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            mediaPlayer.release();
            mediaPlayer = null;
            isPlaying = false;
            return;
        }
        mediaPlayer.start();

        // The same chronometer used for recording is reset to count playback time from zero.
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.start();

        iv_play.setImageResource(R.drawable.ic_pausee);

        // When playback ends, the timer stops, the play icon returns, and isPlaying is cleared so
        // that the clip can be played again.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                chronometer.stop();
                iv_play.setImageResource(R.drawable.ic_play_record);
                isPlaying = false;
            }
        });
    }

    //============================= SETSIZE =========================================================================================
    public void setSize() {
        // Each of the five buttons becomes a square a quarter of the value returned by
        // Global.getSizeScreen; for example, 1080 gives 270 by 270.
        ViewGroup.LayoutParams lParams = rl_record.getLayoutParams();
        lParams.height = Global.getSizeScreen(contInst) / 4;
        lParams.width = Global.getSizeScreen(contInst) / 4;
        rl_record.setLayoutParams(lParams);

        lParams = rl_pause.getLayoutParams();
        lParams.height = Global.getSizeScreen(contInst) / 4;
        lParams.width = Global.getSizeScreen(contInst) / 4;
        rl_pause.setLayoutParams(lParams);

        lParams = rl_repeat.getLayoutParams();
        lParams.height = Global.getSizeScreen(contInst) / 4;
        lParams.width = Global.getSizeScreen(contInst) / 4;
        rl_repeat.setLayoutParams(lParams);

        lParams = rl_play.getLayoutParams();
        lParams.height = Global.getSizeScreen(contInst) / 4;
        lParams.width = Global.getSizeScreen(contInst) / 4;
        rl_play.setLayoutParams(lParams);

        lParams = rl_send_voice.getLayoutParams();
        lParams.height = Global.getSizeScreen(contInst) / 4;
        lParams.width = Global.getSizeScreen(contInst) / 4;
        rl_send_voice.setLayoutParams(lParams);
    }

    @OnClick(R.id.ivCancel_upload)
    public void onClickIvCancel_upload(View view) {
        dialogCancelUpload();
    }
}
