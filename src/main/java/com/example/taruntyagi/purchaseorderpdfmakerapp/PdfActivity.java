/*
 * Shows the PDF stored at All_PDF_List.path in a vertical scrolling viewer and offers three ways
 * to send that same file: an open share chooser, a chooser narrowed to a Gmail package, and a
 * WhatsApp-only share. onCreate calls init, which reads the intent extras and starts loading the
 * document, and then wires the toolbar buttons. Each share handler rebuilds a FileProvider content
 * URI for the path at tap time, so the file goes out as a content URI and not as a raw file path.
 * Page callbacks keep pageNumber and the window title current, and load completion logs the
 * document outline.
 */
package com.example.taruntyagi.purchaseorderpdfmakerapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.shockwave.pdfium.PdfDocument;

import java.io.File;
import java.util.List;

/**
 * Implements both viewer listeners so the PDFView builder can take this activity as its
 * page-change and load callback.
 */
public class PdfActivity extends Activity implements OnPageChangeListener, OnLoadCompleteListener {

    PDFView pdfView;
    /**
     * Zero-based page index passed to defaultPage. The document is loaded only from onCreate,
     * while this is still 0, so it always opens at its first page.
     */
    Integer pageNumber = 0;
    String TAG = "PdfActivity";
    String pdfFileName;
    TextView pdfFileNameText;
    /**
     * Stays -1 when the caller sends no "position" extra. In this class it is only logged and
     * reset on back.
     */
    int position = -1;
    ImageView backbtn;
    ImageView shareOnWhatsApp;
    ImageView shareOnEmail;
    ImageView shareOnAll;
    /**
     * Set in onCreate and overwritten by the email handler. The WhatsApp handler declares its own
     * local of the same name instead.
     */
    Uri uri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        // init uses findViewById, so it must run after setContentView. It also starts the document
        // load before the share buttons are wired.
        init();
        Toolbar toolbar = findViewById(R.id.toolbar_actionbar1);
        toolbar.setVisibility(View.VISIBLE);
        backbtn = findViewById(R.id.back_button);
        shareOnAll = findViewById(R.id.ShareOnAll);
        shareOnEmail = findViewById(R.id.ShareOnEmail);
        shareOnWhatsApp = findViewById(R.id.ShareOnWhatsapp);

        // getUriForFile throws IllegalArgumentException when the file lies outside the provider's
        // configured paths, so a bad path fails here while the activity is being created.
        uri = FileProvider.getUriForFile(PdfActivity.this,
                "com.prodatadoctor.purchaseorder.provider",
                new File(All_PDF_List.path));

        Log.e("Path", String.valueOf(position));

        // No package is set, so the chooser lists every app that accepts an application/pdf send.
        // EXTRA_EMAIL holds a single empty string, which leaves the recipient blank.
        shareOnAll.setOnClickListener(view -> {

            final String[] emailadd = {""};
            String subject = "Purchase Order PDF";
            String Message = "Please find your enclosed Purchase Order PDF";

            // The URI is rebuilt on each tap, so it follows the value All_PDF_List.path has at tap
            // time rather than at creation.
            Uri URICONTENT1 = FileProvider.getUriForFile(
                    com.example.taruntyagi.purchaseorderpdfmakerapp.PdfActivity.this,
                    "com.prodatadoctor.purchaseorder.provider",
                    new File(All_PDF_List.path));
            Intent email1 = new Intent(Intent.ACTION_SEND);
            email1.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            email1.putExtra(Intent.EXTRA_EMAIL, emailadd);
            email1.putExtra(Intent.EXTRA_SUBJECT, subject);
            email1.putExtra(Intent.EXTRA_TEXT, Message);
            email1.setType("application/pdf");
            email1.putExtra(Intent.EXTRA_STREAM, URICONTENT1);
            startActivityForResult(Intent.createChooser(email1, "Send Purchase Order Using:"), 1);
        });

        shareOnEmail.setOnClickListener(view -> {
            String APP;

            // Android 8.1 devices may ship with Gmail Go instead of Gmail
            int currentapiVersion = Build.VERSION.SDK_INT;
            // Only API level 27 exactly takes the lite package. For example, a device on API 28 or
            // on API 26 gets the full Gmail package.
            if (currentapiVersion == Build.VERSION_CODES.O_MR1) {
                APP = "com.google.android.gm.lite";
            } else {
                APP = "com.google.android.gm";
            }

            uri = FileProvider.getUriForFile(this,
                    "com.prodatadoctor.purchaseorder.provider",
                    new File(All_PDF_List.path));
            final String[] emailadd = {""};

            Intent email = new Intent(Intent.ACTION_SEND);
            email.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            email.putExtra(Intent.EXTRA_EMAIL, emailadd);
            email.putExtra(Intent.EXTRA_SUBJECT,"Purchase Order PDF");
            email.putExtra(Intent.EXTRA_TEXT, "Please find your enclosed Purchase Order PDF");
            email.putExtra(Intent.EXTRA_STREAM, uri);
            // Setting the package narrows the send to the one Gmail app picked above. The catch
            // turns an ActivityNotFoundException from starting the chooser into a toast.
            email.setPackage(APP);
            email.setType("application/pdf");
            try {
                startActivity(Intent.createChooser(email, "Send mail..."));


            } catch (ActivityNotFoundException ex) {
                Toast.makeText(PdfActivity.this,
                        "There are no email clients installed.", Toast.LENGTH_SHORT).show();
            }
        });


