/*
 * Activity that lists the saved purchase-order line items, lets the user add or delete them, and
 * renders the order as an A4 PDF in one of three layouts picked by the integer "key" intent extra.
 * Items live in the "user" SQLite table: createDynamicLayout reads them into an on-screen table
 * with running totals, and the addTittlePage methods read the same rows again through the shared
 * cursor field c, which createPdf or createPdf1 open before and close after. Header, vendor,
 * shipping and tax values come from static fields of the Details1 to Details4 screens and are read
 * as they stand at render time. Before each file action a storage-permission check runs, and
 * permissionNo records which action to replay once the grant arrives. Other parts keep a
 * rating-prompt counter in preferences, show ads, and sell an ad-removal item through the billing
 * library.
 */
package com.example.taruntyagi.purchaseorderpdfmakerapp;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.ScrollingMovementMethod;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TableRow.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.html.WebColors;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.FontSelector;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfCopy;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static com.example.taruntyagi.purchaseorderpdfmakerapp.ChooseTemplate.check;
import static com.example.taruntyagi.purchaseorderpdfmakerapp.Details1.checkbox1;
import static com.example.taruntyagi.purchaseorderpdfmakerapp.Details1.picturePath;
import static com.example.taruntyagi.purchaseorderpdfmakerapp.Details1.rotatedBitmap1;
import static com.example.taruntyagi.purchaseorderpdfmakerapp.PrivacyPolicy.daycount;
import static com.example.taruntyagi.purchaseorderpdfmakerapp.PrivacyPolicy.daycountDay;

/**
 * Implements PurchasesUpdatedListener because setupBillingClient registers this activity as the
 * billing listener, so purchase results arrive in onPurchasesUpdated on this instance.
 */
public class Details5 extends Activity implements PurchasesUpdatedListener {
    /**
     * Requested together under request code 1 by every storage action; onRequestPermissionsResult
     * looks only at grantResults[0], which is the result for the first entry, the read permission.
     */
    static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Static, so it outlives one activity instance; only createPdf assigns it, to the dot-prefixed
     * folder path, and the Open PDF branch reads it right after calling createPdf.
     */
    public static String pdfPath;
    String appname;
    int pdfno;
    /**
     * Handle to the "app_prefs" file, which holds the "notes" text and the "rate" counter; it is
     * re-fetched before most reads so values written elsewhere are seen.
     */
    SharedPreferences sp;
    /**
     * Handle to the "Vis" file; onCreate reads "BtnVisi" into pdfBtnVisiNo and createPdf1 writes 2
     * there after each saved PDF.
     */
    SharedPreferences sharedPreferencesVisbility;

    Button aboutUs, stopAds;
    /**
     * PDF cell fields shared by all three templates and reassigned many times within one render,
     * so a cell field only means something between its assignment and the addCell that follows it.
     */
    PdfPCell cell2, cell1, cell3, cell4, cell5, cell6, cell7, cell8;
    PdfPCell cell9, cell10, cell11, cell12, cell13, cell14, cell15, cell16;
    PdfPCell cell17, cell18, cell19, cell20, cell21, cell22, cell23, cell24;
    PdfPCell cell25, cell26, cell27, cell28, cell29, cell30, cell31, cell32;
    PdfPCell cell33, cell34, cell35, cell36, cell37, cell38, cell39, cell40;
    PdfPCell cell41, cell42, cell43, cell44, cell45, cell46, cell47, cell48;
    PdfPCell cell60, cell61, cell62, cell63, cell64, cell65, cell66, cell67, cell68;
    PdfPCell cell49, cell50, cell51, cell52, cell53, cell54, cell55, cell56;
    PdfPCell cell57, cell58, cell59, cell70, cell71, cell72;
    private AdView mAdView;
    LinearLayout linearads2;

    TableRow tr;
    /**
     * Table fields also reused across templates; in addTittlePage2 table6 is first the item table
     * and later the totals grid, each added to the document before being replaced.
     */
    PdfPTable table, table1, table2, table4, table5, table6, table7, table8, table9;
    TextView t1, t2, t3, t4, t5, txt_subtotal, txt_salestax, txt_final_total, txt_discount, txt_othercost, txt_sh;
    String useritemdescription, newString, pdfNameString;
    File cacheDir;
    EditText edt_productcode, edt_itemdescription, edt_quantity, edt_unitprice, notes;
    Button button_add, btn_sendpdf, btn_generate_pdf, homeBtn;
    String userproductcode, comments_notes;
    int userquantity;
    float userunitprice;
    /**
     * Template selector from the "key" extra: 1, 2 and 3 call addTittlePage, addTittlePage2 and
     * addTittlePage3; any other value opens and closes the document without adding content.
     */
    int key;
    /**
     * Held as a field so the Home button can close it when pdfStep shows a document was opened.
     */
    Document document;
    TableLayout table_top;
    SQLiteDatabase db;
    DatabaseOpenHelper dbhelper;
    /**
     * On-screen totals kept by createDynamicLayout and its delete handler; valtotal, valsubtotal
     * and finaltotal are the PDF totals, while sales is written by both paths.
     */
    double subtotal = 0, valtotal = 0, valsubtotal = 0.0, sales = 0, finaltotal = 0;
    /**
     * val_sh and val_othercost are flat amounts parsed from strings; when a parse fails the
     * previous value is kept, starting from the Java default of 0.
     */
    double val_sales, val_discount, val_sh, val_othercost, total_cost, total = 0;
    PdfWriter writer;
    CheckBox checkbox;
    View view;
    /**
     * Cursor over the "user" table shared between createPdf or createPdf1 and the addTittlePage
     * methods, which must run while it is open.
     */
    Cursor c;
    Button allPdfStore;
    public FrameLayout frameLayout;

    AlertDialog dialog;
    /**
     * ind carries the database _id of the row being built into the delete view's id; click marks
     * that the add handler ran so its success dialog is shown.
     */
    int ind, click;
    DataBaseAdapter dbadapter;
    int pdfBtnVisiNo = 0;
    /**
     * Records which action asked for permission: 1 is the generate dialog, 2 is create-and-send, 3
     * is opening the PDF list; onRequestPermissionsResult replays the matching one.
     */
    int permissionNo;

    String pdfname;
    File outputFile;
    File image;
    ProgressDialog ringProgressDialog;
    /**
     * Stays 0 until a PDF document or merge copy has been opened, then set to 2; the Home button
     * closes document only in that state.
     */
    int pdfStep = 0;
    /**
     * Always two decimals, for example 2.5 becomes "2.50" and 7 becomes "7.00"; used for unit
     * prices and some totals.
     */
    final DecimalFormat df2 = new DecimalFormat("0.00");
    /**
     * Header fill colour used by the templates; addTittlePage2 assigns a different colour to this
     * field, and since it is never reset, later renders in the same instance keep that colour.
     */
    BaseColor myColor = WebColors.getRGBColor("#004269");
    /**
     * True only on the Save PDF path; createPdf and createPdf1 show their "saved at" dialog only
     * when it is true.
     */
    boolean save = true;

