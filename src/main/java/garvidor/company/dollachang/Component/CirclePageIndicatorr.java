/*
 * Draws one small circle per ViewPager page, filling the one for the current page. setViewPager
 * registers the view as the pager's page listener, and onPageSelected stores the new page and
 * redraws. The other page events only pass through to the listener given in
 * setOnPageChangeListener. Size and spacing all derive from a single radius, and the page count is
 * read from the pager's adapter on every measure and draw, so nothing shows before setViewPager is
 * called.
 */
package garvidor.company.dollachang.Component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Page dots for a ViewPager: one ring per page and a filled dot on the current page. It listens
 * to the pager itself and passes each page event on to the listener given to
 * setOnPageChangeListener.
 */
public class CirclePageIndicatorr extends View implements ViewPager.OnPageChangeListener {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    private int currentPage;

    public CirclePageIndicatorr(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A 4dp radius in pixels, e.g. 8px at density 2, with a ring stroke of a third of that.
        radius = 4 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(radius / 3);
        ringPaint.setColor(Color.WHITE);
        fillPaint.setColor(Color.WHITE);
    }

    public void setViewPager(ViewPager pager) {
        // Detaches from any previous pager so the old one no longer moves the dots.
        if (viewPager != null) viewPager.removeOnPageChangeListener(this);
        viewPager = pager;
        viewPager.addOnPageChangeListener(this);
        currentPage = viewPager.getCurrentItem();
        // A new pager may have a different page count, so the width is measured again as well as
        // redrawn.
        requestLayout();
        invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        // Kept here so the next onDraw fills the new page's dot. The outside listener is called
        // after the indicator has updated.
        currentPage = position;
        invalidate();
        if (listener != null) listener.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) listener.onPageScrollStateChanged(state);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = pageCount();
        // Each dot takes 2r and each gap 2r. E.g. 3 pages with r = 8 gives 48 + 32 + 1 = 81px plus
        // padding, matching the 4r centre spacing used in onDraw.
        int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * radius + Math.max(0, count - 1) * radius * 2 + 1);
        // Room for one dot's diameter plus the ring stroke, so the outline is not clipped at top
        // and bottom.
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius + ringPaint.getStrokeWidth() + 1);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = pageCount();
        if (count == 0) return;
        float step = radius * 4;
        // Centres the row of dots. E.g. a width of 81 with 3 pages and step 32 gives a first
        // centre at (81 - 64) / 2 = 8.5.
        float start = (getWidth() - (count - 1) * step) / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(start + i * step, cy, radius, i == currentPage ? fillPaint : ringPaint);
        }
    }

    private int pageCount() {
        // Returns 0 without a pager or an adapter, so measuring gives padding only and onDraw
        // returns early.
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }
}
