/*
 * Runs Android runtime permission requests for the held Activity through RxPermissions, with one
 * method per fixed group of permissions. Each group method builds a new RxPermissions and
 * subscribes an anonymous Consumer that keeps its own counter. For every emitted Permission, the
 * Consumer either counts it (when its b flag is set) or shows a toast chosen by its c flag. The
 * caller's listener fires when the count equals the number of permissions in the group. The short
 * methods near the end only forward to one group method, so several names share one permission set
 * and one listener rule.
 */
package com.garviro.plus.project_base_config.app;

import android.app.Activity;

import com.garviro.plus.project_base_config.utill.LogStub;
import com.garviro.plus.project_base_config.utill.ToastUtil2;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS;
import static android.Manifest.permission.CALL_PHONE;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.GET_ACCOUNTS;
import static android.Manifest.permission.READ_CONTACTS;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class PermissionHelper {

    /**
     * Context for every RxPermissions instance and for the toasts; each request method builds its
     * RxPermissions from it at call time.
     */
    private final Activity activity;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * The only group method that reports refusal. Each result without b set shows a toast and
     * calls callback.onRefused once for that result, while onAllGranted needs both results
     * counted.
     */
    public void requestContactsAndAccounts(PermissionCallback callback) {
        // A fresh subscriber per call starts permissionsCount at 0 for each request, so counts
        // from earlier requests never carry over.
        new RxPermissions(activity).b(READ_CONTACTS, GET_ACCOUNTS).subscribe(new Consumer() {

            // 已授予的权限数
            private int permissionsCount = 0;

            @Override
            public void accept(Object o) throws Exception {
                onPermissionResult((Permission) o);
            }

            public void onPermissionResult(Permission permission) throws Exception {
                // Logs only the b flag of each result, not which permission it belongs to.
                LogStub.logInfo("Permission-----", permission.b + "");
                if (permission.b) {
                    // Pre-increment compares the new count. With READ_CONTACTS and GET_ACCOUNTS
                    // both counted, the count goes 1 then 2, and onAllGranted fires on the second.
                    if (++permissionsCount == 2) {
                        callback.onAllGranted();
                    }
                } else if (permission.c) {
                    ToastUtil2.showToast(activity, "你之前拒绝过此权限");
                    callback.onRefused();
                } else {
                    ToastUtil2.showToast(activity, "当前权限已被拒绝，请在系统设置中打开");
                    callback.onRefused();
                }
            }
        });
    }

    /**
     * Asks for both storage permissions plus RECORD_AUDIO. The listener fires only when three
     * results have b set; a result without it gets just a toast, so the listener is never told
     * about refusal.
     */
    public void requestStorageAndAudio(OnAllGrantedListener listener) {
        new RxPermissions(activity).b(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, RECORD_AUDIO).subscribe(new Consumer() {
            private int permissionsCount = 0;

            @Override
            public void accept(Object o) throws Exception {
                onPermissionResult((Permission) o);
            }

            public void onPermissionResult(Permission permission) throws Exception {
                LogStub.logInfo("Permission-----", permission.b + "");
                if (permission.b) {
                    // The target 3 matches the three permissions passed above; adding or removing
                    // one from the request means changing this number too.
                    if (++permissionsCount == 3) {
                        listener.onAllGranted();
                    }
                } else if (permission.c)
                    ToastUtil2.showToast(activity, "你之前拒绝过此权限");
                else
                    ToastUtil2.showToast(activity, "当前权限已被拒绝，请在系统设置中打开");
            }
        });
    }

    /**
     * Same rule as requestStorageAndAudio for CAMERA and WRITE_EXTERNAL_STORAGE, with a target of
     * 2 and no logging of results.
     */
    public void requestCameraAndStorage(OnAllGrantedListener listener) {
        new RxPermissions(activity).b(CAMERA, WRITE_EXTERNAL_STORAGE).subscribe(new Consumer() {
            private int permissionsCount = 0;

            @Override
            public void accept(Object o) throws Exception {
                onPermissionResult((Permission) o);
            }

            public void onPermissionResult(Permission permission) throws Exception {
                if (permission.b) {
                    if (++permissionsCount == 2) {
                        listener.onAllGranted();
                    }
                } else if (permission.c)
                    ToastUtil2.showToast(activity, "你之前拒绝过此权限");
                else
                    ToastUtil2.showToast(activity, "当前权限已被拒绝，请在系统设置中打开");
            }
        });
    }

    /**
     * Asks for the same three permissions, in the same order, as requestPhoneAndCameraAndStorage;
     * count must reach 3.
     */
    public void requestPhoneCameraStorage(OnAllGrantedListener listener) {
        new RxPermissions(activity).b(READ_PHONE_STATE, CAMERA, WRITE_EXTERNAL_STORAGE).subscribe(new Consumer() {
            int count = 0;

            @Override
            public void accept(Object o) throws Exception {
                onPermissionResult((Permission) o);
            }

            public void onPermissionResult(Permission permission) throws Exception {
                if (permission.b){
                    // Incrementing before the comparison gives the same result as the
                    // pre-increment form used in the other methods.
                    count++;
                    if (count == 3){
                        listener.onAllGranted();
                    }
                }else if (permission.c)
                    ToastUtil2.showToast(activity, "你之前拒绝过此权限");
                else
                    ToastUtil2.showToast(activity, "当前权限已被拒绝，请在系统设置中打开");
            }
        });
    }

    /**
     * Bundles WRITE_EXTERNAL_STORAGE with the three location permissions, so location callers also
     * wait for storage: the listener fires only at a count of 4.
     */
    public void requestLocation(OnAllGrantedListener listener) {
        new RxPermissions(activity).b(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, ACCESS_LOCATION_EXTRA_COMMANDS, WRITE_EXTERNAL_STORAGE).subscribe(new Consumer() {
            int count = 0;

            @Override
            public void accept(Object o) throws Exception {
                onPermissionResult((Permission) o);
            }

            public void onPermissionResult(Permission permission) throws Exception {
                if (permission.b) {
                    if (++count == 4){
                        listener.onAllGranted();
                    }
                } else if (permission.c)
                    ToastUtil2.showToast(activity, "你之前拒绝过此权限");
                else
                    ToastUtil2.showToast(activity, "当前权限已被拒绝，请在系统设置中打开");
            }
        });
    }

    /**
     * Differs from requestPhoneCameraStorage by asking for READ_EXTERNAL_STORAGE instead of
     * WRITE_EXTERNAL_STORAGE; the target count is still 3.
     */
    public void requestCameraStorageAndPhone(OnAllGrantedListener listener){
        new RxPermissions(activity).b(CAMERA, READ_EXTERNAL_STORAGE, READ_PHONE_STATE).subscribe(new Consumer() {
            int count = 0;

            @Override
            public void accept(Object o) throws Exception {
                onPermissionResult((Permission) o);
            }

            public void onPermissionResult(Permission permission) throws Exception {
                if (permission.b) {
                    if (++count ==3){
                        listener.onAllGranted();
                    }
                } else if (permission.c)
                    ToastUtil2.showToast(activity, "你之前拒绝过此权限");
                else
                    ToastUtil2.showToast(activity, "当前权限已被拒绝，请在系统设置中打开");
            }
        });
    }

    public void requestPhoneAndCameraAndStorage(OnAllGrantedListener listener) {
        new RxPermissions(activity).b(READ_PHONE_STATE, CAMERA, WRITE_EXTERNAL_STORAGE).subscribe(new Consumer() {
            int count = 0;

            @Override
            public void accept(Object o) throws Exception {
                onPermissionResult((Permission) o);
            }

            public void onPermissionResult(Permission permission) throws Exception {
                if (permission.b) {
                    if (++count ==3){
                        listener.onAllGranted();
                    }
                } else if (permission.c)
                    ToastUtil2.showToast(activity, "你之前拒绝过此权限");
                else
                    ToastUtil2.showToast(activity, "当前权限已被拒绝，请在系统设置中打开");
            }
        });
    }

    /**
     * Single-permission request: the first result with b set brings count to 1 and fires the
     * listener.
     */
    public void requestCallPhone(OnAllGrantedListener listener) {
        new RxPermissions(activity).b(CALL_PHONE).subscribe(new Consumer() {
            int count = 0;

            @Override
            public void accept(Object o) throws Exception {
                onPermissionResult((Permission) o);
            }

            public void onPermissionResult(Permission permission) throws Exception {
                if (permission.b) {
                    if (++count == 1) {
                        listener.onAllGranted();
                    }
                } else if (permission.c)
                    ToastUtil2.showToast(activity, "你之前拒绝过此权限");
                else
                    ToastUtil2.showToast(activity, "当前权限已被拒绝，请在系统设置中打开");
            }
        });
    }

    /**
     * Same single-result rule as requestCallPhone, for WRITE_EXTERNAL_STORAGE alone.
     */
    public void requestStorage(OnAllGrantedListener listener) {
        new RxPermissions(activity).b(WRITE_EXTERNAL_STORAGE).subscribe(new Consumer() {
            int count = 0;

            @Override
            public void accept(Object o) throws Exception {
                onPermissionResult((Permission) o);
            }

            public void onPermissionResult(Permission permission) throws Exception {
                if (permission.b) {
                    if (++count == 1) {
                        listener.onAllGranted();
                    }
                } else if (permission.c)
                    ToastUtil2.showToast(activity, "你之前拒绝过此权限");
                else
                    ToastUtil2.showToast(activity, "当前权限已被拒绝，请在系统设置中打开");
            }
        });
    }

    /**
     * Camera requests (scanning and photos) ask for CAMERA and WRITE_EXTERNAL_STORAGE, since
     * the pictures are written to storage.
     */
    public void requestCameraPermission(OnAllGrantedListener listener) {
        requestCameraAndStorage(listener);
    }

    /**
     * Forwards to requestCameraAndStorage, like requestCameraPermission and
     * runWithCameraPermission, so all three share the target count of 2.
     */
    public void requestCamera(OnAllGrantedListener listener) {
        requestCameraAndStorage(listener);
    }

    public void runWithCameraPermission(OnAllGrantedListener listener) {
        requestCameraAndStorage(listener);
    }

    /**
     * Voice input records audio and keeps it in storage.
     */
    public void requestPermission(OnAllGrantedListener listener) {
        requestStorageAndAudio(listener);
    }

    /**
     * request and a behave exactly like requestPermission: all three forward to
     * requestStorageAndAudio and wait for three counted results.
     */
    public void request(OnAllGrantedListener listener) {
        requestStorageAndAudio(listener);
    }

    public void a(OnAllGrantedListener listener) {
        requestStorageAndAudio(listener);
    }

    /**
     * Dialing with ACTION_CALL needs CALL_PHONE.
     */
    public void requestCallPermission(OnAllGrantedListener listener) {
        requestCallPhone(listener);
    }

    /**
     * This method and the two check methods below all forward to requestCallPhone. Despite the
     * check names, they start a permission request rather than only reading the current state.
     */
    public void requestCallPhonePermission(OnAllGrantedListener listener) {
        requestCallPhone(listener);
    }

    public void checkCallPhone(OnAllGrantedListener listener) {
        requestCallPhone(listener);
    }

    public void checkCallPermission(OnAllGrantedListener listener) {
        requestCallPhone(listener);
    }

    /**
     * Forwards to requestLocation, so the four-permission rule, including storage, applies.
     */
    public void requestLocationPermission(OnAllGrantedListener listener) {
        requestLocation(listener);
    }

    /**
     * Storage-only entry point that forwards to requestStorage.
     */
    public void requestStoragePermission(OnAllGrantedListener listener) {
        requestStorage(listener);
    }

    /**
     * Called at most once per request, because the counter passes its target only once, and only
     * after every permission in the group was counted; there is no refusal callback.
     */
    public interface OnAllGrantedListener {

        void onAllGranted();
    }

    /**
     * Used only by requestContactsAndAccounts, the one method that also reports refusals through
     * onRefused.
     */
    public interface PermissionCallback {
        void onAllGranted();

        void onRefused();
    }

}
