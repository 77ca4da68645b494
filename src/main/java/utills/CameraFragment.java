package utills;

import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.widget.Toast;

/**
 * The plate-scanning camera screen's controller part: it is told the recognition results, the
 * crop the recognizer used and whether the zoom bar is being dragged.
 */
public class CameraFragment extends Fragment {

    /** The last recognized plate texts; null until a plate is read. */
    private String[] plateResults;
    /** The frame of the last result, kept when the recognizer read a plate's text. */
    private byte[] plateImage;
    private final Rect recogRect = new Rect();
    private boolean seekBarDragging;

    public void showRecogError(int code) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), "识别失败，错误码：" + code, Toast.LENGTH_SHORT).show();
        }
    }

    public void setRecogRect(int left, int top, int right, int bottom) {
        recogRect.set(left, top, right, bottom);
    }

    public void onPlateRecognized(String[] results, byte[] picture) {
        plateResults = results;
        plateImage = picture;
    }

    public void setSeekBarDragging(boolean dragging) {
        seekBarDragging = dragging;
    }
}
