package garvidor.company.dollachang.Component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * "Now playing" mark on the playing row: three vertical bars of different heights, bottom
 * aligned, in the theme's accent colour.
 */
public class Indicator extends View {

    private static final float[] HEIGHTS = {0.6f, 1f, 0.4f};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Indicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // android:colorAccent (API 21+); older themes give the default.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        paint.setColor(a.getColor(0, 0xFF3F51B5));
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) return;
        // Bars and gaps share the width: 3 bars, 2 gaps of half a bar.
        float bar = w / (HEIGHTS.length + (HEIGHTS.length - 1) * 0.5f);
        float bottom = getPaddingTop() + h;
        for (int i = 0; i < HEIGHTS.length; i++) {
            float left = getPaddingLeft() + i * bar * 1.5f;
            canvas.drawRect(left, bottom - h * HEIGHTS[i], left + bar, bottom, paint);
        }
    }
}
