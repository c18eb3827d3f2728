// Stand-in for AndroidPdfViewer (barteksc): the library is served only as an AAR, which Maven puts
// on no class path, its resources need a newer framework than Debian's aapt links against, and it
// needs native Android libraries (pdfium), so this stand-in renders nothing.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;

public class DefaultScrollHandle implements ScrollHandle {
    public DefaultScrollHandle(Context context) {
    }
}
