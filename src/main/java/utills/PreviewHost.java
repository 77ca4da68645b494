package utills;

import android.graphics.Point;

/**
 * The camera preview a recognition callback reads frames from: previewSize is the preview's
 * width (x) and height (y) in pixels.
 */
public class PreviewHost {

    public Point previewSize = new Point();
}
