// Stand-in for androidx (core): the library is served only as an AAR, which Maven puts on no
// class path, and its resources need a newer framework than Debian's aapt links against.
package androidx.core.content;

import android.content.Context;

public class ContextCompat {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
