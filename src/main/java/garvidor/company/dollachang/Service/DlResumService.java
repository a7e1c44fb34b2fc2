/*
 * Downloads queued files one at a time on an IntentService worker thread and resumes partial files
 * with an HTTP Range request. onHandleIntent picks either the row named by the "idfile" extra or a
 * random row from DbAdapter. doDownload or doDownloadRandom marks that row 3 and shows a
 * notification, then initDownload runs the Retrofit call and downloadFile streams the body into a
 * file while broadcasting progress. When a file finishes, onDownloadComplete marks the row 2 and
 * calls doDownloadRandom again, so one intent keeps going while COUNT_ITEM_DOWNLOAD reports rows.
 * The fields carry state between these steps: the current row, the notification builder, the loop
 * flag and the pending call.
 */
package garvidor.company.dollachang.Service;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;

import garvidor.company.dollachang.Activities.Act_ListDownload;
import garvidor.company.dollachang.Component.ClsSharedPreference;
import garvidor.company.dollachang.Component.Global;
import garvidor.company.dollachang.Component.RetrofitInterface;
import garvidor.company.dollachang.Data.DbAdapter;
import garvidor.company.dollachang.Data.Par_DlResum;
import garvidor.company.dollachang.Models.Obj_File;
import garvidor.company.dollachang.R;

public class DlResumService extends IntentService {
    public ClsSharedPreference sharedPreference;
    public NotificationManager notificationManager;
    public NotificationCompat.Builder notificationBuilder;
    public DbAdapter dbInst;
    /**
     * Whole megabytes, cut by the int cast; for example 5,767,168 bytes gives 5.
     */
    public int totalFileSize;
    public Obj_File ser_item_get_download;
    public String namefileParam, classtrainParam, id_dlParam;
    /**
     * Loop flag for downloadFile. It is set false when every expected byte has been written, and
     * onDownloadComplete reads false as success.
     */
    public Boolean status_download_keep = true;
    /**
     * Expected full file size: the body length plus any bytes already on disk when resuming.
     */
    public long contentLength;
    /**
     * Kept in a field so cancellDownload, called from onDestroy, can cancel the blocking call.
     */
    public Call<ResponseBody> requestAln;

    public DlResumService() {
        super("Download Service");
    }

    /*Status cancell download*/
    public final int CANCELL_FULL_END_DOWNLOAD = -1;
    public final int CANCELL_STOP = 1;
    public final int CANCELL_STOP_INTERNET = 2;
    /**
     * Sent by cancellDownload in the "destroy_download" broadcast. It stays 0 unless set to -1
     * when no rows remain, or to 1 when the stream ended before the expected length.
     */
    public int cancell_status = 0;
    public String channelId = " دانلود دولاچنگ";

