/*
 * Builds a list of the PDF files in the app's output folder and shows each one with its name and
 * its size rounded up to whole kilobytes. The folder is chosen by SDK level, matching where saved
 * orders are written. When a row is tapped, the file's absolute path is stored in the static path
 * before PdfActivity starts. The intent itself carries only the name and the list position, so the
 * path reaches the next screen through that field.
 */
package com.example.taruntyagi.purchaseorderpdfmakerapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists the PDFs saved by Details5's Save PDF; a tap opens the file in PdfActivity through the static
 * path.
 */
public class All_PDF_List extends Activity {

    /**
     * Absolute path of the last tapped file. It stays null until a row is tapped, and as a static
     * it keeps its value after this screen closes.
     */
    public static String path;
    ArrayList<ThumbName> pdfList = new ArrayList<>();
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_pdf_list);
        ImageView imageView = findViewById(R.id.BackImage);
        imageView.setOnClickListener(view -> onBackPressed());

        // The same folder that Details5.createPdf1() writes to on this SDK
        File folder;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            folder = new File(Environment.getExternalStorageDirectory() + "/Purchase Order PO Maker/");
        } else {
            folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "Purchase Order PO Maker");
        }
        // The extension is matched without regard to case, so "A.PDF" is listed too. listFiles
        // returns null when the folder does not exist, and it does not guarantee any order.
        File[] files = folder.listFiles((dir, name) -> name.toLowerCase().endsWith(".pdf"));
        if (files != null) {
            for (File file : files) {
                // The size rounds up: 1 byte gives "1 KB", 1024 bytes give "1 KB", 1025 bytes give
                // "2 KB", and an empty file gives "0 KB".
                pdfList.add(new ThumbName(file.getName(), file.getAbsolutePath(), false, (file.length() + 1023) / 1024 + " KB"));
            }
        }

        listView = findViewById(R.id.pdf_list);
        // When there are no files the adapter is empty, so the empty view is shown in place of the
        // list.
        listView.setEmptyView(findViewById(R.id.empty));
        listView.setAdapter(new ArrayAdapter<ThumbName>(this, R.layout.pdf_row, pdfList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row is reused and only its two texts are overwritten, so each row
                // layout needs both pdf_name and pdf_size.
                View row = convertView != null ? convertView : getLayoutInflater().inflate(R.layout.pdf_row, parent, false);
                ((TextView) row.findViewById(R.id.pdf_name)).setText(getItem(position).getName());
                ((TextView) row.findViewById(R.id.pdf_size)).setText(getItem(position).getSize());
                return row;
            }
        });
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The path must be set before startActivity, because the next screen gets it only from
            // this field.
            path = pdfList.get(position).getPath();
            Intent intent = new Intent(All_PDF_List.this, PdfActivity.class);
            intent.putExtra("keyName1", pdfList.get(position).getName());
            intent.putExtra("position", position);
            startActivity(intent);
        });
    }
}
