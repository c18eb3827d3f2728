/*
 * Renders the PDF file passed in the fragment arguments inside a PDFView and shows the passed name
 * in a label. Arguments are read in onCreateView, and the views are bound and loading starts in
 * onViewCreated, so loading always follows inflation. Page-change callbacks cast the host to
 * PdfViewerActivity to set its title, so the fragment only works inside that activity. When the
 * fragment is destroyed outside a configuration change, the file or folder at the passed path is
 * removed from disk.
 */
package com.example.taruntyagi.purchaseorderpdfmakerapp;

import static android.content.ContentValues.TAG;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.shockwave.pdfium.PdfDocument;

import java.io.File;
import java.util.List;

/**
 * Renders the PDF whose path comes in the "keyPath" argument and deletes that path when it is
 * destroyed, unless for a configuration change.
 */
public class PdfFragment extends Fragment implements OnPageChangeListener, OnLoadCompleteListener {
    /**
     * File or folder path from the "keyPath" argument. It is both rendered and later deleted.
     */
    String path;
    String name;
    /**
     * Zero-based start page. It is not saved in instance state, so a recreated fragment opens at
     * the first page again.
     */
    Integer pageNumber = 0;
    PDFView pdfView;
    String changepath;
    String realpath;
    TextView pagenumber;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Without arguments, path stays null, and the new File(path) in displayFromFile would
            // throw a NullPointerException.
            path = getArguments().getString("keyPath");
        }
        name = getArguments().getString("keyName");
        View view = inflater.inflate(R.layout.fragment_pdf, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pdfView = view.findViewById(R.id.pdfview);
        pagenumber = view.findViewById(R.id.pagenumber);

        // Loading starts here because pdfView has only just been bound from the inflated layout.
        displayFromFile(path);

    }

    private void displayFromFile(String path) {

        // Vertical scrolling with swipe enabled. This fragment receives both the page-change and
        // the load-complete callbacks.
        pdfView.fromFile(new File(path)).defaultPage(pageNumber)
                .enableSwipe(true)

                .swipeHorizontal(false)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .scrollHandle(new DefaultScrollHandle(getContext())).load();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void display(String fileName, boolean jumpToFirstPage) {
        if (jumpToFirstPage) pageNumber = 1;

        File file = new File(fileName);
        pdfView.fromFile(file)
                .defaultPage(pageNumber)
                .onPageChange(this)
                .load();
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // The cast throws ClassCastException for any other host. Each page change sets the title
        // to the app name and the label to the document name, not to a page number.
        pageNumber = page;
        ((PdfViewerActivity) getActivity()).setActionBarTitle(getString(R.string.app_name));
        pagenumber.setText(name);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the shown file, or the whole folder if the path is a directory, when the viewer
        // closes; a rotation keeps it for the restored fragment.
        if (!getActivity().isChangingConfigurations()) {
            deleteTempFiles(new File(path));
        }
    }

    @Override
    public void loadComplete(int nbPages) {
        pdfView.getDocumentMeta();

        // Logs the outline from the root level with a single dash prefix.
        printBookmarksTree(pdfView.getTableOfContents(), "-");
    }

    /**
     * Recurses depth-first and adds one dash per level, so a child bookmark of "- Intro" logs as
     * "-- Part". An empty list logs nothing.
     */
    public void printBookmarksTree(List<PdfDocument.Bookmark> tree, String sep) {
        for (PdfDocument.Bookmark b : tree) {

            Log.e(TAG, String.format("%s %s, p %d", sep, b.getTitle(), b.getPageIdx()));

            if (b.hasChildren()) {
                printBookmarksTree(b.getChildren(), sep + "-");
            }
        }
    }


    private class AsyncTaskRunner extends AsyncTask<String, String, String> {

        private String newFilePath;

        @Override
        protected String doInBackground(String... params) {
            File file = new File(path);
            newFilePath = path.replace(".png", ".pdf");
            file.renameTo(new File(newFilePath));
            changepath = newFilePath;
            return newFilePath;
        }

        @Override
        protected void onPostExecute(String result) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Please find Files as attachment.");
            shareIntent.setType("*/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getContext(),
                    "com.prodatadoctor.purchaseorder.provider",
                    new File(result)));

            startActivityForResult(shareIntent, 89);
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // after sharing, give the renamed file its .png extension back
        if (requestCode == 89) {
            File yourFile = new File(changepath);
            realpath = changepath.replace(".pdf", ".png");
            yourFile.renameTo(new File(realpath));


        }
    }

    /**
     * Deletes children first because File.delete fails on a non-empty directory. For example,
     * folder a holding file b and folder c with file d loses b, then d and c, and finally a. If
     * listFiles returns null, the loop is skipped and only the final delete is tried. The result
     * reflects only that last delete of the top-level file.
     */
    private boolean deleteTempFiles(File file) {
        if (file.isDirectory()) {
            File[] entries = file.listFiles();
            if (entries != null) {
                for (File entry : entries) {
                    if (entry.isDirectory()) {
                        deleteTempFiles(entry);
                    } else {
                        entry.delete();
                    }
                }
            }
        }
        return file.delete();
    }
}
