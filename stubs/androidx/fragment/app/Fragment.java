// Stand-in for androidx (fragment): the library is served only as an AAR, which Maven puts on no
// class path, and its resources need a newer framework than Debian's aapt links against.
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {
}
