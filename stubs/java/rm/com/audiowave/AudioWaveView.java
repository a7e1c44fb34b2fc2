// Stand-in for AudioWaveView of com.github.alxrm:audiowave-progressbar 0.9.x, which no registry serves
// here. Draws the raw data as bars, the played part (progress, 0..100 percent) opaque and the rest
// faded; a touch moves the progress and reports it to the OnProgressListener.
// The colour comes from the layout's app:waveColor when given; other attributes are not read.
package rm.com.audiowave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class AudioWaveView extends View {

    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private final Paint playedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint restPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float chunkWidth;
    private final float chunkSpacing;
    private byte[] scaledData = new byte[0];
    private float progress;
    private OnProgressListener onProgressListener;

    public AudioWaveView(Context context) {
        this(context, null);
    }

    public AudioWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        chunkWidth = 3 * density;
        chunkSpacing = 1 * density;
        int color = Color.BLACK;
        if (attrs != null) {
            int res = attrs.getAttributeResourceValue(APP_NS, "waveColor", 0);
            color = res != 0 ? getResources().getColor(res) : attrs.getAttributeIntValue(APP_NS, "waveColor", color);
        }
        playedPaint.setColor(color);
        restPaint.setColor(color);
        restPaint.setAlpha(Color.alpha(color) / 3);
    }

    public void setScaledData(byte[] data) {
        scaledData = data == null ? new byte[0] : data.clone();
        invalidate();
    }

    /** @param progress 0..100 percent; values outside are clamped. */
    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    public void setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        int bars = (int) (w / (chunkWidth + chunkSpacing));
        if (bars <= 0 || h <= 0 || scaledData.length == 0) return;
        int max = 1;
        for (byte b : scaledData) max = Math.max(max, Math.abs(b));
        float playedX = getPaddingLeft() + w * progress / 100f;
        float centerY = getPaddingTop() + h / 2f;
        for (int i = 0; i < bars; i++) {
            int value = Math.abs(scaledData[(int) ((long) i * scaledData.length / bars)]);
            float half = Math.max(chunkWidth, h * value / (float) max) / 2f;
            float left = getPaddingLeft() + i * (chunkWidth + chunkSpacing);
            canvas.drawRect(left, centerY - half, left + chunkWidth, centerY + half,
                    left < playedX ? playedPaint : restPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        if (w <= 0) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (onProgressListener != null) onProgressListener.onStartTracking(progress);
                setProgressFromX(event.getX(), w);
                return true;
            case MotionEvent.ACTION_MOVE:
                setProgressFromX(event.getX(), w);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setProgressFromX(event.getX(), w);
                if (onProgressListener != null) onProgressListener.onStopTracking(progress);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void setProgressFromX(float x, int w) {
        setProgress((x - getPaddingLeft()) * 100f / w);
        if (onProgressListener != null) onProgressListener.onProgressChanged(progress, true);
    }
}
