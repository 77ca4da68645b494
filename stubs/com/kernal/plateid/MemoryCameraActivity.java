// Stand-in for the Kernal plate recognition SDK's camera screen
// (com.kernal.plateid.MemoryCameraActivity): no camera or recognition engine is here, so the
// screen recognises nothing and closes at once, reporting cancel (RESULT_CANCELED, no data).
package com.kernal.plateid;

import android.app.Activity;
import android.os.Bundle;

public class MemoryCameraActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
