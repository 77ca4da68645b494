// Stand-in for the certificate camera library
// (win.smartown.android.library.certificateCamera.CameraActivity), which photographs an ID card
// or licence and returns the picture's path. No camera is here, so the screen closes at once
// reporting cancel (RESULT_CANCELED, no data); a(data) reads the path a result would carry.
package win.smartown.android.library.certificateCamera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CameraActivity extends Activity {

    public static final String EXTRA_RESULT = "result";

    /** The picture path a result carries, or null. */
    public static String a(Intent data) {
        return data == null ? null : data.getStringExtra(EXTRA_RESULT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
