package garvidor.company.dollachang.Component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

/**
 * Helpers for the player notification.
 */
public class UtilesPlayer {

    private static final int ART_SIZE = 128;

    /**
     * The app's launcher icon drawn into a bitmap (an adaptive icon is no plain bitmap, so it is
     * drawn rather than decoded); a plain grey square when the icon cannot be loaded.
     */
    public static Bitmap getDefaultAlbumArt(Context context) {
        Bitmap art = Bitmap.createBitmap(ART_SIZE, ART_SIZE, Bitmap.Config.ARGB_8888);
        Drawable icon = null;
        try {
            int iconRes = context.getApplicationInfo().icon;
            if (iconRes != 0) icon = ContextCompat.getDrawable(context, iconRes);
        } catch (RuntimeException e) {
            icon = null;
        }
        if (icon == null) {
            art.eraseColor(Color.GRAY);
            return art;
        }
        Canvas canvas = new Canvas(art);
        icon.setBounds(0, 0, ART_SIZE, ART_SIZE);
        icon.draw(canvas);
        return art;
    }
}
