package garvidor.company.dollachang.Component;

import android.os.Handler;
import android.os.Looper;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * Request body that streams a file and reports the share sent so far, in whole percent, to its
 * UploadCallbacks on the main thread: onProgressUpdate as it goes, onFinish after the last byte,
 * onError when reading or sending fails (the IOException is still thrown to OkHttp).
 */
public class ProgressRequestBody extends RequestBody {

    private static final int BUFFER_SIZE = 2048;

    public interface UploadCallbacks {
        void onProgressUpdate(int percentage);

        void onError();

        void onFinish();
    }

    public File mFile;
    public UploadCallbacks mListener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ProgressRequestBody(File file, UploadCallbacks listener) {
        mFile = file;
        mListener = listener;
    }

    /** From the file extension, e.g. image/jpeg or video/mp4; application/octet-stream if unknown. */
    @Override
    public MediaType contentType() {
        String extension = MimeTypeMap.getFileExtensionFromUrl(mFile.getName());
        String mime = extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        return MediaType.parse(mime != null ? mime : "application/octet-stream");
    }

    @Override
    public long contentLength() {
        return mFile.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long fileLength = mFile.length();
        byte[] buffer = new byte[BUFFER_SIZE];
        long uploaded = 0;
        int lastPercent = -1;
        FileInputStream in = null;
        try {
            in = new FileInputStream(mFile);
            int read;
            while ((read = in.read(buffer)) != -1) {
                sink.write(buffer, 0, read);
                uploaded += read;
                int percent = fileLength > 0 ? (int) (100 * uploaded / fileLength) : 100;
                if (percent != lastPercent) {
                    lastPercent = percent;
                    post(percent);
                }
            }
        } catch (IOException e) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    mListener.onError();
                }
            });
            throw e;
        } finally {
            if (in != null) in.close();
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                mListener.onFinish();
            }
        });
    }

    private void post(final int percent) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                mListener.onProgressUpdate(percent);
            }
        });
    }
}
