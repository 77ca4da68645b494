// Stand-in for RxPermissions (RxJava 2): b(permissions...) emits one Permission per permission
// (requestEach), answered from the permissions the system (under Robolectric, its shadow
// application) says are granted now. No dialog is shown.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class RxPermissions {
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** One Permission per requested permission, in order. */
    public Request b(String... permissions) {
        return new Request(activity, permissions);
    }

    /** The emitted permissions. */
    public static class Request extends Observable<Permission> {
        private final Activity activity;
        private final String[] permissions;

        Request(Activity activity, String[] permissions) {
            this.activity = activity;
            this.permissions = permissions;
        }

        @Override
        protected void subscribeActual(Observer<? super Permission> observer) {
            Observable<Permission> each = Observable.fromArray(permissions).map(name -> {
                boolean granted = activity.checkPermission(name, Process.myPid(), Process.myUid())
                        == PackageManager.PERMISSION_GRANTED;
                boolean rationale = !granted && Build.VERSION.SDK_INT >= 23
                        && activity.shouldShowRequestPermissionRationale(name);
                return new Permission(name, granted, rationale);
            });
            each.subscribe(observer);
        }
    }
}
