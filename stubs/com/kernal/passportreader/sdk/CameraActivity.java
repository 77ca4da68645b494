// Stand-in for the Kernal ID-card/licence recognition SDK's camera screen
// (com.kernal.passportreader.sdk.CameraActivity): no camera or OCR engine is here, so the screen
// recognises nothing and closes at once, reporting cancel (RESULT_CANCELED, no data).
package com.kernal.passportreader.sdk;

import android.app.Activity;
import android.os.Bundle;

public class CameraActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
