package com.garviro.plus.project_base_config.utill;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;

/**
 * Draws a view into a bitmap. A WebView is drawn at its full content height, not only the part
 * on screen.
 */
public class ScreenshotUtil {

    public static Bitmap capture(Context context, View view) {
        int width = Math.max(view.getWidth(), 1);
        int height = view.getHeight();
        if (view instanceof WebView) {
            WebView webView = (WebView) view;
            height = (int) (webView.getContentHeight() * context.getResources().getDisplayMetrics().density);
        }
        height = Math.max(height, Math.max(view.getHeight(), 1));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }
}
