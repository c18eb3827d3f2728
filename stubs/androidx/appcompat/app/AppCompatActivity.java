// Stand-in for androidx (appcompat): the library is served only as an AAR, which Maven puts on no
// class path, and its resources need a newer framework than Debian's aapt links against.
package androidx.appcompat.app;

import android.app.Activity;
import android.app.FragmentManager;

public class AppCompatActivity extends Activity {
    public FragmentManager getSupportFragmentManager() {
        return getFragmentManager();
    }
}