        shareOnWhatsApp.setOnClickListener(view -> {
            // The install check decides between launching the share and showing an explanatory
            // dialog.
            boolean isAppInstalled = appInstalledOrNot("com.whatsapp");
            if (isAppInstalled) {
                Uri uri = FileProvider.getUriForFile(PdfActivity.this,
                        "com.prodatadoctor.purchaseorder.provider",
                        new File(All_PDF_List.path));
                Intent whatsApp = new Intent(Intent.ACTION_SEND);
                whatsApp.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                whatsApp.setPackage("com.whatsapp");
                // Unlike the other two shares, this one uses a wildcard type rather than
                // application/pdf.
                whatsApp.setType("*/*");
                whatsApp.putExtra(Intent.EXTRA_SUBJECT, "Purchase Order PDF");
                whatsApp.putExtra(Intent.EXTRA_TEXT, "Please find your enclosed Purchase Order PDF");
                whatsApp.putExtra(Intent.EXTRA_STREAM, uri);
                try {
                    startActivityForResult(Intent.createChooser(whatsApp, "WhatsApp:"), 1);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(PdfActivity.this, "There are no WhatsApp installed.", Toast.LENGTH_SHORT).show();
                }
            } else {
                AlertDialog.Builder alert = new AlertDialog.Builder(this);
                // Because the dialog is not cancelable, back presses and outside touches do not
                // dismiss it; only the OK button closes it.
                alert.setCancelable(false)
                        .setMessage("Whatsapp is not install in your device.")
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.cancel();
                            }
                        });
                AlertDialog dialog = alert.create();
                dialog.show();
            }
        });


        backbtn.setOnClickListener(v -> finish());
    }

    /**
     * Reads the "position" and "keyName1" extras and then loads the document. The name is only
     * shown as text, while the file itself comes from the static path.
     */
    private void init() {
        pdfView = findViewById(R.id.pdfView);
        pdfFileNameText = findViewById(R.id.PdfFileName);
        position = getIntent().getIntExtra("position", -1);

        pdfFileName = getIntent().getStringExtra("keyName1");
        displayFromSdcard();
    }

    /**
     * The visible name comes from the extra, but the rendered file is always All_PDF_List.path, so
     * a caller has to set both consistently.
     */
    private void displayFromSdcard() {
        pdfFileNameText.setText(pdfFileName);
        pdfView.fromFile(new File(All_PDF_List.path))
                .defaultPage(pageNumber)
                .enableSwipe(true)
                .swipeHorizontal(false)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .scrollHandle(new DefaultScrollHandle(this))
                .load();
    }

    /**
     * page is zero-based, so the title adds one. For example, the first page of a five-page file
     * gives "name 1 / 5".
     */
    @Override
    public void onPageChanged(int page, int pageCount) {
        pageNumber = page;
        setTitle(String.format("%s %s / %s", pdfFileName, page + 1, pageCount));
    }

    @Override
    public void loadComplete(int nbPages) {
        // Starts the outline walk at the root list with a single dash as prefix.
        printBookmarksTree(pdfView.getTableOfContents(), "-");
    }

    /**
     * Recurses depth-first and adds one dash per level. A top-level bookmark logs as "- Intro, p
     * 0" and its child as "-- Part, p 2". An empty list logs nothing.
     */
    public void printBookmarksTree(List<PdfDocument.Bookmark> tree, String sep) {
        for (PdfDocument.Bookmark b : tree) {

            Log.e(TAG, String.format("%s %s, p %d", sep, b.getTitle(), b.getPageIdx()));

            if (b.hasChildren()) {
                printBookmarksTree(b.getChildren(), sep + "-");
            }
        }
    }

    /**
     * Returns true only if the package lookup succeeds. NameNotFoundException is printed and
     * mapped to false.
     */
    private boolean appInstalledOrNot(String uri) {
        PackageManager pm = getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            app_installed = false;
        }
        return app_installed;
    }

    @Override
    public void onBackPressed() {
        // Resets position before the default back handling closes the activity.
        position = -1;
        super.onBackPressed();
    }
}
