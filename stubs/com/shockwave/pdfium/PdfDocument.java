// Stand-in for pdfium-android (shockwave): the library is served only as an AAR, which Maven puts
// on no class path, and it needs native Android libraries.
// Only the nested Bookmark and Meta are used; the stand-in PDFView fills the bookmarks from iText.
package com.shockwave.pdfium;

import java.util.ArrayList;
import java.util.List;

public class PdfDocument {
    public static class Bookmark {
        private final String title;
        private final long pageIdx;
        private final List<Bookmark> children;

        public Bookmark(String title, long pageIdx, List<Bookmark> children) {
            this.title = title;
            this.pageIdx = pageIdx;
            this.children = children == null ? new ArrayList<>() : children;
        }

        public String getTitle() {
            return title;
        }

        /** 0-based page index, or -1 if the outline entry points at no page. */
        public long getPageIdx() {
            return pageIdx;
        }

        public boolean hasChildren() {
            return !children.isEmpty();
        }

        public List<Bookmark> getChildren() {
            return children;
        }
    }

    /** Document information: PdfFragment asks for it but reads none of it. */
    public static class Meta {
    }
}
