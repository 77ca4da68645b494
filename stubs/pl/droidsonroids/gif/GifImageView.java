// Stand-in for android-gif-drawable's GifImageView: an ImageView whose android:src, when it is a
// GIF, is shown as an animated GifDrawable.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;

public class GifImageView extends ImageView {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGifSource(attrs);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGifSource(attrs);
    }

    private void setGifSource(AttributeSet attrs) {
        int id = attrs == null ? 0 : attrs.getAttributeResourceValue(ANDROID_NS, "src", 0);
        if (id == 0) return;
        try {
            setImageDrawable(new GifDrawable(getResources(), id));
        } catch (IOException | RuntimeException notGif) {
            // not a GIF: the ImageView shows the src as usual
        }
    }
}
