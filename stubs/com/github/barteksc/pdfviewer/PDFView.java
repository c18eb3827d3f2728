// Stand-in for AndroidPdfViewer (barteksc): the library is served only as an AAR, which Maven puts
// on no class path, its resources need a newer framework than Debian's aapt links against, and it
// needs native Android libraries (pdfium), so this stand-in renders nothing.
// load() reads the file with iText for page count and outline, then calls the
// listeners synchronously.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.SimpleBookmark;
import com.shockwave.pdfium.PdfDocument;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PDFView extends RelativeLayout {
    private static final String TAG = "PDFView";

    private int pageCount;
    private PdfDocument.Meta meta;
    private List<PdfDocument.Bookmark> tableOfContents = Collections.emptyList();

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** Outline of the loaded document; empty before a successful load. */
    public List<PdfDocument.Bookmark> getTableOfContents() {
        return tableOfContents;
    }

    /** Document information of the loaded document; null before a successful load. */
    public PdfDocument.Meta getDocumentMeta() {
        return meta;
    }

    public int getPageCount() {
        return pageCount;
    }

    public class Configurator {
        private final File file;
        private int defaultPage;
        private OnPageChangeListener onPageChange;
        private OnLoadCompleteListener onLoad;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        /**
         * This stub ignores this setting, and also swipeHorizontal, enableAnnotationRendering and
         * scrollHandle. The library applies them when it renders.
         */
        public Configurator enableSwipe(boolean enable) {
            return this;
        }

        public Configurator swipeHorizontal(boolean horizontal) {
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            onPageChange = listener;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoad = listener;
            return this;
        }

        public Configurator scrollHandle(ScrollHandle handle) {
            return this;
        }

        public void load() {
            pageCount = 0;
            meta = null;
            tableOfContents = Collections.emptyList();
            int pages;
            List<PdfDocument.Bookmark> toc;
            PdfReader reader = null;
            try {
                reader = new PdfReader(file.getAbsolutePath());
                pages = reader.getNumberOfPages();
                toc = bookmarks(SimpleBookmark.getBookmark(reader));
            } catch (Exception e) {
                // A file that cannot be read is only logged. Neither listener is called, so the
                // view keeps 0 pages, null meta and an empty outline.
                Log.e(TAG, "Cannot load " + file, e);
                return;
            } finally {
                if (reader != null) reader.close();
            }
            pageCount = pages;
            // Unlike the library, this stub reads no title, author or other metadata from the
            // file.
            meta = new PdfDocument.Meta();
            tableOfContents = toc;
            if (onLoad != null) onLoad.loadComplete(pages);
            if (onPageChange != null) {
                // Called once here, with the page clamped into range. The library calls it again
                // on each page change.
                onPageChange.onPageChanged(Math.max(0, Math.min(defaultPage, pages - 1)), pages);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static List<PdfDocument.Bookmark> bookmarks(List<HashMap<String, Object>> outline) {
        List<PdfDocument.Bookmark> list = new ArrayList<>();
        if (outline == null) return list;
        for (Map<String, Object> item : outline) {
            Object title = item.get("Title");
            list.add(new PdfDocument.Bookmark(title == null ? "" : title.toString(),
                    pageIndex(item.get("Page")),
                    bookmarks((List<HashMap<String, Object>>) item.get("Kids"))));
        }
        return list;
    }

    /** "3 XYZ 0 800 0" (1-based page first) gives 2; anything else gives -1. */
    private static long pageIndex(Object page) {
        if (page == null) return -1;
        String s = page.toString().trim();
        int space = s.indexOf(' ');
        try {
            return Long.parseLong(space < 0 ? s : s.substring(0, space)) - 1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
