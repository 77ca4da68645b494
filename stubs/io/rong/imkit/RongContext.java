// Stand-in for the Rong Cloud IM kit (io.rong.imkit.RongContext): the kit's context, wrapping the
// application context given to RongIM.init.
package io.rong.imkit;

import android.content.Context;
import android.content.ContextWrapper;

public class RongContext extends ContextWrapper {

    private static RongContext instance;

    private RongContext(Context base) {
        super(base);
    }

    static void init(Context context) {
        instance = new RongContext(context.getApplicationContext() == null ? context : context.getApplicationContext());
    }

    /** The kit's context; before RongIM.init it wraps the running application, if any. */
    public static RongContext getInstance() {
        if (instance == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                if (app instanceof Context) {
                    init((Context) app);
                }
            } catch (Exception ignored) {
                // no running application: stays null, as before init
            }
        }
        return instance;
    }
}