    @Override
    public void onHandleIntent(Intent intent) {
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_LOW);
            channel.enableVibration(false);
            notificationManager.createNotificationChannel(channel);
        }
        dbInst = new DbAdapter(getApplicationContext());
        sharedPreference = new ClsSharedPreference(DlResumService.this);
        id_dlParam = intent.getStringExtra("idfile");
        // Without an id, any pending row is taken.
        if (id_dlParam != null) {
            doDownload(id_dlParam);
        } else {
            doDownloadRandom();
        }
    }

    private void doDownload(String idfile_Par) {
        // Must run first because it creates notificationBuilder, which is used a few lines below.
        redyforDownload();
        dbInst.open();
        ser_item_get_download = dbInst.SELECT_ITEM_DOWNLOAD(idfile_Par);
        status_download_keep = true;
        namefileParam = ser_item_get_download.getName();
        classtrainParam = ser_item_get_download.getName_train();
        id_dlParam = ser_item_get_download.getId();
        // Status 3 marks the row as running; onDestroy resets any row still at 3 back to 0.
        dbInst.UPDATE_STATUS_DOWNLOAD_BY_ID(id_dlParam, 3);
        dbInst.close();
        notificationBuilder.setContentTitle("دانلود فایل " + namefileParam);
        notificationBuilder.setContentText(classtrainParam);
        notificationManager.notify(0, notificationBuilder.build());
        initDownload(ser_item_get_download.getToken(), ser_item_get_download.getType());

    }

    /**
     * Reached both from onHandleIntent and from onDownloadComplete after each finished file, so
     * downloads chain through nested calls until COUNT_ITEM_DOWNLOAD returns false.
     */
    private void doDownloadRandom() {
        dbInst.open();
        if (dbInst.COUNT_ITEM_DOWNLOAD()) {
            redyforDownload();
            ser_item_get_download = dbInst.SELECT_ITEM_DOWNLOAD_RANDOM();
            status_download_keep = true;
            namefileParam = ser_item_get_download.getName();
            classtrainParam = ser_item_get_download.getName_train();
            id_dlParam = ser_item_get_download.getId();
            dbInst.UPDATE_STATUS_DOWNLOAD_BY_ID(id_dlParam, 3);
            notificationBuilder.setContentTitle("دانلود فایل " + namefileParam);
            notificationBuilder.setContentText(classtrainParam);
            notificationManager.notify(0, notificationBuilder.build());
            initDownload(ser_item_get_download.getToken(), ser_item_get_download.getType());
        } else {
            // Makes the later onDestroy broadcast report that the queue ran out.
            cancell_status = CANCELL_FULL_END_DOWNLOAD;
        }
        dbInst.close();

    }

    /**
     * Reads in 4 KB chunks until end of stream or until the flag turns false.
     */
    private void downloadFile(ResponseBody body, String token, int type) throws IOException {

        int count;
        byte data[] = new byte[1024 * 4];
        long fileSize;

        if (body != null) {
            fileSize = body.contentLength();
            contentLength = fileSize;
            InputStream bis = new BufferedInputStream(body.byteStream(), 1024 * 8);
            File outputFile;
            if (type == 1) {
                outputFile = new File(Global.GET_DIRECTORY_FILE_encrypt + "/" + Global.namefileEncrtput(token));
            } else if (type == 2) {
                outputFile = new File(Global.GET_DIRECTORY_FILE_voice + "/" + Global.namefileEncrtput(token));
            } else {
                outputFile = new File(Global.GET_DIRECTORY_FILE_pdf + "/" + Global.namefileEncrtput(token));
            }
            long total = 0;
            OutputStream output;
            // Appends when a partial file exists and starts the count at its length, so progress
            // includes bytes saved earlier. For example, 2 MB on disk plus a 3 MB body gives
            // contentLength 5 MB, and progress starts near 40.
            if (outputFile.exists()) {
                output = new FileOutputStream(outputFile, true);
                total = outputFile.length();
                contentLength += outputFile.length();
            } else {
                output = new FileOutputStream(outputFile);
            }

            long startTime = System.currentTimeMillis();
            int timeCount = 1;
            try {
            while ((count = bis.read(data)) != -1 && status_download_keep) {

                total += count;
                totalFileSize = (int) (contentLength / (Math.pow(1024, 2)));
                double current = Math.round(total / (Math.pow(1024, 2)));
                // Percent of the whole file; for example, 2,621,440 of 5,242,880 bytes gives 50.
                int progress = (int) ((total * 100) / contentLength);
                long currentTime = System.currentTimeMillis() - startTime;
                Par_DlResum download = new Par_DlResum();
                download.setTotalFileSize(totalFileSize);
                download.setNamefile(namefileParam);
                download.setTrainclass(classtrainParam);
                download.setIdfile(id_dlParam);
                // Throttles updates to about one per second: each update fires once elapsed time
                // passes 1000 × timeCount ms, then the threshold moves up a second.
                if (currentTime > 1000 * timeCount) {
                    download.setCurrentFileSize((int) current);
                    download.setProgress(progress);
                    sendNotification(download);
                    timeCount++;
                }
                output.write(data, 0, count);
                // Ending on the exact expected count is what lets onDownloadComplete treat the
                // file as finished rather than stopped.
                if (total == contentLength) {
                    status_download_keep = false;
                }
            }
            // Runs before the finally block, so the next download it starts begins while this
            // file's streams are still open.
            onDownloadComplete();
            output.flush();
            } finally {
                output.close();
                bis.close();
            }

        } else {
            // A null body shows a toast and asks the service to stop.
            Toast.makeText(this, "مشکل در دریافت فایل", Toast.LENGTH_SHORT).show();
            this.stopSelf();
        }

    }

    /**
     * Builds the same path as downloadFile, so the resume offset comes from the same file that
     * will be appended to.
     */
    private void initDownload(String token, int type) {
        File outputFile;

        if (type == 1) {
            outputFile = new File(Global.GET_DIRECTORY_FILE_encrypt + "/" + Global.namefileEncrtput(token));
        } else if (type == 2) {
            outputFile = new File(Global.GET_DIRECTORY_FILE_voice + "/" + Global.namefileEncrtput(token));
        } else {
            outputFile = new File(Global.GET_DIRECTORY_FILE_pdf + "/" + Global.namefileEncrtput(token));

        }
        Retrofit.Builder retrofit;
        // For a partial file, every request gets a Range header from its length, for example
        // "bytes=1048576-". Identity encoding keeps the received bytes equal to the raw file
        // bytes.
        if (outputFile.exists()) {
            //Add to reusme file if exist
            long fileLength = outputFile.length();
            OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();

            okHttpClientBuilder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request originalRequest = chain.request();

                    Request.Builder builder = originalRequest.newBuilder()
                            .header("Accept-Encoding", "identity")
                            .header("Range", "bytes=" + fileLength + "-")
                            .method(originalRequest.method(), originalRequest.body());

                    Request newRequest = builder.build();
                    return chain.proceed(newRequest);
                }
            });

            // These timeouts apply only to resumed downloads; a fresh download uses Retrofit's
            // default client.
            OkHttpClient okHttpClient = okHttpClientBuilder
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();

            retrofit = new Retrofit
                    .Builder()
                    .baseUrl(sharedPreference.get_download_link())
                    .client(okHttpClient);

        } else {
            retrofit = new Retrofit
                    .Builder()
                    .baseUrl(sharedPreference.get_download_link());

        }
        RetrofitInterface retrofitInterface = retrofit.build().create(RetrofitInterface.class);
        requestAln = retrofitInterface.downloadFile(token);

        try {

            // Blocks this worker thread until headers arrive or the call fails or is cancelled.
            retrofit2.Response<ResponseBody> response = requestAln.execute();
            // A full reply to a ranged request carries the whole file, so it starts from the first byte.
            if (response.code() == 200 && outputFile.exists()) {
                outputFile.delete();
            }
            // Any status other than 200 leaves an existing file in place, so downloadFile appends
            // to it.
            downloadFile(response.body(), token, type);
        } catch (IOException e) {
            // A cancelled call is reported to listeners as a user stop, any other failure as an
            // internet stop.
            sendIntentCancell(requestAln.isCanceled() ? CANCELL_STOP : CANCELL_STOP_INTERNET);
            e.printStackTrace();
            e.printStackTrace();
        }

    }

    /**
     * A false flag means the loop reached contentLength. The row is marked 2, the notification is
     * reset to a completed state, and the next random row is started.
     */
    private void onDownloadComplete() {
        if (!status_download_keep) {
            Par_DlResum download = new Par_DlResum();
            download.setProgress(100);
            sendIntent(download);
            dbInst.open();
            dbInst.UPDATE_STATUS_DOWNLOAD_BY_ID(id_dlParam, 2);
            dbInst.close();
            notificationManager.cancel(0);
            notificationBuilder.setProgress(0, 0, false);
            notificationBuilder.setContentText("تکمیل دانلود فایل");
            notificationManager.notify(0, notificationBuilder.build());
            doDownloadRandom();
        } else {
            cancell_status = CANCELL_STOP;
        }
    }

    /**
     * Broadcasts a placeholder entry and creates the shared notification with indeterminate
     * progress; tapping it opens Act_ListDownload.
     */
    private void redyforDownload() {
        Par_DlResum download = new Par_DlResum();
        download.setTrainclass("لطفا صبر کنید");
        download.setNamefile("در حال آماده سازی ...");
        download.setProgress(0);
        download.setTotalFileSize(0);
        download.setCurrentFileSize(0);
        sendIntent(download);
        Intent intent = new Intent(this, Act_ListDownload.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
        notificationBuilder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_download_notifi)
                .setContentTitle("دانلود فایل")
                .setContentText("در حال آماده سازی")
                .setContentIntent(pendingIntent)
                .setProgress(100, 0, true)
                .setChannelId(channelId)
                .setAutoCancel(true);
        notificationManager.notify(0, notificationBuilder.build());
    }

    /**
     * Progress goes out as a local broadcast on "message_progress" carrying a Par_DlResum.
     */
    private void sendIntent(Par_DlResum download) {
        Intent intent = new Intent("message_progress");
        intent.putExtra("download", download);
        LocalBroadcastManager.getInstance(DlResumService.this).sendBroadcast(intent);
    }

    /**
     * The receiver gets the reason code under "canceltype": -1, 1, 2 or the initial 0.
     */
    private void sendIntentCancell(int canceltype) {
        Intent intent = new Intent("destroy_download");
        intent.putExtra("canceltype", canceltype);
        LocalBroadcastManager.getInstance(DlResumService.this).sendBroadcast(intent);
    }

    /**
     * Sends the same data both to local listeners and to the notification's progress bar and MB
     * text.
     */
    private void sendNotification(Par_DlResum download) {
        sendIntent(download);
        notificationBuilder.setProgress(100, download.getProgress(), false);
        notificationBuilder.setContentText(
                String.format("دانلود (%d/%d) مگابایت", download.getCurrentFileSize(), download.getTotalFileSize()));
        notificationManager.notify(0, notificationBuilder.build());
    }

    /**
     * Broadcasts whatever cancell_status holds at this moment, removes the notification and
     * cancels any pending call.
     */
    public void cancellDownload() {
        sendIntentCancell(cancell_status);
        notificationManager.cancel(0);
        if (null != requestAln) {
            requestAln.cancel();
        }

    }

    @Override
    public void onDestroy() {
        // Rows left at 3 by an interrupted download go back to 0, so a later run can pick them up
        // and resume from the partial file.
        dbInst.open();
        dbInst.UPDATE_STATUS_DOWNLOAD_BY_STATUS(3, 0);
        dbInst.close();
        cancellDownload();
        super.onDestroy();

    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Only clears the notification; the running download is not cancelled here.
        notificationManager.cancel(0);

    }
}