    /**
     * Binds the views, reads the "key" and "pdfname" extras, builds the item table from the
     * database, and wires every button; the add and delete handlers change the database and then
     * rebuild or adjust the on-screen totals.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details5);

        // Started before the views are bound; once the store answers, loadAllSKUs replaces the
        // empty stopAds click handler installed further down with one that launches the purchase.
        setupBillingClient();

        view = findViewById(R.id.View);
        // getExtras() must be non-null here and in several handlers below, so this screen expects
        // to be started with both extras present.
        key = getIntent().getExtras().getInt("key");
        pdfname = getIntent().getExtras().getString("pdfname");
        Log.e("Details5", "Pdfname" + pdfname);

        appname = getString(R.string.app_name);
        pdfNameString = pdfname;
        // Every ".pdf" is replaced with a space, for example "order.pdf" becomes "order "; the
        // result is only logged here.
        newString = pdfNameString.replace(".pdf", " ");
        Log.e("Details5", "Pdfname" + newString);

        stopAds = findViewById(R.id.StopAdsButton);
        aboutUs = findViewById(R.id.AboutUsButton);
        mAdView = findViewById(R.id.adViewc);
        frameLayout = findViewById(R.id.fl_adplaceholder);
        // Ad views start hidden; onStart reveals them only after an ad loads and only under its ad
        // conditions.
        mAdView.setVisibility(View.GONE);
        edt_productcode = findViewById(R.id.edt_productcode);
        edt_itemdescription = findViewById(R.id.edt_itemdescription);
        edt_quantity = findViewById(R.id.edt_quantity);
        edt_unitprice = findViewById(R.id.edt_unitprice);
        notes = findViewById(R.id.edt_notes);
        homeBtn = findViewById(R.id.HomeButton);
        checkbox = findViewById(R.id.checkbox);
        btn_sendpdf = findViewById(R.id.btn_sendpdf);
        btn_generate_pdf = findViewById(R.id.btn_generate_pdf);
        stopAds.setVisibility(View.GONE);

        linearads2 = findViewById(R.id.linearads2);
        linearads2.setVisibility(View.GONE);
        sp = getSharedPreferences("app_prefs", MODE_PRIVATE);
        rate = sp.getInt("rate", 0);

        sharedPreferencesVisbility = getSharedPreferences("Vis", MODE_PRIVATE);
        // Read once here; createPdf1 later writes 2 to the same key, but this field is not
        // refreshed afterwards in this instance.
        pdfBtnVisiNo = sharedPreferencesVisbility.getInt("BtnVisi", 0);
        button_add = findViewById(R.id.button_add);

        allPdfStore = findViewById(R.id.btn_AllPdf);
        // permissionNo is set before asking, so if the dialog is shown the grant callback knows to
        // open the list; on API levels outside M to S no runtime check is made here and the list
        // opens directly.
        allPdfStore.setOnClickListener(view -> {
            permissionNo = 3;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT <= Build.VERSION_CODES.S) {
                if (ContextCompat.checkSelfPermission(Details5.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(Details5.this, PERMISSIONS_STORAGE, 1);
                } else {
                    Intent intent = new Intent(Details5.this, All_PDF_List.class);
                    // Both extras are forwarded unchanged so the list screen receives the same
                    // template number and file name this screen got.
                    intent.putExtra("key", getIntent().getExtras().getInt("key"));
                    intent.putExtra("pdfname", getIntent().getExtras().getString("pdfname"));
                    startActivity(intent);
                }
            } else {
                Intent intent = new Intent(Details5.this, All_PDF_List.class);
                intent.putExtra("key", getIntent().getExtras().getInt("key"));
                intent.putExtra("pdfname", getIntent().getExtras().getString("pdfname"));
                startActivity(intent);
            }
        });
        // getCurrentFocus() returns null when no view has focus, which is usual during onCreate;
        // the resulting NullPointerException is swallowed so start-up continues.
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception ignored) {
        }

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Runs before the listeners are attached, so the table and totals are filled from the
        // database by the time the user can press anything.
        createDynamicLayout();
        // Uses a folder on shared storage when it is mounted, otherwise the app's internal cache
        // directory; the folder is created if it does not exist.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheDir = new File(Environment.getExternalStorageDirectory(), "/Purchase Order PO Maker/");
        } else cacheDir = getCacheDir();
        if (!cacheDir.exists()) cacheDir.mkdirs();

        // Empty placeholder; the real purchase handler is installed by loadAllSKUs once product
        // details are available.
        stopAds.setOnClickListener(view -> {
        });
        aboutUs.setOnClickListener(view -> {
            Intent intent = new Intent(Details5.this, InformationActivity.class);
            startActivity(intent);
        });

        // Reloads rate first because the stored counter may have changed since onCreate. Then it
        // writes the hidden-folder PDF and attaches it to a send intent; createPdf must come
        // before sendPdf because sendPdf points at the file createPdf just wrote.
        btn_sendpdf.setOnClickListener(view -> {
            sp = getSharedPreferences("app_prefs", MODE_PRIVATE);
            rate = sp.getInt("rate", 0);
            permissionNo = 2;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT <= Build.VERSION_CODES.S) {
                if (ContextCompat.checkSelfPermission(Details5.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(Details5.this, PERMISSIONS_STORAGE, 1);
                } else {
                    // Advances the rating counter one step per PDF action: 0 becomes 1, 1 becomes
                    // 2, and 2 or 7 stay as they are; onBackPressed shows the rating box once it
                    // is 2.
                    if (rate == 0) {
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putInt("rate", 1);
                        editor.apply();
                    } else if (rate == 1) {
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putInt("rate", 2);
                        editor.apply();
                    }
                    // Set to false so createPdf skips the "saved at" dialog on the share path.
                    save = false;
                    createPdf();
                    sendPdf();
                }
            } else {
                if (rate == 0) {
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putInt("rate", 1);
                    editor.apply();
                } else if (rate == 1) {
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putInt("rate", 2);
                    editor.apply();
                }
                save = false;
                createPdf();
                sendPdf();
            }
        });

        homeBtn.setOnClickListener(view -> {
            // Closes the shared document when a render or preview copy left pdfStep at 2; the
            // clear-task flags start the file-name screen as a new task, so back does not return
            // here.
            if (pdfStep == 2) {
                document.close();
            }
            Intent intent = new Intent(Details5.this, FileName.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        });

        btn_generate_pdf.setOnClickListener(view -> {
            // Code 1 makes onRequestPermissionsResult reopen the generate dialog after a grant, so
            // the user does not have to press the button again.
            permissionNo = 1;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT <= Build.VERSION_CODES.S) {
                if (ContextCompat.checkSelfPermission(Details5.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(Details5.this, PERMISSIONS_STORAGE, 1);
                } else {
                    generatePdfDailog();
                }
            } else {
                generatePdfDailog();
            }

        });
        // Parses the four inputs and inserts one item; on success it restarts this activity from
        // its own intent so createDynamicLayout rebuilds the table and totals from the database.
        button_add.setOnClickListener(view -> {
            click = 1;
            dbadapter = new DataBaseAdapter(Details5.this);
            userproductcode = edt_productcode.getText().toString();
            useritemdescription = edt_itemdescription.getText().toString();
            try {
                // An empty or non-numeric field, for example "" or "abc", throws
                // NumberFormatException; the catch shows "Data not saved" and returns before the
                // database is opened.
                userquantity = Integer.parseInt(edt_quantity.getText().toString());
                userunitprice = Float.parseFloat(edt_unitprice.getText().toString());
            } catch (NumberFormatException e) {
                e.printStackTrace();
                CallDialog.showDialog(Details5.this, "", "Data not saved", "");
                return;
            }

            dbadapter.open();
            long rowId = dbadapter.insertItem(userproductcode, useritemdescription, userquantity, userunitprice);
            // A negative rowId is treated as a failed insert and leaves the inputs filled so the
            // user can retry.
            if (rowId >= 0) {
                edt_productcode.setText("");
                edt_itemdescription.setText("");
                edt_quantity.setText("");
                edt_unitprice.setText("");
                edt_productcode.requestFocus();
                if (click == 1) {
                    // The dialog cannot be cancelled, so only its Ok button, which restarts the
                    // activity and finishes this one, dismisses it.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("");
                    builder.setMessage("Data saved");
                    builder.setCancelable(false);
                    builder.setPositiveButton(
                            "Ok",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    click = 0;
                                    Intent intent = getIntent();
                                    startActivity(intent);
                                    finish();
                                    dialog.dismiss();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                }
            } else {
                CallDialog.showDialog(Details5.this, "", "Data not saved", "");
            }
            dbadapter.close();
        });
    }

    /**
     * Offers two outcomes: Save writes a visible copy through createPdf1, and Open writes the
     * hidden copy through createPdf and then shows a preview copy of it.
     */
    private void generatePdfDailog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(Details5.this);
        builder.setMessage("Generate the Purchase Order PDF:");
        builder.setCancelable(true);
        // Advances the rating counter like the share path, then sets save to true so createPdf1
        // shows where the file went; any exception from the render becomes a short toast instead
        // of a crash.
        builder.setPositiveButton(" Save PDF", (dialog, id) -> {
            sp = getSharedPreferences("app_prefs", MODE_PRIVATE);
            rate = sp.getInt("rate", 0);
            if (rate == 0) {
                SharedPreferences.Editor editor = sp.edit();
                editor.putInt("rate", 1);
                editor.apply();
            } else if (rate == 1) {
                SharedPreferences.Editor editor = sp.edit();
                editor.putInt("rate", 2);
                editor.apply();
            }
            dialog.cancel();
            save = true;
            try {
                createPdf1();
            } catch (Exception e) {
                Toast.makeText(Details5.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }

        });
        // The back-arrow listener is attached here, so it takes effect only after this dialog
        // method has run at least once.
        ImageView imageViewBack = this.findViewById(R.id.BackImage);
        imageViewBack.setOnClickListener(view -> onBackPressed());
        // save is cleared before createPdf, and pdfPath, which createPdf sets, is read afterwards;
        // on Q and below mergePdf copies it to a temp folder, above Q openPdf copies it into the
        // app's own files directory.
        builder.setNegativeButton("Open PDF", (dialog, id) -> {
            dialog.cancel();
            save = false;
            createPdf();
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                mergePdf(pdfPath);
            } else {
                openPdf(pdfPath);
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Reads every row of "user" into a TableRow of six views and keeps running totals as it goes;
     * after the loop the totals are written to the summary TextViews. Any exception is only
     * logged, so a partial table can remain.
     */
    private void createDynamicLayout() {
        try {
            dbhelper = new DatabaseOpenHelper(this);
            db = dbhelper.getReadableDatabase();
            c = db.rawQuery("SELECT * FROM user", null);

            // Indices are looked up by column name once and reused for every row; getColumnIndex
            // gives -1 for a missing column.
            int itemdescCoulumnIndex = 0;
            int quantityCoulumnIndex = 0;
            int productCoulumnIndex = 0;
            int priceCoulumnIndex = 0;
            subtotal = 0;
            final DecimalFormat df = new DecimalFormat("0.00");
            itemdescCoulumnIndex = c.getColumnIndex("itemdescription");
            productCoulumnIndex = c.getColumnIndex("productcode");
            quantityCoulumnIndex = c.getColumnIndex("quantity");
            priceCoulumnIndex = c.getColumnIndex("unitprice");

            // With no rows the method returns before the summary TextViews are looked up and
            // filled, so they keep whatever text the layout gives them.
            if (c.getCount() <= 0) {
                c.close();
                db.close();
                return;
            }

            if (c != null) {
                if (c.moveToFirst()) {
                    table_top = findViewById(R.id.table_top);
                    table_top.setStretchAllColumns(true);
                    do {
                        final String itemDescription = c.getString(itemdescCoulumnIndex);
                        int Quantity = c.getInt(quantityCoulumnIndex);
                        String prodCode = c.getString(productCoulumnIndex);
                        float unitprice = c.getFloat(priceCoulumnIndex);
                        // Each row holds t1 to t6 in this order: code, description, quantity, unit
                        // price, line total and the delete cross; the delete handler depends on
                        // the line total being child 4.
                        tr = new TableRow(getBaseContext());
                        tr.setBackgroundColor(Color.WHITE);
                        LayoutParams layoutParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                        tr.setLayoutParams(layoutParam);
                        tr.setBackgroundResource(R.drawable.shape);
                        t1 = new TextView(getBaseContext());
                        t1.setPadding(5, 5, 5, 5);
                        t1.setTextSize(15);
                        // Widths are in pixels and act as starting sizes only, because
                        // setStretchAllColumns lets the columns widen to fill the table.
                        TableRow.LayoutParams param1 = new TableRow.LayoutParams(50, LayoutParams.MATCH_PARENT);
                        t1.setLayoutParams(param1);
                        t2 = new TextView(getBaseContext());
                        t2.setPadding(5, 5, 5, 5);
                        t2.setTextSize(15);
                        t2.setMovementMethod(new ScrollingMovementMethod());
                        final TableRow.LayoutParams param2 = new TableRow.LayoutParams(70, LayoutParams.WRAP_CONTENT);
                        t2.setLayoutParams(param2);
                        t3 = new TextView(getBaseContext());
                        t3.setPadding(5, 5, 5, 5);
                        t3.setTextSize(15);
                        final TableRow.LayoutParams param3 = new TableRow.LayoutParams(40, LayoutParams.MATCH_PARENT);
                        t3.setLayoutParams(param3);
                        t4 = new TextView(getBaseContext());
                        t4.setPadding(5, 5, 5, 5);
                        t4.setTextSize(15);
                        final TableRow.LayoutParams param4 = new TableRow.LayoutParams(50, LayoutParams.MATCH_PARENT);
                        t4.setLayoutParams(param4);
                        t5 = new TextView(getBaseContext());
                        t5.setPadding(5, 5, 5, 5);
                        t5.setTextSize(15);
                        final TableRow.LayoutParams param5 = new TableRow.LayoutParams(60, LayoutParams.MATCH_PARENT);
                        t5.setLayoutParams(param5);
                        final TextView t6 = new TextView(getBaseContext());
                        t6.setPadding(5, 5, 5, 5);
                        t6.setTextSize(20);
                        t6.setBackgroundResource(R.drawable.cross);
                        t1.setTextColor(Color.BLACK);
                        t1.setBackgroundResource(R.drawable.shape);
                        t2.setTextColor(Color.BLACK);
                        t3.setTextColor(Color.BLACK);
                        t3.setBackgroundResource(R.drawable.shape);
                        t4.setTextColor(Color.BLACK);
                        t4.setBackgroundResource(R.drawable.shape);

                        // An int times a float gives a float that is widened to double, for
                        // example 3 × 2.5 = 7.5; subtotal keeps the sum over all rows read so far.
                        total = (Quantity * unitprice);
                        subtotal = subtotal + total;
                        try {
                            // salestax is a percent string; with subtotal 100 and "10" this gives
                            // 10. A null or non-numeric string throws, and the catch keeps the
                            // previous value, which starts at 0.
                            sales = (subtotal * Double.parseDouble(Details4.salestax) / 100);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            // Shipping and other cost are flat amounts, not percentages, so they
                            // are added once to the total regardless of how many rows there are.
                            val_sh = (Double.parseDouble(Details4.sh));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            val_discount = (subtotal * Double.parseDouble(Details4.discount) / 100);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            val_othercost = (Double.parseDouble(Details4.other));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Worked case: subtotal 100, tax "10" gives 10, discount "5" gives 5, sh
                        // "3" and other "2" give 100 + 10 − 5 + 3 + 2 = 110.
                        total_cost = (subtotal + sales - val_discount + val_sh + val_othercost);
                        // The row's database _id becomes the delete view's id, which is how the
                        // click handler knows which row to delete without a separate lookup.
                        ind = c.getInt(c.getColumnIndex("_id"));
                        t6.setId(ind);
                        t5.setTextColor(Color.BLACK);

                        // Asks for confirmation, then deletes the row by id, subtracts its line
                        // total from subtotal, recomputes tax and discount, updates the totals and
                        // removes the row view; it changes the current numbers rather than
                        // re-reading the table.
                        t6.setOnClickListener(new OnClickListener() {

                            @Override
                            public void onClick(final View view) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(Details5.this);
                                builder.setMessage("Do you want to delete this item?");
                                builder.setCancelable(true);
                                builder.setPositiveButton("Yes",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                try {
                                                    dialog.cancel();
                                                    int id1 = t6.getId();
                                                    db = dbhelper.getWritableDatabase();
                                                    // The id is concatenated into the where clause;
                                                    // since it comes from getId() it is always an int.
                                                    db.delete("user", "_id =" + id1, null);
                                                    CallDialog.showDialog(Details5.this, "", "Deleted", "");
                                                    // view is the clicked cross, so its parent is the
                                                    // TableRow that holds the line total to subtract.
                                                    TableRow tableRow = (TableRow) view.getParent();
                                                    TextView price = (TextView) tableRow.getChildAt(4);
                                                    total = Double.valueOf(price.getText().toString());
                                                    subtotal = subtotal - total;
                                                    txt_subtotal = findViewById(R.id.txt_subtotal);
                                                    txt_subtotal.setText(df.format(subtotal));

                                                    try {
                                                        // Tax and discount are percentages of subtotal, so
                                                        // they must be recomputed from the new subtotal; sh
                                                        // and other are flat and only re-parsed.
                                                        sales = (subtotal * Double.parseDouble(Details4.salestax) / 100);
                                                        val_discount = (subtotal * Double.parseDouble(Details4.discount) / 100);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                    try {
                                                        val_sh = (Double.parseDouble(Details4.sh));
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                    try {
                                                        val_othercost = (Double.parseDouble(Details4.other));
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                    txt_salestax = findViewById(R.id.txt_salestax);
                                                    txt_salestax.setText(df.format(sales));
                                                    // txt_discount was assigned at the end of
                                                    // createDynamicLayout, which ran before any delete
                                                    // click could happen, so no findViewById is needed
                                                    // here.
                                                    txt_discount.setText(df.format(val_discount));

                                                    total_cost = (subtotal + sales - val_discount + val_sh + val_othercost);
                                                    txt_final_total = findViewById(R.id.txt_final_total);
                                                    txt_final_total.setText(df2.format(total_cost));
                                                    // The row view is removed last, after every total
                                                    // has been updated.
                                                    table_top.removeView(tableRow);


                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });
                                AlertDialog alert = builder.create();
                                alert.show();
                            }
                        });

                        // t4 uses df2 and t5 uses df; both use the "0.00" pattern, so prices and
                        // line totals always show two decimals.
                        t1.setText(prodCode);
                        t2.setText(itemDescription);
                        t3.setText(String.valueOf(Quantity));
                        t4.setText(df2.format(unitprice));
                        t5.setText(df.format(total));
                        // The add order fixes the child indices, and the delete handler reads
                        // child 4, so changing this order breaks the subtraction.
                        tr.addView(t1);
                        tr.addView(t2);
                        tr.addView(t3);
                        tr.addView(t4);
                        tr.addView(t5);
                        tr.addView(t6);
                        table_top.addView(tr);

                    } while (c.moveToNext());
                    c.close();
                } else {

                    CallDialog.showDialog(Details5.this, "", "Table is empty", "");
                }
            }
            db.close();
            c.close();
            // Amounts computed above are formatted with two decimals, while other and sh are shown
            // as the raw strings entered on the previous screen.
            txt_subtotal = findViewById(R.id.txt_subtotal);
            txt_subtotal.setText(df.format(subtotal));
            txt_salestax = findViewById(R.id.txt_salestax);
            txt_salestax.setText(df.format(sales));
            txt_discount = findViewById(R.id.txt_discount);
            txt_discount.setText(df.format(val_discount));
            txt_othercost = findViewById(R.id.txt_othercost);
            txt_othercost.setText(Details4.other);
            txt_sh = findViewById(R.id.txt_sh);
            txt_sh.setText(Details4.sh);
            txt_final_total = findViewById(R.id.txt_final_total);
            txt_final_total.setText(df.format(total_cost));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Restores the notes text that onPause saved, then decides on ads: with check true, ads load
     * only when daycount is at least 11 or daycountDay is positive; with check false only the
     * stop-ads button is shown.
     */
    @Override
    protected void onStart() {
        super.onStart();
        sp = getSharedPreferences("app_prefs", MODE_PRIVATE);
        comments_notes = sp.getString("notes", "");
        notes.setText(comments_notes);
        sp = getSharedPreferences("app_prefs", MODE_PRIVATE);
        rate = sp.getInt("rate", 0);
        if (check == true) {
            if (daycount >= 11 || daycountDay > 0) {
                AdRequest adRequest = new AdRequest.Builder()
                        .build();
                mAdView.loadAd(adRequest);

                // The banner and stop-ads button become visible only after an ad has actually
                // loaded, so a failed load leaves the banner hidden.
                mAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        mAdView.setVisibility(View.VISIBLE);
                        stopAds.setVisibility(View.VISIBLE);
                    }
                });
                // Fills the native-ad placeholder and its container, which onCreate hid.
                NativeAd.ShowAds(this, frameLayout, linearads2);
                stopAds.setVisibility(View.VISIBLE);
            }
        } else {
            stopAds.setVisibility(View.VISIBLE);
        }

        getResources().getString(R.string.key);
    }


    /**
     * Saves the notes field on every pause with apply(), which writes in the background; onStart
     * reads it back, so notes survive leaving and returning to the screen.
     */
    protected void onPause() {
        super.onPause();
        sp = getSharedPreferences("app_prefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("notes", notes.getText().toString());
        editor.apply();
        comments_notes = sp.getString("notes", "");
    }

    /**
     * Writes the PDF into a visible folder, renders the template chosen by key, then reports the
     * path, asks the media scanner to index the file and stores BtnVisi as 2. Unlike createPdf it
     * rethrows its I/O and document errors.
     */
    public void createPdf1() throws IOException {
        document = new Document(PageSize.A4);
        try {
            File file = null;
            outputFile = null;
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                // On Q and below the folder sits at the root of shared storage and outputFile is
                // the write target.
                File folder = new File(Environment.getExternalStorageDirectory() + "/Purchase Order PO Maker/");
                if (!folder.exists()) {
                    folder.mkdirs();//If there is no folder it will be created.
                }
                outputFile = new File(folder.toString(), pdfname);

            } else {
                // Above Q the folder is inside the public Documents directory; the doubled
                // separator from File.separator plus the leading slash is collapsed when File
                // normalises the path.
                String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString() + File.separator + "/Purchase Order PO Maker/";
                File folder = new File(path);
                if (!folder.exists()) {
                    // mkdir creates only the last level, so it succeeds only when the Documents
                    // directory already exists.
                    folder.mkdir();
                }
                file = folder;
            }
            // On Q and below file is still null, so image is just a relative name there and only
            // outputFile is written; above Q image is the real target.
            image = new File(file, pdfname);
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                writer = PdfWriter.getInstance(document, new FileOutputStream(outputFile));
            } else {
                writer = PdfWriter.getInstance(document, new FileOutputStream(image));
            }

            dbhelper = new DatabaseOpenHelper(this);
            db = dbhelper.getReadableDatabase();
            // The cursor is opened before the document and stays open through the template call,
            // because the template reads its rows directly.
            c = db.rawQuery("SELECT * FROM user", null);
            document.open();
            // Marks the document as open so the Home button will close it.
            pdfStep = 2;

            if (key == 1) {
                addTittlePage(document);
            } else if (key == 2) {
                addTittlePage2(document);
            } else if (key == 3) {
                addTittlePage3(document);
            }
            // The document is closed before the cursor and database, since the template has
            // finished reading rows by then.
            document.close();
            c.close();
            db.close();
        } catch (DocumentException e) {
            e.printStackTrace();
            throw new IOException(e);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            throw e;
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }
        // The else binds to the inner if, so neither dialog appears when save is false; when true,
        // the message shows outputFile or image according to the API level.
        if (save) if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            CallDialog.showDialog(Details5.this, "", "PDF File is saved at:" + outputFile, "");
        } else {
            CallDialog.showDialog(Details5.this, "", "PDF File is saved at:" + image, "");
        }
        // Indexing the new file lets other apps on the device see it; the path is chosen by the
        // same API-level test as the writer.
        MediaScannerConnection.scanFile(getApplicationContext(), new String[]{String.valueOf(Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q ? outputFile : image)}, null, new MediaScannerConnection.OnScanCompletedListener() {
            public void onScanCompleted(String path, Uri uri) {
                Log.v("grokkingandroid",
                        "file " + path + " was scanned seccessfully: " + uri);
            }
        });
        // commit() writes synchronously, so the flag is stored before the method returns.
        sharedPreferencesVisbility = getSharedPreferences("Vis", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferencesVisbility.edit();
        editor.putInt("BtnVisi", 2);
        editor.commit();
    }

    /**
     * Same render as createPdf1 but into a dot-prefixed folder, with every exception only logged;
     * it always finishes by setting pdfPath, which the preview and share paths read.
     */
    public void createPdf() {
        File file = null;
        try {
            document = new Document(PageSize.A4);
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                // Gives "<storage root>/.Purchase Order PO Maker/"; the leading dot hides the
                // folder from most file listings.
                File folder = new File(Environment.getExternalStorageDirectory() + "/." + "Purchase Order PO Maker/");
                if (!folder.exists()) {
                    folder.mkdirs();//If there is no folder it will be created.
                }
                outputFile = new File(folder.toString(), pdfname);


            } else {

                String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString() + File.separator + "/" + "." + "Purchase Order PO Maker/";
                File folder = new File(path);
                if (!folder.exists()) {
                    folder.mkdir();
                }
                file = folder;
            }


            image = new File(file, pdfname);
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                writer = PdfWriter.getInstance(document, new FileOutputStream(outputFile));
            } else {
                writer = PdfWriter.getInstance(document, new FileOutputStream(image));
            }

            dbhelper = new DatabaseOpenHelper(this);
            db = dbhelper.getReadableDatabase();
            c = db.rawQuery("SELECT * FROM user", null);
            document.open();
            pdfStep = 2;
            if (key == 1) {
                addTittlePage(document);
            } else if (key == 2) {
                addTittlePage2(document);
            } else if (key == 3) {
                addTittlePage3(document);
            }
            document.close();
            c.close();
            db.close();
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Each caller shown sets save to false first, so this dialog is skipped on the share and
        // preview paths.
        if (save) if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            CallDialog.showDialog(Details5.this, "", "PDF File is saved at:" + outputFile, "");
        } else {
            CallDialog.showDialog(Details5.this, "", "PDF File is saved at:" + image, "");
        }

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            // This string names the same file as outputFile, so the scan covers the file just
            // written.
            MediaScannerConnection.scanFile(getApplicationContext(), new String[]{Environment.getExternalStorageDirectory() + "/" + "." + "Purchase Order PO Maker/" + pdfname}, null, new MediaScannerConnection.OnScanCompletedListener() {
                public void onScanCompleted(String path, Uri uri) {
                    Log.v("grokkingandroid",
                            "file " + path + " was scanned seccessfully: " + uri);
                }
            });
            // pdfPath is built from the same parts as outputFile on this branch.
            pdfPath = Environment.getExternalStorageDirectory().toString() + "/" + "." + "Purchase Order PO Maker/" + pdfname;

        } else {
            // Above Q file is the folder, so the scan request is for the directory rather than the
            // PDF itself.
            MediaScannerConnection.scanFile(getApplicationContext(), new String[]{file.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                public void onScanCompleted(String path, Uri uri) {
                    Log.v("grokkingandroid",
                            "file " + path + " was scanned seccessfully: " + uri);
                }
            });
            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString() + File.separator + "/" + "." + "Purchase Order PO Maker/";
            file = new File(path);
            pdfPath = String.valueOf(new File(file, pdfname));
        }

    }

    /*Create for titled pdf file*/
    public void addTittlePage(Document document) throws DocumentException, IOException {
        // Layout 1: optional logo, centred title, company line, a grid of address and order
        // details, vendor and ship-to blocks, a shipping table, the item table and a totals block,
        // then a signature row and a centred footer. The part from the item rows onward is written
        // only when the cursor has rows.
        Font white = new Font(Font.FontFamily.UNDEFINED, 10.0f, Font.NORMAL, BaseColor.WHITE);
        // Fonts are loaded from the app assets on every call and embedded with Identity-H
        // encoding, so any glyph present in the font can be written whatever the script.
        BaseFont bf = BaseFont.createFont("assets/fonts/arial.ttf", BaseFont.IDENTITY_H,
                BaseFont.EMBEDDED);
        BaseFont bf1 = BaseFont.createFont("assets/fonts/Mangal.ttf", BaseFont.IDENTITY_H,
                BaseFont.EMBEDDED);//Hindi
        BaseFont bf2 = BaseFont.createFont("assets/fonts/tahoma.ttf", BaseFont.IDENTITY_H,
                BaseFont.EMBEDDED);//Arabic
        BaseFont bf3 = BaseFont.createFont("assets/fonts/Latha.ttf", BaseFont.IDENTITY_H,
                BaseFont.EMBEDDED);//Tamil
        BaseFont bf4 = BaseFont.createFont("assets/fonts/KozMinPro-Regular.otf", BaseFont.IDENTITY_H,
                BaseFont.EMBEDDED);//Japanees

        Font font1 = new Font(bf, 12, Font.NORMAL, BaseColor.BLACK);
        Font font1t = new Font(bf, 12, Font.NORMAL, BaseColor.WHITE);

        //Title
        FontSelector fs1 = new FontSelector();
        // FontSelector splits text into runs, taking for each character the first added font that
        // has a glyph for it, so the order of these addFont calls decides which font wins.
        fs1.addFont(new Font(bf, 12, Font.NORMAL));
        fs1.addFont(new Font(bf1, 12, Font.NORMAL));
        fs1.addFont(new Font(bf2, 12, Font.NORMAL));
        fs1.addFont(new Font(bf4, 12, Font.NORMAL));
        fs1.addFont(new Font(bf3, 12, Font.NORMAL));

        //Purchase Order Title
        FontSelector fs2 = new FontSelector();
        fs2.addFont(new Font(bf, 30, Font.NORMAL));
        fs2.addFont(new Font(bf1, 30, Font.NORMAL));
        fs2.addFont(new Font(bf2, 30, Font.NORMAL));
        fs2.addFont(new Font(bf4, 30, Font.NORMAL));
        fs2.addFont(new Font(bf3, 30, Font.NORMAL));

        //Table heading with white font
        FontSelector fs11 = new FontSelector();
        fs11.addFont(new Font(bf, 12, Font.NORMAL, BaseColor.WHITE));// for font1
        fs11.addFont(new Font(bf1, 12, Font.NORMAL, BaseColor.WHITE));
        fs11.addFont(new Font(bf2, 12, Font.NORMAL, BaseColor.WHITE));//Arabic
        fs11.addFont(new Font(bf4, 12, Font.NORMAL, BaseColor.WHITE));//Japanees
        fs11.addFont(new Font(bf3, 12, Font.NORMAL, BaseColor.WHITE));

        // The logo is drawn only when both static image fields are set and the checkbox on the
        // first details screen is ticked.
        if (picturePath != null && rotatedBitmap1 != null) {
            if (checkbox1.isChecked()) {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();

                // Images wider than 1000 pixels are cut to a tenth on both sides, for example 3000
                // × 2000 becomes 300 × 200, which keeps the PNG bytes small.
                if (rotatedBitmap1.getWidth() > 1000)
                    rotatedBitmap1 = Bitmap.createScaledBitmap(rotatedBitmap1, rotatedBitmap1.getWidth() / 10, rotatedBitmap1.getHeight() / 10, true);

                // PNG is lossless, so the quality value 0 has no effect on the output.
                rotatedBitmap1.compress(Bitmap.CompressFormat.PNG, 0, stream);

                Image img = Image.getInstance(stream.toByteArray());
                // scaleToFit keeps the aspect ratio inside a 50-point box, for example 300 × 200
                // becomes 50 × 33.3.
                img.scaleToFit(50f, 50f);


                img.setSpacingBefore(20);
                img.setSpacingAfter(20);
                document.add(img);
            }
        }
        // Title
        table1 = new PdfPTable(1);
        table1.setWidthPercentage(100);
        table1.setSpacingAfter(20f);
        cell2 = new PdfPCell(new Phrase(fs2.process(Details1.purchase_title)));
        cell2.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell2.setBorder(Rectangle.NO_BORDER);
        cell2.setPadding(5);


        table = new PdfPTable(1);
        table.setWidthPercentage(100);
        table.setSpacingAfter(0f);
        cell1 = new PdfPCell(new Phrase(fs1.process(Details2.company)));
        cell1.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell1.setBorder(Rectangle.NO_BORDER);
        cell1.setPadding(5);

        table1.addCell(cell2);
        table.addCell(cell1);
        document.add(table1);
        document.add(table);


        // Three columns in a 60:20:20 ratio; its twelve cells fill four rows left to right:
        // address, "Date", date; zip, "Po#", number; phone, "Customer Id", id; fax and two blank
        // cells.
        table2 = new PdfPTable(3);
        table2.setWidthPercentage(100);
        int[] width1 = {60, 20, 20};
        table2.setWidths(width1);
        table2.setSpacingAfter(20f);


        cell3 = new PdfPCell(new Phrase(fs1.process(Details2.add)));
        cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell3.setBorder(Rectangle.NO_BORDER);

        cell4 = new PdfPCell(new Phrase("Date"));
        cell4.setHorizontalAlignment(Element.ALIGN_BOTTOM);
        cell4.setBorder(Rectangle.NO_BORDER);

        cell5 = new PdfPCell(new Phrase(Details1.date1));
        cell5.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell5.setBorder(Rectangle.BOX);

        cell6 = new PdfPCell(new Phrase(Details2.zip));
        cell6.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell6.setBorder(Rectangle.NO_BORDER);

        cell7 = new PdfPCell(new Phrase("Po#"));
        cell7.setHorizontalAlignment(Element.ALIGN_BOTTOM);
        cell7.setBorder(Rectangle.NO_BORDER);

        cell8 = new PdfPCell(new Phrase(fs1.process(Details1.pono1)));
        cell8.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell8.setBorder(Rectangle.BOX);

        cell9 = new PdfPCell(new Phrase(Details2.phone));
        cell9.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell9.setBorder(Rectangle.NO_BORDER);

        cell10 = new PdfPCell(new Phrase("Customer Id"));
        cell10.setHorizontalAlignment(Element.ALIGN_BOTTOM);
        cell10.setBorder(Rectangle.NO_BORDER);

        cell11 = new PdfPCell(new Phrase(fs1.process(Details1.customer_id)));
        cell11.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell11.setBorder(Rectangle.BOX);

        cell12 = new PdfPCell(new Phrase(Details2.fax));
        cell12.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell12.setBorder(Rectangle.NO_BORDER);

        cell13 = new PdfPCell(new Phrase(""));
        cell13.setHorizontalAlignment(Element.ALIGN_BOTTOM);
        cell13.setBorder(Rectangle.NO_BORDER);

        cell14 = new PdfPCell(new Phrase(""));
        cell14.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell14.setBorder(Rectangle.NO_BORDER);

        table2.addCell(cell3);
        table2.addCell(cell4);
        table2.addCell(cell5);
        table2.addCell(cell6);
        table2.addCell(cell7);
        table2.addCell(cell8);
        table2.addCell(cell9);
        table2.addCell(cell10);
        table2.addCell(cell11);
        table2.addCell(cell12);
        table2.addCell(cell13);
        table2.addCell(cell14);
        document.add(table2);

        // First table

        table4 = new PdfPTable(3);
        table4.setWidthPercentage(100);
        table4.setSpacingAfter(20f);
        cell11 = new PdfPCell(new Phrase(fs11.process(Details2.vendotitle)));
        cell11.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell11.setBorder(Rectangle.BOX);
        cell11.setBackgroundColor(myColor);

        cell13 = new PdfPCell(new Phrase(""));
        cell13.setHorizontalAlignment(Element.ALIGN_BOTTOM);
        cell13.setBorder(Rectangle.NO_BORDER);

        cell12 = new PdfPCell(new Phrase(fs11.process(Details3.shipto)));
        cell12.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell12.setBorder(Rectangle.BOX);
        cell12.setBackgroundColor(myColor);

        cell14 = new PdfPCell(new Phrase(fs1.process(Details2.name)));
        cell14.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell14.setBorder(Rectangle.NO_BORDER);
        cell15 = new PdfPCell(new Phrase(""));
        cell15.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell15.setBorder(Rectangle.NO_BORDER);

        cell16 = new PdfPCell(new Phrase(fs1.process(Details3.name_ship)));
        cell16.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell16.setBorder(Rectangle.NO_BORDER);

        cell17 = new PdfPCell(new Phrase(fs1.process(Details2.company)));
        cell17.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell17.setBorder(Rectangle.NO_BORDER);
        cell18 = new PdfPCell(new Phrase(""));
        cell18.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell18.setBorder(Rectangle.NO_BORDER);

        cell19 = new PdfPCell(new Phrase(fs1.process(Details3.cmpnyname_ship)));
        cell19.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell19.setBorder(Rectangle.NO_BORDER);

        cell20 = new PdfPCell(new Phrase(fs1.process(Details2.add)));
        cell20.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell20.setBorder(Rectangle.NO_BORDER);
        cell21 = new PdfPCell(new Phrase(""));
        cell21.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell21.setBorder(Rectangle.NO_BORDER);

        cell22 = new PdfPCell(new Phrase(fs1.process(Details3.address_ship)));
        cell22.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell22.setBorder(Rectangle.NO_BORDER);

        cell23 = new PdfPCell(new Phrase(Details2.zip));
        cell23.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell23.setBorder(Rectangle.NO_BORDER);
        cell24 = new PdfPCell(new Phrase(""));
        cell24.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell24.setBorder(Rectangle.NO_BORDER);

        cell25 = new PdfPCell(new Phrase(Details3.zipcode_ship));
        cell25.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell25.setBorder(Rectangle.NO_BORDER);

        cell26 = new PdfPCell(new Phrase(Details2.phone));
        cell26.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell26.setBorder(Rectangle.NO_BORDER);
        cell27 = new PdfPCell(new Phrase(""));
        cell27.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell27.setBorder(Rectangle.NO_BORDER);

        cell28 = new PdfPCell(new Phrase(Details3.phone_ship));
        cell28.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell28.setBorder(Rectangle.NO_BORDER);

        cell29 = new PdfPCell(new Phrase(Details2.fax));
        cell29.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell29.setBorder(Rectangle.NO_BORDER);
        cell30 = new PdfPCell(new Phrase(""));
        cell30.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell30.setBorder(Rectangle.NO_BORDER);

        cell31 = new PdfPCell(new Phrase(Details3.fax_ship));
        cell31.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell31.setBorder(Rectangle.NO_BORDER);

        cell32 = new PdfPCell(new Phrase(fs1.process(Details2.email)));
        cell32.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell32.setBorder(Rectangle.NO_BORDER);
        cell33 = new PdfPCell(new Phrase(""));
        cell33.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell33.setBorder(Rectangle.NO_BORDER);

        cell34 = new PdfPCell(new Phrase(fs1.process(Details3.email_ship)));
        cell34.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell34.setBorder(Rectangle.NO_BORDER);

        table4.addCell(cell11);
        table4.addCell(cell13);
        table4.addCell(cell12);
        table4.addCell(cell14);
        table4.addCell(cell15);
        table4.addCell(cell16);
        table4.addCell(cell17);
        table4.addCell(cell18);
        table4.addCell(cell19);
        table4.addCell(cell20);
        table4.addCell(cell21);
        table4.addCell(cell22);
        table4.addCell(cell23);
        table4.addCell(cell24);
        table4.addCell(cell25);
        table4.addCell(cell26);
        table4.addCell(cell27);
        table4.addCell(cell28);
        table4.addCell(cell29);
        table4.addCell(cell30);
        table4.addCell(cell31);
        table4.addCell(cell32);
        table4.addCell(cell33);
        table4.addCell(cell34);
        document.add(table4);

        // Second table

        table5 = new PdfPTable(4);
        table5.setWidthPercentage(100);
        int[] width2 = {20, 20, 40, 20};
        table5.setWidths(width2);
        table5.setSpacingAfter(50f);
        cell35 = new PdfPCell(new Phrase(fs11.process("Ship Via")));
        cell35.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell35.setBorder(Rectangle.BOX);
        cell35.setBackgroundColor(myColor);

        cell36 = new PdfPCell(new Phrase(fs11.process("Shipping Method")));
        cell36.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell36.setBorder(Rectangle.BOX);
        cell36.setBackgroundColor(myColor);

        cell37 = new PdfPCell(new Phrase(fs11.process("Shipping Terms")));
        cell37.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell37.setBorder(Rectangle.BOX);
        cell37.setBackgroundColor(myColor);
        cell38 = new PdfPCell(new Phrase(fs11.process("Date")));
        cell38.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell38.setBorder(Rectangle.BOX);
        cell38.setBackgroundColor(myColor);

        cell39 = new PdfPCell(new Phrase(fs1.process(Details4.shipvia)));
        cell39.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell39.setBorder(Rectangle.BOX);

        cell40 = new PdfPCell(new Phrase(fs1.process(Details4.shiipng_method)));
        cell40.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell40.setBorder(Rectangle.BOX);
        cell41 = new PdfPCell(new Phrase(fs1.process(Details4.shipping_terms)));
        cell41.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell41.setBorder(Rectangle.BOX);
        cell42 = new PdfPCell(new Phrase(Details4.Delivery_date));
        cell42.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell42.setBorder(Rectangle.BOX);

        table5.addCell(cell35);
        table5.addCell(cell36);
        table5.addCell(cell37);
        table5.addCell(cell38);
        table5.addCell(cell39);
        table5.addCell(cell40);
        table5.addCell(cell41);
        table5.addCell(cell42);
        document.add(table5);

        // Third table

        table6 = new PdfPTable(5);
        table6.setWidthPercentage(100);
        int[] width4 = {10, 40, 10, 20, 20};
        table6.setWidths(width4);
        table6.setSpacingAfter(30f);
        cell43 = new PdfPCell(new Phrase("Code", white));
        cell43.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell43.setBorder(Rectangle.BOX);
        cell43.setBackgroundColor(myColor);

        cell44 = new PdfPCell(new Phrase("Product Description", white));
        cell44.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell44.setBorder(Rectangle.BOX);
        cell44.setBackgroundColor(myColor);

        cell45 = new PdfPCell(new Phrase("Qty", white));
        cell45.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell45.setBorder(Rectangle.BOX);
        cell45.setBackgroundColor(myColor);

        cell46 = new PdfPCell(new Phrase("Unit price(" + Details4.selectcurrency + ")", font1t));
        cell46.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell46.setBorder(Rectangle.BOX);
        cell46.setBackgroundColor(myColor);

        cell47 = new PdfPCell(new Phrase("Total(" + Details4.selectcurrency + ")", font1t));
        cell47.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell47.setBorder(Rectangle.BOX);
        cell47.setBackgroundColor(myColor);


        table6.addCell(cell43);
        table6.addCell(cell44);
        table6.addCell(cell45);
        table6.addCell(cell46);
        table6.addCell(cell47);
        // Running PDF totals start from zero so a second render does not add to the first.
        final DecimalFormat df = new DecimalFormat("0.00");
        valsubtotal = 0.0;
        val_sales = 0.0;
        val_sh = 0.0;
        val_othercost = 0.0;
        int itemdescCoulumnIndex = 0;
        int quantityCoulumnIndex = 0;
        int productCoulumnIndex = 0;
        int priceCoulumnIndex = 0;

        // Indices are looked up by name on the shared cursor, which createPdf or createPdf1 opened
        // just before calling this method.
        itemdescCoulumnIndex = c.getColumnIndex("itemdescription");
        quantityCoulumnIndex = c.getColumnIndex("quantity");
        priceCoulumnIndex = c.getColumnIndex("unitprice");
        productCoulumnIndex = c.getColumnIndex("productcode");
        // The rest of the page is only written when there are items
        if (c != null && c.getCount() > 0) {
            c.moveToFirst();
            // Each row adds five cells and moves the totals forward; tax, discount and the final
            // total are recomputed from the running subtotal every row, so only the values after
            // the last row are used later.
            for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
                String itemDescription = c.getString(itemdescCoulumnIndex);
                String prodCode = c.getString(productCoulumnIndex);
                int Quantity = c.getInt(quantityCoulumnIndex);
                float unitprice = c.getFloat(priceCoulumnIndex);


                table6.addCell(new Phrase(fs1.process(String.valueOf(prodCode))));
                table6.addCell(new Phrase(fs1.process(itemDescription)));
                table6.addCell(new Phrase(String.valueOf(Quantity)));
                table6.addCell(new Phrase(df2.format(unitprice)));

                // For rows 2 × 10 and 1 × 5, valsubtotal ends at 25; with tax "8" sales becomes
                // 2.0 and with discount "4" val_discount becomes 1.0.
                valtotal = (Quantity * unitprice);
                valsubtotal = valsubtotal + valtotal;
                // addCell with a String uses the table's default cell, so this column takes
                // default borders and the default font.
                table6.addCell(df.format(valtotal));
                try {
                    sales = (0 + valsubtotal * Double.parseDouble(Details4.salestax) / 100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    val_discount = (0 + valsubtotal * Double.parseDouble(Details4.discount) / 100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    val_sh = (0 + Double.parseDouble(Details4.sh));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    val_othercost = (0 + Double.parseDouble(Details4.other));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Same formula as the screen total: subtotal plus tax, minus discount, plus
                // shipping and other cost; with the numbers above, sh "3" and other "0" give 25 +
                // 2 − 1 + 3 + 0 = 29.
                finaltotal = (0 + valsubtotal + sales - val_discount + val_sh + val_othercost);
            }
            document.add(table6);

            // Total table

            table7 = new PdfPTable(3);
            table7.setWidthPercentage(100);
            int[] width = {60, 20, 20};
            table7.setWidths(width);
            table7.setSpacingAfter(20f);
            cell48 = new PdfPCell(new Phrase("Comments and Special Instruction", white));
            cell48.setHorizontalAlignment(Element.ALIGN_LEFT);
            cell48.setBorder(Rectangle.BOX);
            cell48.setBackgroundColor(myColor);
            cell49 = new PdfPCell(new Phrase("Subtotal"));
            cell49.setHorizontalAlignment(Element.ALIGN_BOTTOM);
            cell49.setBorder(Rectangle.NO_BORDER);
            cell49.setPadding(5);

            cell50 = new PdfPCell(new Phrase(Details4.selectcurrency + df.format(valsubtotal), font1));
            cell50.setHorizontalAlignment(Element.ALIGN_LEFT);
            cell50.setBorder(Rectangle.NO_BORDER);

            // The notes are printed only when the checkbox is ticked; otherwise an empty boxed
            // cell keeps the grid in place.
            if (checkbox.isChecked()) {
                cell51 = new PdfPCell(new Phrase(fs1.process(notes.getText().toString())));
                cell51.setHorizontalAlignment(Element.ALIGN_LEFT);
                cell51.setBorder(Rectangle.BOX);

            } else {
                cell51 = new PdfPCell(new Phrase(""));
                cell51.setHorizontalAlignment(Element.ALIGN_LEFT);
                cell51.setBorder(Rectangle.BOX);
            }

            cell52 = new PdfPCell(new Phrase("Discount"));
            cell52.setHorizontalAlignment(Element.ALIGN_BOTTOM);
            cell52.setBorder(Rectangle.NO_BORDER);
            cell52.setPadding(5);
            cell53 = new PdfPCell(new Phrase(Details4.selectcurrency + df.format(val_discount), font1));
            cell53.setHorizontalAlignment(Element.ALIGN_LEFT);
            cell53.setBorder(Rectangle.BOX);
            cell54 = new PdfPCell(new Phrase(""));
            cell54.setHorizontalAlignment(Element.ALIGN_LEFT);
            cell54.setBorder(Rectangle.NO_BORDER);

            cell55 = new PdfPCell(new Phrase("Sales Tax Rate"));
            cell55.setHorizontalAlignment(Element.ALIGN_BOTTOM);
            cell55.setBorder(Rectangle.NO_BORDER);
            cell55.setPadding(5);

            cell56 = new PdfPCell(new Phrase(Details4.salestax + " %"));
            cell56.setHorizontalAlignment(Element.ALIGN_LEFT);
            cell56.setBorder(Rectangle.BOX);
            cell57 = new PdfPCell(new Phrase(""));
            cell57.setHorizontalAlignment(Element.ALIGN_LEFT);
            cell57.setBorder(Rectangle.NO_BORDER);

            cell58 = new PdfPCell(new Phrase("Sales Tax"));
            cell58.setHorizontalAlignment(Element.ALIGN_BOTTOM);
            cell58.setBorder(Rectangle.NO_BORDER);
            cell58.setPadding(5);

            cell59 = new PdfPCell(new Phrase(Details4.selectcurrency + df.format(sales), font1));
            cell59.setHorizontalAlignment(Element.ALIGN_LEFT);
            cell59.setBorder(Rectangle.BOX);

            cell60 = new PdfPCell(new Phrase(""));
            cell60.setHorizontalAlignment(Element.ALIGN_LEFT);
            cell60.setBorder(Rectangle.NO_BORDER);

            cell61 = new PdfPCell(new Phrase("S&H"));
            cell61.setHorizontalAlignment(Element.ALIGN_BOTTOM);
            cell61.setBorder(Rectangle.NO_BORDER);
            cell61.setPadding(5);

            // Shipping and other cost are printed as the raw strings entered, not through df like
            // the computed totals.
            cell62 = new PdfPCell(new Phrase(Details4.selectcurrency + Details4.sh, font1));
            cell62.setHorizontalAlignment(Element.ALIGN_LEFT);
            cell62.setBorder(Rectangle.BOX);

            cell63 = new PdfPCell(new Phrase(""));
            cell63.setHorizontalAlignment(Element.ALIGN_LEFT);
            cell63.setBorder(Rectangle.NO_BORDER);

            cell64 = new PdfPCell(new Phrase("Other Cost"));
            cell64.setHorizontalAlignment(Element.ALIGN_BOTTOM);
            cell64.setBorder(Rectangle.NO_BORDER);
            cell64.setPadding(5);

            cell65 = new PdfPCell(new Phrase(Details4.selectcurrency + Details4.other, font1));
            cell65.setHorizontalAlignment(Element.ALIGN_LEFT);
            cell65.setBorder(Rectangle.BOX);

            cell66 = new PdfPCell(new Phrase(""));
            cell66.setHorizontalAlignment(Element.ALIGN_LEFT);
            cell66.setBorder(Rectangle.NO_BORDER);

            cell67 = new PdfPCell(new Phrase("Total"));
            cell67.setHorizontalAlignment(Element.ALIGN_BOTTOM);
            cell67.setBorder(Rectangle.NO_BORDER);
            cell67.setPadding(5);

            cell68 = new PdfPCell(new Phrase(Details4.selectcurrency + df.format(finaltotal), font1));
            cell68.setHorizontalAlignment(Element.ALIGN_LEFT);
            cell68.setBorder(Rectangle.BOX);

            table7.addCell(cell48);
            table7.addCell(cell49);
            table7.addCell(cell50);
            table7.addCell(cell51);
            table7.addCell(cell52);
            table7.addCell(cell53);
            table7.addCell(cell54);
            table7.addCell(cell55);
            table7.addCell(cell56);
            table7.addCell(cell57);
            table7.addCell(cell58);
            table7.addCell(cell59);
            table7.addCell(cell60);
            table7.addCell(cell61);
            table7.addCell(cell62);
            table7.addCell(cell63);
            table7.addCell(cell64);
            table7.addCell(cell65);
            table7.addCell(cell66);
            table7.addCell(cell67);
            table7.addCell(cell68);

            document.add(table7);

            // Eigth Table
            table9 = new PdfPTable(3);
            table9.setWidthPercentage(100);
            cell70 = new PdfPCell(new Phrase(Details1.date1));
            cell70.setHorizontalAlignment(Element.ALIGN_LEFT);
            cell70.setBorder(Rectangle.BOX);
            cell72 = new PdfPCell(new Phrase(""));
            cell72.setHorizontalAlignment(Element.ALIGN_BOTTOM);
            cell72.setBorder(Rectangle.NO_BORDER);
            cell71 = new PdfPCell(new Phrase(fs1.process(Details2.name.toUpperCase())));
            cell71.setHorizontalAlignment(Element.ALIGN_RIGHT);
            cell71.setBorder(Rectangle.BOX);
            table9.addCell(cell70);
            table9.addCell(cell72);
            table9.addCell(cell71);

            document.add(table9);

            // The footer is drawn straight onto the page content rather than added to the flow, so
            // it does not push other content down.
            Font footerFont = new Font(Font.FontFamily.TIMES_ROMAN, 10);
            Phrase p1 = new Phrase("This Purchase Order has been generated using Acme Purchase Order Maker (Free Android App)", footerFont);

            PdfContentByte cb = writer.getDirectContent();
            // For A4 (595 points wide) with the default 36-point margins: right() is 559 and
            // left() is 36, so (559 − 36) / 2 + 36 = 297.5, the page centre.
            float middleOfPage = ((document.right() - document.left()) / 2) + document.leftMargin();
            // document.bottom() is the bottom margin line, so with a 36-point margin the footer
            // baseline lands at y = 26.
            ColumnText.showTextAligned(cb, Element.ALIGN_CENTER, p1, middleOfPage, document.bottom() - 10, 0);


            // Ends the current page after the footer is drawn.
            document.newPage();
        }
    }

    /**
     * Builds a view intent for a file under shared storage through the FileProvider authority,
     * then opens a chooser; a missing viewer app gives a dialog instead of a crash.
     */
    public void generatePdf() {
        File fileLocation = new File(Environment.getExternalStorageDirectory().toString() + getString(R.string.app_name) + File.separator + pdfname);

        // getUriForFile throws IllegalArgumentException when the file lies outside the paths
        // configured for this provider authority.
        Uri path = FileProvider.getUriForFile(this, "com.prodatadoctor.purchaseorder.provider", fileLocation);
        Intent pdfOpenIntent = new Intent(Intent.ACTION_VIEW);
        pdfOpenIntent.setDataAndType(path, "application/pdf");
        pdfOpenIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        pdfOpenIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(Intent.createChooser(pdfOpenIntent, "Open PDF"));
        } catch (ActivityNotFoundException e) {
            CallDialog.showDialog(Details5.this, "", "Plese install Adobe Reader", "");
        }
    }

    /**
     * Points at the same dot-prefixed file createPdf writes, wraps it in a content URI and opens a
     * share chooser with a fixed subject and body; any exception is only logged.
     */
    public void sendPdf() {
        try {
            save = false;
            String[] TO = {""};
            Uri pdfUri = null;
            File pdfFile = null;
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                pdfFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "." + "Purchase Order PO Maker/" + pdfname);

            } else {
                String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString() + File.separator + "/" + "." + "Purchase Order PO Maker/";

                File folder = new File(path);
                pdfFile = new File(folder, pdfname);
            }
            // The authority string must match the provider declared in the manifest, or no URI is
            // produced.
            pdfUri = FileProvider.getUriForFile(
                    Details5.this,
                    "com.prodatadoctor.purchaseorder.provider",
                    pdfFile
            );

            Intent emailIntent = new Intent(Intent.ACTION_SEND);

            emailIntent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            // An array holding one empty address leaves the recipient empty for the user to fill
            // in the chosen app.
            emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);

            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Purchase Order PDF");
            emailIntent.putExtra(Intent.EXTRA_TEXT, "Please find your enclosed Purchase Order PDF");

            emailIntent.setType("application/pdf");
            // The file goes as a content URI in EXTRA_STREAM, so the receiving app reads it
            // through the provider rather than by file path.
            emailIntent.putExtra(Intent.EXTRA_STREAM, pdfUri);

            // Request code 1 identifies this chooser in any result callback.
            startActivityForResult(Intent.createChooser(emailIntent, "Send Purchase Order Using:"), 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    //Second format

    @SuppressLint("WrongConstant")
    public void addTittlePage2(Document document) throws DocumentException, IOException {

        // Layout 2: a header row with optional logo and the date and PO number, title, vendor and
        // ship-to blocks, the item table, a shipping and totals grid, a comments box, a signature
        // row and a footer; it first assigns a new value to the shared myColor field.
        myColor = WebColors.getRGBColor("#434343");
        Font white = new Font(Font.FontFamily.UNDEFINED, 10.0f, Font.NORMAL, BaseColor.WHITE);
        BaseFont bf = BaseFont.createFont("assets/fonts/arial.ttf", BaseFont.IDENTITY_H,
                BaseFont.EMBEDDED);
        BaseFont bf1 = BaseFont.createFont("assets/fonts/Mangal.ttf", BaseFont.IDENTITY_H,
                BaseFont.EMBEDDED);//Hindi
        BaseFont bf2 = BaseFont.createFont("assets/fonts/tahoma.ttf", BaseFont.IDENTITY_H,
                BaseFont.EMBEDDED);//Arabic
        BaseFont bf3 = BaseFont.createFont("assets/fonts/Latha.ttf", BaseFont.IDENTITY_H,
                BaseFont.EMBEDDED);//Tamil
        BaseFont bf4 = BaseFont.createFont("assets/fonts/KozMinPro-Regular.otf", BaseFont.IDENTITY_H,
                BaseFont.EMBEDDED);//Japanees
        Font font1 = new Font(bf, 12, Font.NORMAL, BaseColor.BLACK);
        Font font1t = new Font(bf, 12, Font.NORMAL, BaseColor.WHITE);

        //Title
        FontSelector fs1 = new FontSelector();
        fs1.addFont(new Font(bf, 12, Font.NORMAL));
        fs1.addFont(new Font(bf1, 12, Font.NORMAL));
        fs1.addFont(new Font(bf2, 12, Font.NORMAL));
        fs1.addFont(new Font(bf4, 12, Font.NORMAL));
        fs1.addFont(new Font(bf3, 12, Font.NORMAL));

        //Purchase Order Title
        FontSelector fs2 = new FontSelector();
        fs2.addFont(new Font(bf, 30, Font.NORMAL));
        fs2.addFont(new Font(bf1, 30, Font.NORMAL));
        fs2.addFont(new Font(bf2, 30, Font.NORMAL));
        fs2.addFont(new Font(bf4, 30, Font.NORMAL));
        fs2.addFont(new Font(bf3, 30, Font.NORMAL));

        //Table heading with white font
        FontSelector fs11 = new FontSelector();
        fs11.addFont(new Font(bf, 12, Font.NORMAL, BaseColor.WHITE));// for font1t(white)
        fs11.addFont(new Font(bf1, 12, Font.NORMAL, BaseColor.WHITE));
        fs11.addFont(new Font(bf2, 12, Font.NORMAL, BaseColor.WHITE));//Arabic
        fs11.addFont(new Font(bf4, 12, Font.NORMAL, BaseColor.WHITE));//Japanees
        fs11.addFont(new Font(bf3, 12, Font.NORMAL, BaseColor.WHITE));
        //Add Image Header
        if (picturePath != null && rotatedBitmap1 != null) {
            if (checkbox1.isChecked()) {

                ByteArrayOutputStream stream = new ByteArrayOutputStream();

                if (rotatedBitmap1.getWidth() > 1000)
                    rotatedBitmap1 = Bitmap.createScaledBitmap(rotatedBitmap1, rotatedBitmap1.getWidth() / 10, rotatedBitmap1.getHeight() / 10, true);

                rotatedBitmap1.compress(Bitmap.CompressFormat.PNG, 0, stream);

                Image img = Image.getInstance(stream.toByteArray());
                img.scaleToFit(50f, 50f);


                img.setSpacingBefore(20);
                img.setSpacingAfter(20);


                // With a logo the header has three columns in a 20:50:30 ratio: image, blank and
                // the date and PO text; the default cell has no border, so these plain cells are
                // unboxed.
                table = new PdfPTable(3);
                table.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                table.setWidthPercentage(100); //Width 100%
                int[] width5 = {20, 50, 30};
                table.setWidths(width5);
                table.setSpacingAfter(20f);


                table.addCell(img);
                table.addCell("");
                table.addCell("Date:- " + Details1.date1 + "\nPO#:- " + Details1.pono1);

                document.add(table);

            } else {

                // Without a logo the header has two columns in a 70:30 ratio, so the date and PO
                // text stay in the same right-hand place.
                table = new PdfPTable(2);
                table.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                table.setWidthPercentage(100); //Width 100%
                int[] width5 = {70, 30};
                table.setWidths(width5);
                table.setSpacingAfter(20f);


                table.addCell("");
                table.addCell("Date:- " + Details1.date1 + "\nPO#:- " + Details1.pono1);

                document.add(table);

            }

        } else {

            table = new PdfPTable(2);
            table.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            table.setWidthPercentage(100); //Width 100%
            int[] width5 = {70, 30};
            table.setWidths(width5);
            table.setSpacingAfter(20f);


            table.addCell("");
            table.addCell("Date:- " + Details1.date1 + "\nPO#:- " + Details1.pono1);

            document.add(table);

        }


        // Purchase Order Details
        table1 = new PdfPTable(1);
        cell2 = new PdfPCell(new Phrase(fs2.process(Details1.purchase_title)));
        cell2.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell2.setBorder(Rectangle.NO_BORDER);
        cell2.setPadding(5);


        table1.addCell(cell2);
        table1.setSpacingAfter(20f);
        document.add(table1);

        // Vendor and Ship to Address
        table4 = new PdfPTable(3);
        table4.setWidthPercentage(100);
        table4.setSpacingAfter(20f);
        cell11 = new PdfPCell(new Phrase(fs11.process(Details2.vendotitle)));
        cell11.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell11.setBorder(Rectangle.BOX);
        cell11.setBackgroundColor(myColor);

        cell13 = new PdfPCell(new Phrase(""));
        cell13.setHorizontalAlignment(Element.ALIGN_BOTTOM);
        cell13.setBorder(Rectangle.NO_BORDER);

        cell12 = new PdfPCell(new Phrase(fs11.process(Details3.shipto)));
        cell12.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell12.setBorder(Rectangle.BOX);
        cell12.setBackgroundColor(myColor);

        cell14 = new PdfPCell(new Phrase(fs1.process(Details2.name)));
        cell14.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell14.setBorder(Rectangle.NO_BORDER);
        cell15 = new PdfPCell(new Phrase(""));
        cell15.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell15.setBorder(Rectangle.NO_BORDER);

        cell16 = new PdfPCell(new Phrase(fs1.process(Details3.name_ship)));
        cell16.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell16.setBorder(Rectangle.NO_BORDER);

        cell17 = new PdfPCell(new Phrase(fs1.process(Details2.company)));
        cell17.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell17.setBorder(Rectangle.NO_BORDER);
        cell18 = new PdfPCell(new Phrase(""));
        cell18.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell18.setBorder(Rectangle.NO_BORDER);

        cell19 = new PdfPCell(new Phrase(fs1.process(Details3.cmpnyname_ship)));
        cell19.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell19.setBorder(Rectangle.NO_BORDER);

        cell20 = new PdfPCell(new Phrase(fs1.process(Details2.add)));
        cell20.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell20.setBorder(Rectangle.NO_BORDER);
        cell21 = new PdfPCell(new Phrase(""));
        cell21.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell21.setBorder(Rectangle.NO_BORDER);

        cell22 = new PdfPCell(new Phrase(fs1.process(Details3.address_ship)));
        cell22.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell22.setBorder(Rectangle.NO_BORDER);

        cell23 = new PdfPCell(new Phrase(Details2.zip));
        cell23.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell23.setBorder(Rectangle.NO_BORDER);
        cell24 = new PdfPCell(new Phrase(""));
        cell24.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell24.setBorder(Rectangle.NO_BORDER);

        cell25 = new PdfPCell(new Phrase(Details3.zipcode_ship));
        cell25.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell25.setBorder(Rectangle.NO_BORDER);

        cell26 = new PdfPCell(new Phrase(Details2.phone));
        cell26.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell26.setBorder(Rectangle.NO_BORDER);
        cell27 = new PdfPCell(new Phrase(""));
        cell27.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell27.setBorder(Rectangle.NO_BORDER);

        cell28 = new PdfPCell(new Phrase(Details3.phone_ship));
        cell28.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell28.setBorder(Rectangle.NO_BORDER);

        cell29 = new PdfPCell(new Phrase(Details2.fax));
        cell29.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell29.setBorder(Rectangle.NO_BORDER);
        cell30 = new PdfPCell(new Phrase(""));
        cell30.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell30.setBorder(Rectangle.NO_BORDER);

        cell31 = new PdfPCell(new Phrase(Details3.fax_ship));
        cell31.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell31.setBorder(Rectangle.NO_BORDER);

        cell32 = new PdfPCell(new Phrase(fs1.process(Details2.email)));
        cell32.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell32.setBorder(Rectangle.NO_BORDER);
        cell33 = new PdfPCell(new Phrase(""));
        cell33.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell33.setBorder(Rectangle.NO_BORDER);

        cell34 = new PdfPCell(new Phrase(fs1.process(Details3.email_ship)));
        cell34.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell34.setBorder(Rectangle.NO_BORDER);

        table4.addCell(cell11);
        table4.addCell(cell13);
        table4.addCell(cell12);
        table4.addCell(cell14);
        table4.addCell(cell15);
        table4.addCell(cell16);
        table4.addCell(cell17);
        table4.addCell(cell18);
        table4.addCell(cell19);
        table4.addCell(cell20);
        table4.addCell(cell21);
        table4.addCell(cell22);
        table4.addCell(cell23);
        table4.addCell(cell24);
        table4.addCell(cell25);
        table4.addCell(cell26);
        table4.addCell(cell27);
        table4.addCell(cell28);
        table4.addCell(cell29);
        table4.addCell(cell30);
        table4.addCell(cell31);
        table4.addCell(cell32);
        table4.addCell(cell33);
        table4.addCell(cell34);
        document.add(table4);

        // Item table
        table6 = new PdfPTable(5);
        table6.setWidthPercentage(100);
        int[] width4 = {10, 40, 10, 20, 20};
        table6.setWidths(width4);
        table6.setSpacingAfter(30f);
        cell43 = new PdfPCell(new Phrase("Code", white));
        cell43.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell43.setBorder(Rectangle.BOX);
        cell43.setBackgroundColor(myColor);

        cell44 = new PdfPCell(new Phrase("Product Description", white));
        cell44.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell44.setBorder(Rectangle.BOX);
        cell44.setBackgroundColor(myColor);

        cell45 = new PdfPCell(new Phrase("Qty", white));
        cell45.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell45.setBorder(Rectangle.BOX);
        cell45.setBackgroundColor(myColor);

        cell46 = new PdfPCell(new Phrase("Unit price(" + Details4.selectcurrency + ")", font1t));
        cell46.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell46.setBorder(Rectangle.BOX);
        cell46.setBackgroundColor(myColor);

        cell47 = new PdfPCell(new Phrase("Total(" + Details4.selectcurrency + ")", font1t));
        cell47.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell47.setBorder(Rectangle.BOX);
        cell47.setBackgroundColor(myColor);


        table6.addCell(cell43);
        table6.addCell(cell44);
        table6.addCell(cell45);
        table6.addCell(cell46);
        table6.addCell(cell47);
        final DecimalFormat df = new DecimalFormat("0.00");
        valsubtotal = 0.0;
        val_sales = 0.0;
        val_sh = 0.0;
        val_othercost = 0.0;
        int itemdescCoulumnIndex = 0;
        int quantityCoulumnIndex = 0;
        int productCoulumnIndex = 0;
        int priceCoulumnIndex = 0;

        itemdescCoulumnIndex = c.getColumnIndex("itemdescription");
        quantityCoulumnIndex = c.getColumnIndex("quantity");
        priceCoulumnIndex = c.getColumnIndex("unitprice");
        productCoulumnIndex = c.getColumnIndex("productcode");
        // The rest of the page is only written when there are items
        if (c != null && c.getCount() > 0) {
            c.moveToFirst();
            for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
                String itemDescription = c.getString(itemdescCoulumnIndex);
                String prodCode = c.getString(productCoulumnIndex);
                int Quantity = c.getInt(quantityCoulumnIndex);
                float unitprice = c.getFloat(priceCoulumnIndex);


                table6.addCell(new Phrase(fs1.process(String.valueOf(prodCode))));
                table6.addCell(new Phrase(fs1.process(itemDescription)));
                table6.addCell(new Phrase(String.valueOf(Quantity)));
                table6.addCell(new Phrase(df2.format(unitprice)));

                valtotal = (Quantity * unitprice);
                valsubtotal = valsubtotal + valtotal;
                table6.addCell(df.format(valtotal));
                try {
                    sales = (0 + valsubtotal * Double.parseDouble(Details4.salestax) / 100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    val_discount = (0 + valsubtotal * Double.parseDouble(Details4.discount) / 100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    val_sh = (0 + Double.parseDouble(Details4.sh));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    val_othercost = (0 + Double.parseDouble(Details4.other));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finaltotal = (0 + valsubtotal + sales - val_discount + val_sh + val_othercost);
            }
            document.add(table6);

            //Monitoring Table

            table5 = new PdfPTable(3);
            table5.setWidthPercentage(100);
            int[] width44 = {49, 2, 49};
            table5.setWidths(width44);
            table5.setSpacingAfter(2f);
            cell35 = new PdfPCell(new Phrase("Courier Facility", white));
            cell35.setHorizontalAlignment(Element.ALIGN_LEFT);
            cell35.setBorder(Rectangle.BOX);
            cell35.setBackgroundColor(myColor);

            cell36 = new PdfPCell(new Phrase());
            cell36.setBorder(Rectangle.NO_BORDER);

            cell37 = new PdfPCell(new Phrase("Total Billing", white));
            cell37.setHorizontalAlignment(Element.ALIGN_LEFT);
            cell37.setBorder(Rectangle.BOX);
            cell37.setBackgroundColor(myColor);


            table5.addCell(cell35);
            table5.addCell(cell36);
            table5.addCell(cell37);
            document.add(table5);

            // Total Table

            table6 = new PdfPTable(5);
            table6.setWidthPercentage(100);
            int[] width23 = {24, 25, 2, 24, 25};
            table6.setWidths(width23);
            table6.setSpacingAfter(0f);
            table6.getDefaultCell().setBorder(Rectangle.BOX);

            cell38 = new PdfPCell(new Phrase("Ship Via", white));
            cell38.setHorizontalAlignment(Element.ALIGN_LEFT);
            cell38.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cell38.setBorder(Rectangle.BOX);
            cell38.setBackgroundColor(myColor);

            cell39 = new PdfPCell(new Phrase(fs1.process(Details4.shipvia)));
            cell39.setHorizontalAlignment(Element.ALIGN_LEFT);
            cell39.setBorder(Rectangle.BOX);

            cell40 = new PdfPCell(new Phrase());
            cell40.setBorder(Rectangle.NO_BORDER);

            cell41 = new PdfPCell(new Phrase("Subtotal\nDiscount", white));
            cell41.setHorizontalAlignment(Element.ALIGN_LEFT);
            cell41.setBackgroundColor(myColor);

            // Two amounts stacked in one cell, for example "25.00" then the currency followed by
            // "1.00".
            cell42 = new PdfPCell(new Phrase(df.format(valsubtotal) + "\n" + Details4.selectcurrency + df.format(val_discount), font1));
            cell42.setHorizontalAlignment(Element.ALIGN_LEFT);
            cell42.setBorder(Rectangle.BOX);


            cell43 = new PdfPCell(new Phrase("Shipping Method", white));
            cell43.setHorizontalAlignment(Element.ALIGN_LEFT);
            cell43.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cell43.setBorder(Rectangle.BOX);
            cell43.setBackgroundColor(myColor);

            cell44 = new PdfPCell(new Phrase(fs1.process(Details4.shiipng_method)));
            cell44.setHorizontalAlignment(Element.ALIGN_LEFT);

            cell45 = new PdfPCell(new Phrase());
            cell45.setBorder(Rectangle.NO_BORDER);

            cell46 = new PdfPCell(new Phrase("Sales Tax Rate \nSales Tax ", white));
            cell46.setHorizontalAlignment(Element.ALIGN_LEFT);
            cell46.setBackgroundColor(myColor);

            cell47 = new PdfPCell(new Phrase(Details4.salestax + " %" + "\n" + Details4.selectcurrency + df.format(sales), font1));
            cell47.setHorizontalAlignment(Element.ALIGN_LEFT);

            cell48 = new PdfPCell(new Phrase("Shipping Terms", white));
            cell48.setHorizontalAlignment(Element.ALIGN_LEFT);
            cell48.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cell48.setBorder(Rectangle.BOX);
            cell48.setBackgroundColor(myColor);

            cell49 = new PdfPCell(new Phrase(fs1.process(Details4.shipping_terms)));
            cell49.setHorizontalAlignment(Element.ALIGN_LEFT);
            cell49.setBorder(Rectangle.BOX);

            cell50 = new PdfPCell(new Phrase());
            cell50.setBorder(Rectangle.NO_BORDER);

            cell51 = new PdfPCell(new Phrase("Shipping Charges \nOther Cost ", white));
            cell51.setHorizontalAlignment(Element.ALIGN_LEFT);
            cell51.setBackgroundColor(myColor);

            cell52 = new PdfPCell(new Phrase(Details4.selectcurrency + Details4.sh + "\n" + Details4.selectcurrency + Details4.other, font1));
            cell52.setHorizontalAlignment(Element.ALIGN_LEFT);

            cell53 = new PdfPCell(new Phrase("Date", white));
            cell53.setHorizontalAlignment(Element.ALIGN_LEFT);
            cell53.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cell53.setBorder(Rectangle.BOX);
            cell53.setBackgroundColor(myColor);

            cell54 = new PdfPCell(new Phrase(fs1.process(Details4.Delivery_date)));
            cell54.setHorizontalAlignment(Element.ALIGN_LEFT);
            cell54.setBorder(Rectangle.BOX);

            cell55 = new PdfPCell(new Phrase());
            cell55.setBorder(Rectangle.NO_BORDER);

            cell56 = new PdfPCell(new Phrase("Total", white));
            cell56.setHorizontalAlignment(Element.ALIGN_LEFT);
            cell56.setBackgroundColor(myColor);

            cell57 = new PdfPCell(new Phrase(Details4.selectcurrency + df.format(finaltotal), font1));
            cell57.setHorizontalAlignment(Element.ALIGN_LEFT);

            table6.addCell(cell38);
            table6.addCell(cell39);
            table6.addCell(cell40);
            table6.addCell(cell41);
            table6.addCell(cell42);
            table6.addCell(cell43);
            table6.addCell(cell44);
            table6.addCell(cell45);
            table6.addCell(cell46);
            table6.addCell(cell47);
            table6.addCell(cell48);
            table6.addCell(cell49);
            table6.addCell(cell50);
            table6.addCell(cell51);
            table6.addCell(cell52);
            table6.addCell(cell53);
            table6.addCell(cell54);
            table6.addCell(cell55);
            table6.addCell(cell56);
            table6.addCell(cell57);
            document.add(table6);

            // Notes Table
            table7 = new PdfPTable(1);
            table7.setWidthPercentage(100);
            table7.setSpacingAfter(0f);
            table7.setSpacingBefore(15f);
            cell58 = new PdfPCell(new Phrase("Comments and Special Instructions", white));
            cell58.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell58.setBackgroundColor(myColor);
            table7.addCell(cell58);
            document.add(table7);
            table8 = new PdfPTable(1);
            table8.setWidthPercentage(100);
            table8.setSpacingAfter(0f);

            // The body cell always exists so the box is drawn; it holds the notes only when the
            // checkbox is ticked.
            if (checkbox.isChecked()) {
                cell59 = new PdfPCell(new Phrase(fs1.process(notes.getText().toString())));
                cell59.setHorizontalAlignment(Element.ALIGN_LEFT);
            } else {
                cell59 = new PdfPCell(new Phrase(fs1.process("")));
                cell59.setHorizontalAlignment(Element.ALIGN_LEFT);
            }

            table8.addCell(cell59);
            document.add(table8);

            // Same signature row as template 1, with 12 points of space above it.
            table9 = new PdfPTable(3);
            table9.setWidthPercentage(100);
            table9.setSpacingBefore(12f);
            cell70 = new PdfPCell(new Phrase(Details1.date1));
            cell70.setHorizontalAlignment(Element.ALIGN_LEFT);
            cell70.setBorder(Rectangle.BOX);
            cell72 = new PdfPCell(new Phrase(""));
            cell72.setHorizontalAlignment(Element.ALIGN_BOTTOM);
            cell72.setBorder(Rectangle.NO_BORDER);
            cell71 = new PdfPCell(new Phrase(fs1.process(Details2.name.toUpperCase())));
            cell71.setHorizontalAlignment(Element.ALIGN_RIGHT);
            cell71.setBorder(Rectangle.BOX);
            table9.addCell(cell70);
            table9.addCell(cell72);
            table9.addCell(cell71);

            document.add(table9);

            Font footerFont = new Font(Font.FontFamily.TIMES_ROMAN, 10);
            Phrase p1 = new Phrase("This Purchase Order has been generated using Acme Purchase Order Maker (Free Android App)", footerFont);

            PdfContentByte cb = writer.getDirectContent();
            float middleOfPage = ((document.right() - document.left()) / 2) + document.leftMargin();
            ColumnText.showTextAligned(cb, Element.ALIGN_CENTER, p1, middleOfPage, document.bottom() - 10, 0);


            document.newPage();
        }
    }

    /**
     * Layout 3: the header row of template 2, the vendor and shipping tables of template 1, the
     * item table, then comments beside a single multi-line totals cell; it uses whatever value
     * myColor holds at the time.
     */
    @SuppressLint("WrongConstant")
    public void addTittlePage3(Document document) throws DocumentException, IOException {

        Font white = new Font(Font.FontFamily.UNDEFINED, 10.0f, Font.NORMAL, BaseColor.WHITE);
        BaseFont bf = BaseFont.createFont("assets/fonts/arial.ttf", BaseFont.IDENTITY_H,
                BaseFont.EMBEDDED);
        BaseFont bf1 = BaseFont.createFont("assets/fonts/Mangal.ttf", BaseFont.IDENTITY_H,
                BaseFont.EMBEDDED);//Hindi
        BaseFont bf2 = BaseFont.createFont("assets/fonts/tahoma.ttf", BaseFont.IDENTITY_H,
                BaseFont.EMBEDDED);//Arabic
        BaseFont bf3 = BaseFont.createFont("assets/fonts/Latha.ttf", BaseFont.IDENTITY_H,
                BaseFont.EMBEDDED);//Tamil
        BaseFont bf4 = BaseFont.createFont("assets/fonts/KozMinPro-Regular.otf", BaseFont.IDENTITY_H,
                BaseFont.EMBEDDED);//Japanees
        Font font1 = new Font(bf, 12, Font.NORMAL, BaseColor.BLACK);
        Font font1t = new Font(bf, 12, Font.NORMAL, BaseColor.WHITE);

        //Title
        FontSelector fs1 = new FontSelector();
        fs1.addFont(new Font(bf, 12, Font.NORMAL));
        fs1.addFont(new Font(bf1, 12, Font.NORMAL));
        fs1.addFont(new Font(bf2, 12, Font.NORMAL));
        fs1.addFont(new Font(bf4, 12, Font.NORMAL));
        fs1.addFont(new Font(bf3, 12, Font.NORMAL));

        //Purchase Order Title
        FontSelector fs2 = new FontSelector();
        fs2.addFont(new Font(bf, 30, Font.NORMAL));
        fs2.addFont(new Font(bf1, 30, Font.NORMAL));
        fs2.addFont(new Font(bf2, 30, Font.NORMAL));
        fs2.addFont(new Font(bf4, 30, Font.NORMAL));
        fs2.addFont(new Font(bf3, 30, Font.NORMAL));

        //Table heading with white font
        FontSelector fs11 = new FontSelector();
        fs11.addFont(new Font(bf, 12, Font.NORMAL, BaseColor.WHITE));// for font1t(white)
        fs11.addFont(new Font(bf1, 12, Font.NORMAL, BaseColor.WHITE));
        fs11.addFont(new Font(bf2, 12, Font.NORMAL, BaseColor.WHITE));//Arabic
        fs11.addFont(new Font(bf4, 12, Font.NORMAL, BaseColor.WHITE));//Japanees
        fs11.addFont(new Font(bf3, 12, Font.NORMAL, BaseColor.WHITE));

        //Add Inage Header
        if (picturePath != null && rotatedBitmap1 != null) {
            if (checkbox1.isChecked()) {

                ByteArrayOutputStream stream = new ByteArrayOutputStream();

                if (rotatedBitmap1.getWidth() > 1000)
                    rotatedBitmap1 = Bitmap.createScaledBitmap(rotatedBitmap1, rotatedBitmap1.getWidth() / 10, rotatedBitmap1.getHeight() / 10, true);

                rotatedBitmap1.compress(Bitmap.CompressFormat.PNG, 0, stream);

                Image img = Image.getInstance(stream.toByteArray());
                img.scaleToFit(50f, 50f);


                img.setSpacingBefore(20);
                img.setSpacingAfter(20);


                table = new PdfPTable(3);
                table.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                table.setWidthPercentage(100); //Width 100%
                int[] width5 = {20, 50, 30};
                table.setWidths(width5);
                table.setSpacingAfter(20f);


                table.addCell(img);
                table.addCell("");
                table.addCell("Date:- " + Details1.date1 + "\nPO#:- " + Details1.pono1);

                document.add(table);

            } else {

                table = new PdfPTable(2);
                table.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                table.setWidthPercentage(100); //Width 100%
                int[] width = {70, 30};
                table.setWidths(width);
                table.setSpacingAfter(20f);


                table.addCell("");
                table.addCell("Date:- " + Details1.date1 + "\nPO#:- " + Details1.pono1);

                document.add(table);

            }

        } else {

            table = new PdfPTable(2);
            table.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            table.setWidthPercentage(100); //Width 100%
            int[] width5 = {70, 30};
            table.setWidths(width5);
            table.setSpacingAfter(20f);


            table.addCell("");
            table.addCell("Date:- " + Details1.date1 + "\nPO#:- " + Details1.pono1);

            document.add(table);

        }


        // Purchase Order Title
        table1 = new PdfPTable(1);
        cell2 = new PdfPCell(new Phrase(fs2.process(Details1.purchase_title)));
        cell2.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell2.setBorder(Rectangle.NO_BORDER);
        cell2.setPadding(5);

        table1.addCell(cell2);
        table1.setSpacingAfter(20f);
        document.add(table1);

        //Vendor and Ship to Adrees
        table4 = new PdfPTable(3);
        table4.setWidthPercentage(100);
        table4.setSpacingAfter(20f);
        cell11 = new PdfPCell(new Phrase(fs11.process(Details2.vendotitle)));
        cell11.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell11.setBorder(Rectangle.BOX);
        cell11.setBackgroundColor(myColor);

        cell13 = new PdfPCell(new Phrase(""));
        cell13.setHorizontalAlignment(Element.ALIGN_BOTTOM);
        cell13.setBorder(Rectangle.NO_BORDER);

        cell12 = new PdfPCell(new Phrase(fs11.process(Details3.shipto)));
        cell12.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell12.setBorder(Rectangle.BOX);
        cell12.setBackgroundColor(myColor);

        cell14 = new PdfPCell(new Phrase(fs1.process(Details2.name)));
        cell14.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell14.setBorder(Rectangle.NO_BORDER);
        cell15 = new PdfPCell(new Phrase(""));
        cell15.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell15.setBorder(Rectangle.NO_BORDER);

        cell16 = new PdfPCell(new Phrase(fs1.process(Details3.name_ship)));
        cell16.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell16.setBorder(Rectangle.NO_BORDER);

        cell17 = new PdfPCell(new Phrase(fs1.process(Details2.company)));
        cell17.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell17.setBorder(Rectangle.NO_BORDER);
        cell18 = new PdfPCell(new Phrase(""));
        cell18.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell18.setBorder(Rectangle.NO_BORDER);

        cell19 = new PdfPCell(new Phrase(fs1.process(Details3.cmpnyname_ship)));
        cell19.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell19.setBorder(Rectangle.NO_BORDER);

        cell20 = new PdfPCell(new Phrase(fs1.process(Details2.add)));
        cell20.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell20.setBorder(Rectangle.NO_BORDER);
        cell21 = new PdfPCell(new Phrase(""));
        cell21.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell21.setBorder(Rectangle.NO_BORDER);

        cell22 = new PdfPCell(new Phrase(fs1.process(Details3.address_ship)));
        cell22.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell22.setBorder(Rectangle.NO_BORDER);

        cell23 = new PdfPCell(new Phrase(Details2.zip));
        cell23.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell23.setBorder(Rectangle.NO_BORDER);
        cell24 = new PdfPCell(new Phrase(""));
        cell24.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell24.setBorder(Rectangle.NO_BORDER);

        cell25 = new PdfPCell(new Phrase(Details3.zipcode_ship));
        cell25.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell25.setBorder(Rectangle.NO_BORDER);

        cell26 = new PdfPCell(new Phrase(Details2.phone));
        cell26.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell26.setBorder(Rectangle.NO_BORDER);
        cell27 = new PdfPCell(new Phrase(""));
        cell27.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell27.setBorder(Rectangle.NO_BORDER);

        cell28 = new PdfPCell(new Phrase(Details3.phone_ship));
        cell28.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell28.setBorder(Rectangle.NO_BORDER);

        cell29 = new PdfPCell(new Phrase(Details2.fax));
        cell29.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell29.setBorder(Rectangle.NO_BORDER);
        cell30 = new PdfPCell(new Phrase(""));
        cell30.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell30.setBorder(Rectangle.NO_BORDER);

        cell31 = new PdfPCell(new Phrase(Details3.fax_ship));
        cell31.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell31.setBorder(Rectangle.NO_BORDER);

        cell32 = new PdfPCell(new Phrase(fs1.process(Details2.email)));
        cell32.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell32.setBorder(Rectangle.NO_BORDER);
        cell33 = new PdfPCell(new Phrase(""));
        cell33.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell33.setBorder(Rectangle.NO_BORDER);

        cell34 = new PdfPCell(new Phrase(fs1.process(Details3.email_ship)));
        cell34.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell34.setBorder(Rectangle.NO_BORDER);

        table4.addCell(cell11);
        table4.addCell(cell13);
        table4.addCell(cell12);
        table4.addCell(cell14);
        table4.addCell(cell15);
        table4.addCell(cell16);
        table4.addCell(cell17);
        table4.addCell(cell18);
        table4.addCell(cell19);
        table4.addCell(cell20);
        table4.addCell(cell21);
        table4.addCell(cell22);
        table4.addCell(cell23);
        table4.addCell(cell24);
        table4.addCell(cell25);
        table4.addCell(cell26);
        table4.addCell(cell27);
        table4.addCell(cell28);
        table4.addCell(cell29);
        table4.addCell(cell30);
        table4.addCell(cell31);
        table4.addCell(cell32);
        table4.addCell(cell33);
        table4.addCell(cell34);
        document.add(table4);

        // Second table

        table5 = new PdfPTable(4);
        table5.setWidthPercentage(100);
        int[] width2 = {20, 20, 40, 20};
        table5.setWidths(width2);
        table5.setSpacingAfter(50f);
        cell35 = new PdfPCell(new Phrase(fs11.process("Ship Via")));
        cell35.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell35.setBorder(Rectangle.BOX);
        cell35.setBackgroundColor(myColor);

        cell36 = new PdfPCell(new Phrase(fs11.process("Shipping Method")));
        cell36.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell36.setBorder(Rectangle.BOX);
        cell36.setBackgroundColor(myColor);

        cell37 = new PdfPCell(new Phrase(fs11.process("Shipping Terms")));
        cell37.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell37.setBorder(Rectangle.BOX);
        cell37.setBackgroundColor(myColor);
        cell38 = new PdfPCell(new Phrase(fs11.process("Date")));
        cell38.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell38.setBorder(Rectangle.BOX);
        cell38.setBackgroundColor(myColor);

        cell39 = new PdfPCell(new Phrase(fs1.process(Details4.shipvia)));
        cell39.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell39.setBorder(Rectangle.BOX);

        cell40 = new PdfPCell(new Phrase(fs1.process(Details4.shiipng_method)));
        cell40.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell40.setBorder(Rectangle.BOX);
        cell41 = new PdfPCell(new Phrase(fs1.process(Details4.shipping_terms)));
        cell41.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell41.setBorder(Rectangle.BOX);
        cell42 = new PdfPCell(new Phrase(Details4.Delivery_date));
        cell42.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell42.setBorder(Rectangle.BOX);

        table5.addCell(cell35);
        table5.addCell(cell36);
        table5.addCell(cell37);
        table5.addCell(cell38);
        table5.addCell(cell39);
        table5.addCell(cell40);
        table5.addCell(cell41);
        table5.addCell(cell42);
        document.add(table5);

        //Item Table

        table6 = new PdfPTable(5);
        table6.setWidthPercentage(100);
        int[] width4 = {10, 40, 10, 20, 20};
        table6.setWidths(width4);
        table6.setSpacingAfter(30f);
        cell43 = new PdfPCell(new Phrase("Code", white));
        cell43.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell43.setBorder(Rectangle.BOX);
        cell43.setBackgroundColor(myColor);

        cell44 = new PdfPCell(new Phrase("Product Description", white));
        cell44.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell44.setBorder(Rectangle.BOX);
        cell44.setBackgroundColor(myColor);

        cell45 = new PdfPCell(new Phrase("Qty", white));
        cell45.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell45.setBorder(Rectangle.BOX);
        cell45.setBackgroundColor(myColor);

        cell46 = new PdfPCell(new Phrase("Unit price(" + Details4.selectcurrency + ")", font1t));
        cell46.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell46.setBorder(Rectangle.BOX);
        cell46.setBackgroundColor(myColor);

        cell47 = new PdfPCell(new Phrase("Total(" + Details4.selectcurrency + ")", font1t));
        cell47.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell47.setBorder(Rectangle.BOX);
        cell47.setBackgroundColor(myColor);


        table6.addCell(cell43);
        table6.addCell(cell44);
        table6.addCell(cell45);
        table6.addCell(cell46);
        table6.addCell(cell47);
        final DecimalFormat df = new DecimalFormat("0.00");
        valsubtotal = 0.0;
        val_sales = 0.0;
        val_sh = 0.0;
        val_othercost = 0.0;
        int itemdescCoulumnIndex = 0;
        int quantityCoulumnIndex = 0;
        int productCoulumnIndex = 0;
        int priceCoulumnIndex = 0;

        itemdescCoulumnIndex = c.getColumnIndex("itemdescription");
        quantityCoulumnIndex = c.getColumnIndex("quantity");
        priceCoulumnIndex = c.getColumnIndex("unitprice");
        productCoulumnIndex = c.getColumnIndex("productcode");
        // The rest of the page is only written when there are items
        if (c != null && c.getCount() > 0) {
            c.moveToFirst();
            for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
                String itemDescription = c.getString(itemdescCoulumnIndex);
                String prodCode = c.getString(productCoulumnIndex);
                int Quantity = c.getInt(quantityCoulumnIndex);
                float unitprice = c.getFloat(priceCoulumnIndex);


                table6.addCell(new Phrase(fs1.process(String.valueOf(prodCode))));
                table6.addCell(new Phrase(fs1.process(itemDescription)));
                table6.addCell(new Phrase(String.valueOf(Quantity)));
                table6.addCell(new Phrase(df2.format(unitprice)));

                valtotal = (Quantity * unitprice);
                valsubtotal = valsubtotal + valtotal;
                table6.addCell(df.format(valtotal));
                try {
                    sales = (0 + valsubtotal * Double.parseDouble(Details4.salestax) / 100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    val_discount = (0 + valsubtotal * Double.parseDouble(Details4.discount) / 100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    val_sh = (0 + Double.parseDouble(Details4.sh));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    val_othercost = (0 + Double.parseDouble(Details4.other));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finaltotal = (0 + valsubtotal + sales - val_discount + val_sh + val_othercost);
            }
            document.add(table6);

            //Monitoring Table

            table7 = new PdfPTable(3);
            table7.setWidthPercentage(100);
            int[] width3 = {58, 4, 38};
            table7.setWidths(width3);
            cell48 = new PdfPCell(new Phrase("Comments and Special Instruction", white));
            cell48.setHorizontalAlignment(Element.ALIGN_LEFT);
            cell48.setBorder(Rectangle.BOX);
            cell48.setBackgroundColor(myColor);

            cell50 = new PdfPCell(new Phrase(""));
            cell50.setBorder(Rectangle.NO_BORDER);

            cell49 = new PdfPCell(new Phrase("Total Billing", white));
            cell49.setHorizontalAlignment(Element.ALIGN_BOTTOM);
            cell49.setBorder(Rectangle.BOX);
            cell49.setBackgroundColor(myColor);

            //Total Table

            table8 = new PdfPTable(3);
            table8.setWidthPercentage(100);
            int[] width1 = {58, 4, 38};
            table8.setWidths(width1);
            table8.setSpacingAfter(12f);

            if (checkbox.isChecked()) {
                cell51 = new PdfPCell(new Phrase(fs1.process(notes.getText().toString())));
                cell51.setHorizontalAlignment(Element.ALIGN_LEFT);
                cell51.setBorder(Rectangle.BOX);

            } else {
                cell51 = new PdfPCell(new Phrase(""));
                cell51.setHorizontalAlignment(Element.ALIGN_LEFT);
                cell51.setBorder(Rectangle.BOX);
            }

            cell52 = new PdfPCell(new Phrase(""));
            cell52.setHorizontalAlignment(Element.ALIGN_BOTTOM);
            cell52.setBorder(Rectangle.NO_BORDER);
            cell52.setPadding(5);
            // All totals share one cell, one per line, padded with spaces; because the font is
            // proportional, the values line up only roughly.
            cell53 = new PdfPCell(new Phrase("Subtotal                 " + df.format(valsubtotal)
                    + "\nDiscount                " + Details4.selectcurrency + df.format(val_discount)
                    + "\nSales Tax Rate      " + Details4.salestax + " %\nSales Tax              "
                    + Details4.selectcurrency + df.format(sales) + "\nS&H                       "
                    + Details4.selectcurrency + Details4.sh + "\nOther Cost             " + Details4.selectcurrency
                    + Details4.other + "\nTotal                      " + Details4.selectcurrency
                    + df.format(finaltotal) + "\n", font1));
            cell53.setHorizontalAlignment(Element.ALIGN_LEFT);
            cell53.setBorder(Rectangle.BOX);
            table7.addCell(cell48);
            table7.addCell(cell50);
            table7.addCell(cell49);

            table8.addCell(cell51);
            table8.addCell(cell52);
            table8.addCell(cell53);
            document.add(table7);
            document.add(table8);

            //table9
            table9 = new PdfPTable(3);
            table9.setWidthPercentage(100);
            cell70 = new PdfPCell(new Phrase(Details1.date1));
            cell70.setHorizontalAlignment(Element.ALIGN_LEFT);
            cell70.setBorder(Rectangle.BOX);
            cell72 = new PdfPCell(new Phrase(""));
            cell72.setHorizontalAlignment(Element.ALIGN_BOTTOM);
            cell72.setBorder(Rectangle.NO_BORDER);
            cell71 = new PdfPCell(new Phrase(fs1.process(Details2.name.toUpperCase())));
            cell71.setHorizontalAlignment(Element.ALIGN_RIGHT);
            cell71.setBorder(Rectangle.BOX);
            table9.addCell(cell70);
            table9.addCell(cell72);
            table9.addCell(cell71);

            document.add(table9);

            Font footerFont = new Font(Font.FontFamily.TIMES_ROMAN, 10);
            Phrase p1 = new Phrase("This Purchase Order has been generated using Acme Purchase Order Maker (Free Android App)", footerFont);

            PdfContentByte cb = writer.getDirectContent();
            float middleOfPage = ((document.right() - document.left()) / 2) + document.leftMargin();
            ColumnText.showTextAligned(cb, Element.ALIGN_CENTER, p1, middleOfPage, document.bottom() - 10, 0);


            document.newPage();
        }
    }

    /**
     * The second test runs after the first, so the stop-ads item ends up visible only when
     * daycount is at least 11; for daycount 5 with daycountDay 2, the first test shows it and the
     * second hides it again.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        MenuItem stopMenu = menu.findItem(R.id.stopads);
        if (daycount >= 11 || daycountDay > 0 || check == false) {
            stopMenu.setVisible(true);
        }
        if (daycount < 11) {
            stopMenu.setVisible(false);
        }
        return true;
    }

    /**
     * The about item opens the information screen; other items fall through to the default
     * handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.about) {
            Intent intent = new Intent(getApplicationContext(), InformationActivity.class);
            startActivity(intent);
        } else if (item.getItemId() == R.id.stopads) {
            Log.d("A", "B");
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Rating-prompt counter mirrored from "app_prefs": 0 and 1 are steps toward the prompt, 2
     * makes onBackPressed show it, 7 is stored after the user chooses one of the rating buttons.
     */
    int rate = 0;

    /**
     * Three-button rating box that cannot be cancelled; each button dismisses it and finishes the
     * activity, and two of them first store rate 7 so the box is not shown again.
     */
    private void saveBox() {
        dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setContentView(R.layout.rateus);
        dialog.setCancelable(false);
        final Button awesome = dialog.findViewById(R.id.bawesome);
        final Button reason = dialog.findViewById(R.id.breason);
        final Button later = dialog.findViewById(R.id.blater);
        // Stores 7 with commit() before leaving, then opens the app's store listing in a view
        // intent and finishes.
        awesome.setOnClickListener(v -> {
            dialog.dismiss();
            SharedPreferences sharedPreferencesRating = getSharedPreferences("app_prefs", MODE_PRIVATE);
            SharedPreferences.Editor editor11 = sharedPreferencesRating.edit();
            editor11.putInt("rate", 7);
            editor11.commit();
            rate = sharedPreferencesRating.getInt("rating", 0);
            Intent i = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.prodatadoctor.purchaseorder"));
            startActivity(i);
            finish();
        });
        // Leaves the counter at 2, so the next back press shows the box again.
        later.setOnClickListener(v -> {
            dialog.dismiss();
            finish();

        });
        // Stores 7, then opens a mail chooser with a fixed address, subject and body; a device
        // with no mail app gets a toast instead of a crash.
        reason.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SharedPreferences sharedPreferencesRating = getSharedPreferences("app_prefs", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferencesRating.edit();
                editor.putInt("rate", 7);
                editor.commit();
                rate = sharedPreferencesRating.getInt("rate", 0);
                editor.commit();
                Intent email = new Intent(Intent.ACTION_SENDTO);
                email.setData(Uri.parse("mailto:"));
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@vendor.example"});
                email.putExtra(Intent.EXTRA_SUBJECT, "I did not like your: " + getResources().getString(R.string.app_name));
                email.putExtra(Intent.EXTRA_TEXT, "Hey There! \nI downloaded your App " + getResources().getString(R.string.app_name) + " and it doesn\u2019t merit a 5 star rating from me due to following reasons. Please help:");

                try {
                    startActivity(Intent.createChooser(email, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(Details5.this, "There are no email clients installed.",
                            Toast.LENGTH_SHORT).show();
                }
                finish();
            }
        });
    }

    /**
     * Passes every key straight to the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);

    }

    /**
     * Reads the counter fresh because the generate and share paths may have just advanced it; only
     * at exactly 2 is back replaced by the rating box.
     */
    public void onBackPressed() {
        sp = getSharedPreferences("app_prefs", MODE_PRIVATE);
        rate = sp.getInt("rate", 0);
        if (rate == 2) {
            saveBox();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Copies every page of the given PDF into a new timestamped file in a temp folder on a
     * background thread, then opens that copy in the viewer; a progress dialog covers the work.
     */
    private void mergePdf(String path) {
        Log.d("view", "ok");
        ringProgressDialog = ProgressDialog.show(Details5.this, "Please wait ...", "Loading ...", true);
        ringProgressDialog.setCancelable(false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The folder is created on each call if missing, and the timestamp down to the
                    // second makes each copy's name distinct.
                    String filepath = Environment.getExternalStorageDirectory() + "/temp/";
                    File file = new File(filepath);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    String timeStamp = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.US).format(new Date());
                    String unique = "File" + timeStamp + ".png";
                    String name = filepath + unique;
                    File output = new File(name);
                    OutputStream outputStream = new FileOutputStream(output);
                    Document mergeDocument = new Document();
                    // PdfCopy imports pages unchanged from the reader, and full compression
                    // shrinks the copy's cross-reference data.
                    PdfCopy pdfCopy = new PdfCopy(mergeDocument, outputStream);
                    pdfCopy.setFullCompression();
                    mergeDocument.open();
                    pdfStep = 2;
                    // This static flag lets PdfReader open files that carry owner-password
                    // restrictions; being static, it stays set for every later reader in the
                    // process.
                    PdfReader.unethicalreading = true;
                    int n;
                    PdfReader reader = new PdfReader(path);
                    n = reader.getNumberOfPages();
                    // Page numbers start at 1, so for n = 3 the pages copied are 1, 2 and 3.
                    for (int j = 1; j <= n; ++j) {
                        pdfCopy.addPage(pdfCopy.getImportedPage(reader, j));
                    }
                    reader.close();
                    mergeDocument.close();
                    Intent send = new Intent(Details5.this, PdfViewerActivity.class);
                    send.putExtra("keyName", pdfname);
                    send.putExtra("keyPath", name);
                    startActivity(send);
                } catch (Exception e) {
                    Log.d("Details5", "" + e);
                    // Dialogs must be created on the main thread, so the error dialog is posted to
                    // the main looper from the worker.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            AlertDialog.Builder builder = new AlertDialog.Builder(Details5.this);
                            builder.setCancelable(false);
                            builder.setMessage("File would be some error");
                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                            AlertDialog alert = builder.create();
                            alert.show();
                        }
                    });
                }
                // Runs after both the success and the error branch, so the progress dialog is
                // always dismissed.
                ringProgressDialog.dismiss();
            }
        }).start();
    }

    BillingClient mBillingClient;

    /**
     * Builds the billing client with this activity as purchase listener and connects
     * asynchronously; only a successful setup leads to loadAllSKUs, and a disconnect is ignored.
     */
    private void setupBillingClient() {
        mBillingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(this)
                .build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {

            }

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    loadAllSKUs();
                }
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            boolean purchased = false;
            if (purchases != null) {
                for (Purchase purchase : purchases) {
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        purchased = true;
                    }
                }
            }
            if (purchased && check) {
                SharedPreferences.Editor editor = getSharedPreferences("jdoe", MODE_PRIVATE).edit();
                editor.putBoolean("check", false);
                editor.apply();
                check = false;
            }
            // finish plus startActivity(getIntent()) recreates the screen with the same extras, so
            // onStart runs again with the new check value.
            finish();
            startActivity(getIntent());
            if (purchases != null) {
                for (Purchase purchase : purchases) {
                    handlePurchase(purchase);
                }
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            Log.d("A", "B");
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            if (check) {
                SharedPreferences.Editor editor = getSharedPreferences("jdoe", MODE_PRIVATE).edit();
                editor.putBoolean("check", false);
                editor.apply();
                check = false;
            }
        }
    }

    /**
     * Consumes a purchased item so it can be bought again later; a successful consume clears the
     * ads flag the same way onPurchasesUpdated does, so the flag ends up cleared on either
     * callback.
     */
    void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            ConsumeParams consumeParams =
                    ConsumeParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
            ConsumeResponseListener listener = new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                    Log.i("tag", billingResult.getDebugMessage());
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        if (check) {
                            SharedPreferences.Editor editor = getSharedPreferences("jdoe", MODE_PRIVATE).edit();
                            editor.putBoolean("check", false);
                            editor.apply();
                            check = false;
                        }
                    } else {
                        Log.d("A", "B");
                    }
                }
            };
            mBillingClient.consumeAsync(consumeParams, listener);
        }
    }

    /**
     * Asks the store for details of the one in-app product "stop.ads"; on a successful answer the
     * stop-ads button is rewired to start its purchase flow.
     */
    public void loadAllSKUs() {
        List<String> skuList = new ArrayList<>();
        skuList.add("stop.ads");
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        mBillingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult,
                                             List<SkuDetails> skuDetailsList) {
                // Process the result.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                        && skuDetailsList != null) {
                    // The handler uses the first entry, which is the only product requested; an
                    // empty list would make get(0) throw, and the try catches it.
                    stopAds.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                BillingFlowParams billingParams = BillingFlowParams.newBuilder()
                                        .setSkuDetails(skuDetailsList.get(0))
                                        .build();
                                int responseCode = mBillingClient.launchBillingFlow(Details5.this, billingParams).getResponseCode();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        });
    }


    /**
     * On a grant, replays the action recorded in permissionNo; the share replay advances rate and
     * renders like the button does. On a denial it only logs when a rationale may be shown,
     * otherwise it shows a dialog that leads to the app's settings page.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (permissionNo == 1) {
                generatePdfDailog();
            } else if (permissionNo == 2) {
                if (rate == 0) {
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putInt("rate", 1);
                    editor.apply();
                } else if (rate == 1) {
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putInt("rate", 2);
                    editor.apply();
                }
                save = false;
                createPdf();
                sendPdf();
            } else if (permissionNo == 3) {
                Intent intent = new Intent(Details5.this, All_PDF_List.class);
                intent.putExtra("key", getIntent().getExtras().getInt("key"));
                intent.putExtra("pdfname", getIntent().getExtras().getString("pdfname"));
                startActivity(intent);

            }
        } else {
            // Android returns false here when the user chose not to be asked again, which is the
            // case that sends them to the settings dialog.
            if (ActivityCompat.shouldShowRequestPermissionRationale(Details5.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Log.d("A", "Cancel");
            } else {
                showPermissionDialog();
            }
        }
    }

    /**
     * Shows a borderless, untitled dialog explaining that permission was denied permanently; its
     * button opens the system details page for a fixed package name.
     */
    private void showPermissionDialog() {
        final Dialog dialog = new Dialog(Details5.this, android.R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_permission);
        getWindow().getDecorView();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button gotBtn = dialog.findViewById(R.id.gotit);
        TextView textPermission = dialog.findViewById(R.id.textPermission);

        String s = "It seems you have previously denied the app permissions permanently, You need to ALLOW Permission to Continue.\n\nYour Data is NOT shared with us. The information is Saved in YOUR device only";

        Spannable sb = new SpannableString(s);
        StyleSpan bss = new StyleSpan(android.graphics.Typeface.BOLD);
        // The bold span covers a fixed character range of s, so editing the message text shifts
        // which characters are bold.
        sb.setSpan(bss, 80, 86, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textPermission.setText(sb);

        gotBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The package name is written out rather than taken from getPackageName(), so it
                // must match the installed application id for the right settings page to open.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + "com.prodatadoctor.purchaseorder"));
                startActivity(intent);
            }
        });
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /**
     * Same page copy as mergePdf, but written under the app's own external files directory and
     * opened with the title "Preview"; used above Q, where the temp folder at the storage root is
     * not used.
     */
    private void openPdf(String path) {
        Log.d("view", "ok");
        ringProgressDialog = ProgressDialog.show(Details5.this, "Please wait ...", "Loading ...", true);
        ringProgressDialog.setCancelable(false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // getExternalFilesDir belongs to this app, so writing there needs no storage
                    // permission; mkdirs creates the "my_images" folder on first use.
                    File root = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "my_images");
                    root.mkdirs();
                    String timeStamp = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.US).format(new Date());
                    String unique = "File" + timeStamp + ".png";
                    String name = root + File.separator + unique;
                    File output = new File(name);
                    OutputStream outputStream = new FileOutputStream(output);
                    Document mergeDocument = new Document();
                    PdfCopy pdfCopy = new PdfCopy(mergeDocument, outputStream);
                    pdfCopy.setFullCompression();
                    mergeDocument.open();
                    pdfStep = 2;
                    PdfReader.unethicalreading = true;
                    int n;
                    PdfReader reader = new PdfReader(path);
                    n = reader.getNumberOfPages();
                    for (int j = 1; j <= n; ++j) {
                        pdfCopy.addPage(pdfCopy.getImportedPage(reader, j));
                    }
                    reader.close();
                    mergeDocument.close();
                    Intent send = new Intent(Details5.this, PdfViewerActivity.class);
                    send.putExtra("keyName", "Preview");
                    send.putExtra("keyPath", name);
                    startActivity(send);
                } catch (Exception e) {
                    Log.d("Details5", "" + e);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            AlertDialog.Builder builder = new AlertDialog.Builder(Details5.this);
                            builder.setCancelable(false);
                            builder.setMessage("File would be some error");
                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                            AlertDialog alert = builder.create();
                            alert.show();
                        }
                    });
                }
                ringProgressDialog.dismiss();
            }
        }).start();
    }
}
