// Stand-in for the Kernal plate recognition SDK's service (com.kernal.plateid.RecogService): no
// recognition engine is here, so every frame comes back with return code 0 (success) and 14 empty
// result fields: no plate found.
package com.kernal.plateid;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class RecogService extends Service {

    /** Set by callers before opening the camera: true for recognition of camera frames. */
    public static boolean recogModel;

    public class MyBinder extends Binder {
        private int nRet;

        public String[] doRecogDetail(PlateRecognitionParameter parameter) {
            nRet = 0;
            String[] results = new String[14];
            for (int i = 0; i < results.length; i++) {
                results[i] = "";
            }
            return results;
        }

        /** The return code of the last recognition (0: success). */
        public int getnRet() {
            return nRet;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new MyBinder();
    }
}
