package utills;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Checks if the app has specific permissions.
 */
public class PermissionChecker {

    private final Context context;

    /**
     * Instantiates a new PermissionChecker.
     *
     * @param context the app's context.
     */
    public PermissionChecker(Context context) {
        // Keeps the application context rather than the one passed in, so a given Activity is not
        // held by this checker.
        this.context = context.getApplicationContext();
    }

    /**
     * Checks whether the app lacks any of the provided permissions.
     *
     * @param permissions one or more permissions to check.
     * @return whether the app lacks any of the provided permissions.
     */
    public boolean lacksAnyPermission(String... permissions) {
        // Returns false for an empty argument list and stops at the first denied permission.
        boolean lacks = false;

        for (String permission : permissions) {
            if (lacksPermission(permission)){
                lacks = true;
                break;
            }
        }

        return lacks;
    }

    private boolean lacksPermission(String permission) {
        return this.context.checkSelfPermission(permission) == PackageManager.PERMISSION_DENIED;
    }
}
