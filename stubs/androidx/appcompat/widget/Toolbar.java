// Stand-in for androidx (appcompat): the library is served only as an AAR, which Maven puts on no
// class path, and its resources need a newer framework than Debian's aapt links against.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
