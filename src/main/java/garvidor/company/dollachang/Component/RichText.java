package garvidor.company.dollachang.Component;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Expandable text view that renders HTML. Collapsed it shows the layout's android:maxLines (4 when
 * none is given); expanded it shows every line. The switch animates the line count with the
 * configured duration and interpolators, and the listener hears of each expand and collapse.
 * No ellipsize is set, so getLayout().getLineCount() stays the full line count.
 */
public class RichText extends TextView {

    public interface OnExpandListener {
        void onExpand(RichText view);

        void onCollapse(RichText view);
    }

    public int collapsedLines;
    public boolean expanded;
    public long animationDuration = 750;
    public TimeInterpolator expandInterpolator;
    public TimeInterpolator collapseInterpolator;
    public OnExpandListener onExpandListener;
    private ObjectAnimator animator;

    public RichText(Context context, AttributeSet attrs) {
        super(context, attrs);
        int max = getMaxLines();
        collapsedLines = max > 0 && max != Integer.MAX_VALUE ? max : 4;
        setMaxLines(collapsedLines);
    }

    @SuppressWarnings("deprecation")
    public void setRichText(String html) {
        if (html == null) html = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        } else {
            setText(Html.fromHtml(html));
        }
    }

    public void setAnimationDuration(long duration) {
        animationDuration = duration;
    }

    /** Sets both the expand and the collapse interpolator. */
    public void setInterpolator(TimeInterpolator interpolator) {
        expandInterpolator = interpolator;
        collapseInterpolator = interpolator;
    }

    public void setExpandInterpolator(TimeInterpolator interpolator) {
        expandInterpolator = interpolator;
    }

    public void setCollapseInterpolator(TimeInterpolator interpolator) {
        collapseInterpolator = interpolator;
    }

    public void setOnExpandListener(OnExpandListener listener) {
        onExpandListener = listener;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean toggle() {
        return expanded ? collapse() : expand();
    }

    /** @return false when already expanded */
    public boolean expand() {
        if (expanded) return false;
        expanded = true;
        int lines = getLayout() != null ? getLayout().getLineCount() : getLineCount();
        animateLines(collapsedLines, Math.max(lines, collapsedLines), expandInterpolator, Integer.MAX_VALUE);
        if (onExpandListener != null) onExpandListener.onExpand(this);
        return true;
    }

    /** @return false when already collapsed */
    public boolean collapse() {
        if (!expanded) return false;
        expanded = false;
        int lines = getLayout() != null ? getLayout().getLineCount() : getLineCount();
        animateLines(Math.max(lines, collapsedLines), collapsedLines, collapseInterpolator, collapsedLines);
        if (onExpandListener != null) onExpandListener.onCollapse(this);
        return true;
    }

    /** Animates maxLines from one count to another, then sets the final value. */
    private void animateLines(int from, int to, TimeInterpolator interpolator, final int finalLines) {
        if (animator != null) animator.cancel();
        animator = ObjectAnimator.ofInt(this, "maxLines", from, to);
        animator.setDuration(animationDuration);
        if (interpolator != null) animator.setInterpolator(interpolator);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setMaxLines(finalLines);
            }
        });
        animator.start();
    }
}
