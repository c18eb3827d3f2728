/*
 * Collects the first page of a purchase order (title, date, order number, customer id) plus an
 * optional logo image, and keeps these in the "po_prefs" shared preferences so they survive
 * leaving the screen. onStart loads the saved text into the fields and decides whether to show
 * banner and native ads. onPause writes the fields and the checkbox flag back and refreshes the
 * public static copies. The logo comes from the media store picker: its file path is saved, and
 * the decoded bitmap is rotated by its EXIF orientation before display. A billing client connects
 * at creation, looks up one in-app product and wires the stop-ads button to buy it; a completed
 * purchase clears the ad flag and restarts the activity.
 */
package com.example.taruntyagi.purchaseorderpdfmakerapp;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Implements PurchasesUpdatedListener so the billing client built in setupBillingClient reports
 * purchase results to onPurchasesUpdated.
 */
public class Details1 extends Activity implements com.android.billingclient.api.PurchasesUpdatedListener {

    /**
     * Preferences handle for "po_prefs"; it is fetched again in onCreate, onStart and onPause
     * rather than reused.
     */
    SharedPreferences sp;
    EditText edt_purchase_tittle, edt_date1,edt_pono1,edt_customer_id;
    /**
     * Static copies of the four text fields, reloaded from preferences in onStart and again after
     * each save in onPause.
     */
    public static String purchase_title,date1,pono1,customer_id;
    public FrameLayout frameLayout;
    ImageView next;
    public static CheckBox checkbox1;
    /**
     * Mirrors the checkbox state; onPause persists it under "checkbox1" and onCreate restores it
     * from there.
     */
    static boolean checckboxboolean;
    ImageView deleteimg, updateimg, logo,imag_date,clear,back;
    /**
     * bmp holds the decoded logo and rotatedBitmap1 holds the EXIF-corrected version; both are
     * static, so they outlive a single instance of this activity.
     */
    static Bitmap rotatedBitmap1, bmp;
    /**
     * Filesystem path of the chosen logo, read from the media store DATA column and persisted
     * under "picturePath".
     */
    static String picturePath;
    /**
     * Id passed to showDialog and matched in onCreateDialog to build the date picker.
     */
    static final int DATE_PICKER_ID = 1111;
    /**
     * Date the picker opens on; month is zero-based as in Calendar, so January is 0.
     */
    private int year, month, day;
    Button stopAds;
    Button aboutUs;
    private com.google.android.gms.ads.AdView mAdView;
    View view;
    LinearLayout linearads2;
    /**
     * Degrees applied to the logo by the last EXIF correction: 0, 90, 180 or 270.
     */
    int rotation = 0;

    /**
     * Both permissions are requested together with request code 2; onRequestPermissionsResult
     * looks only at the first grant result, which is the read permission.
     */
    static String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details1);
        // The connection result arrives through a callback, and loadAllSKUs runs only after that,
        // replacing the placeholder stop-ads listener set below.
        setupBillingClient();

        // Spacer-like view that is hidden whenever a text field changes focus and when the native
        // ad container turns out to be visible.
        view = findViewById(R.id.View);


        // Must run before any listener setup, because it assigns every widget field used below.
        findId();

        ImageView imageView = findViewById(R.id.BackImage);
        imageView.setOnClickListener(view -> onBackPressed());

        // Placeholder with no action; loadAllSKUs swaps in the purchase launcher once the product
        // details load.
        stopAds.setOnClickListener(view -> {
        });

        aboutUs.setOnClickListener(view -> {
            Intent intent = new Intent(this, InformationActivity.class);
            startActivity(intent);
        });

        // getCurrentFocus can be null this early, and the resulting exception is swallowed; the
        // soft input mode set next keeps the keyboard hidden in either case.
        try{
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        catch (Exception e){

        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Both branches hide the view, so gaining or losing focus on any of the four fields has
        // the same effect.
        edt_customer_id.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    view.setVisibility(View.GONE);
                }else {
                    view.setVisibility(View.GONE);
                }

            }
        });



        edt_date1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    view.setVisibility(View.GONE);
                }else {
                    view.setVisibility(View.GONE);
                }

            }
        });


        edt_pono1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    view.setVisibility(View.GONE);
                }else {
                    view.setVisibility(View.GONE);
                }

            }
        });

        edt_purchase_tittle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    view.setVisibility(View.GONE);
                }else {
                    view.setVisibility(View.GONE);
                }

            }
        });

        // showDialog with this id makes the framework call onCreateDialog, which builds the
        // DatePickerDialog.
        imag_date.setOnClickListener(view -> showDialog(DATE_PICKER_ID));

        // Seeds year, month and day with today so the picker opens on the current date.
        final Calendar c = Calendar.getInstance();

        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);

        // Written as month-day-year with a trailing space, adding 1 because Calendar.MONTH is
        // zero-based: month index 2 and day 5 give "3-5-<year> ". onStart runs after this and
        // replaces the text with the saved "po2" value.
        edt_date1.setText(new StringBuilder().append((month+1)).append("-").append(day).append("-").append(year).append(" "));

        // Forwards the int "key" and the string "pdfname" extras from the launching intent to
        // Details2, so this activity must have been started with extras or getExtras returns null.
        next.setOnClickListener(view -> {
            Intent intent = new Intent(this,Details2.class);
            intent.putExtra("key", getIntent().getExtras().getInt(  "key"));
            intent.putExtra("pdfname", getIntent().getExtras().getString("pdfname"));
            startActivity(intent);
        });


        sp = getSharedPreferences("po_prefs", Activity.MODE_PRIVATE);

        // A path saved by an earlier pick; null means no logo was chosen or it was removed.
        picturePath = sp.getString("picturePath", null);

        // Restores the checkbox from the saved flag, defaulting to unchecked.
        checckboxboolean = sp.getBoolean("checkbox1", false);
        if (checckboxboolean) {
            checkbox1.setChecked(true);
        }else {
            checkbox1.setChecked(false);
        }

        // Toggles the stored flag and keeps the checkbox in line with it
        checkbox1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // setChecked with the state the box already has does not fire the listener again, so
            // while the flag and box agree, each tap flips the flag once.
            if (checckboxboolean) {
                checkbox1.setChecked(false);
                checckboxboolean=false;
            } else if (!checckboxboolean) {
                checkbox1.setChecked(true);
                checckboxboolean=true;
            }

        });

        // The whole load is wrapped so that any failure, such as a missing file, resets
        // picturePath and leaves the default logo in place.
        if (picturePath != null) {
            try {

                bmp = null;
                try {
                    // decodeFile returns null for an unreadable file; the getWidth call then
                    // throws, the inner catch logs it, and bmp stays null.
                    bmp = BitmapFactory.decodeFile(picturePath);


                    // Shrinks to a tenth in each direction before any rotation, so a 4000x3000
                    // photo becomes 400x300. A side under 10 pixels gives a zero size, which
                    // createBitmap rejects; that lands in the catch below with bmp still at full
                    // size.
                    bmp = BITMAP_RESIZER(bmp, (bmp.getWidth()/10), bmp.getHeight()/10);


                } catch (Exception e) {
                    e.printStackTrace();
                }


                // Opening the EXIF data can fail; ei then stays null and the orientation defaults
                // to normal.
                ExifInterface ei = null;
                try {
                    File imageFile = new File(picturePath);
                    ei = new ExifInterface(imageFile.getAbsolutePath());
                } catch (IOException e) {
                    e.printStackTrace();

                }
                int orientation=ExifInterface.ORIENTATION_NORMAL;
                if (ei != null) {
                    orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                            ExifInterface.ORIENTATION_NORMAL);
                }

                // Only the three pure rotation tags are handled; normal, the mirrored tags and
                // unknown values all fall through to default and keep the bitmap as is.
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        rotatedBitmap1 = rotateBitmap(bmp, 90);
                        rotation=90;
                        break;

                    case ExifInterface.ORIENTATION_ROTATE_180:
                        rotatedBitmap1 = rotateBitmap(bmp, 180);
                        rotation=180;
                        break;

                    case ExifInterface.ORIENTATION_ROTATE_270:
                        rotatedBitmap1 = rotateBitmap(bmp, 270);
                        rotation=270;
                        break;

                    case ExifInterface.ORIENTATION_NORMAL:

                    default:
                        rotatedBitmap1 = bmp;
                }

                // Widths over 1000 are shrunk by ten again for display. Because of the earlier
                // resize, only sources wider than about 10000 pixels reach this branch: 12000
                // becomes 1200 and then 120. A null bitmap throws here and is handled by the outer
                // catch.
                if(rotatedBitmap1.getWidth()>1000) {
                    logo.setImageBitmap(Bitmap.createScaledBitmap(rotatedBitmap1, (rotatedBitmap1.getWidth()/10), rotatedBitmap1.getHeight()/10, false));
                }else {
                    logo.setImageBitmap(Bitmap.createScaledBitmap(rotatedBitmap1, rotatedBitmap1.getWidth(), rotatedBitmap1.getHeight(), false));
                }


            } catch (Exception e) {
                // Any failure in the load drops the in-memory path; the value stored in
                // preferences is left as it was.
                picturePath = null;
            }
        }

        logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runtime permission is checked only on API 23 through 31 (M to S); outside that
                // range the picker opens directly. Request code 2 leads to
                // onRequestPermissionsResult.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT<=Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(Details1.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(Details1.this, PERMISSIONS_STORAGE, 2);
                }else {
                    // Request code 10 is the one onActivityResult handles.
                    Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(photoPickerIntent, 10);
                }
            }

        });

        // Same flow as tapping the logo itself: ask for permission if needed, otherwise open the
        // image picker.
        updateimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT<=Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(Details1.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(Details1.this, PERMISSIONS_STORAGE, 2);
                }else {
                    Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(photoPickerIntent, 10);
                }
                }

        });

        // After confirmation, puts back the placeholder drawable, drops the decoded bitmap and
        // clears the stored path so the next onCreate loads no logo.
        deleteimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(Details1.this);
                builder.setMessage("Do you really want to remove this image?");
                builder.setCancelable(true);
                builder.setPositiveButton(
                        " Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                logo.setImageResource(R.drawable.adimg);
                                bmp = null;
                                SharedPreferences shp = getSharedPreferences("po_prefs", Activity.MODE_PRIVATE);
                                SharedPreferences.Editor edit = shp.edit();
                                edit.putString("picturePath", null);
                                // commit writes synchronously, so the cleared path is on disk
                                // before the handler returns.
                                edit.commit();
                            }
                        });

                builder.setNegativeButton(
                        "No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        });

        // Blanks the four fields on confirmation; nothing is written here, and onPause then saves
        // the blanks over the old values.
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(Details1.this);
                builder.setMessage("Do you really want to clear data?");
                builder.setCancelable(true);
                builder.setPositiveButton(
                        " Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                edt_purchase_tittle.setText("");
                                edt_date1.setText("");
                                edt_pono1.setText("");
                                edt_customer_id.setText("");
                            }
                        });

                builder.setNegativeButton(
                        "No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    /**
     * Binds every view field. The banner and the stop-ads button start hidden, and onStart decides
     * whether to show them.
     */
    private void findId() {

        frameLayout = findViewById(R.id.fl_adplaceholder);
        edt_purchase_tittle = findViewById(R.id.edt_purchase_tittle);
        edt_date1 = findViewById(R.id.edt_date1);
        edt_pono1 = findViewById(R.id.edt_pono1);
        edt_customer_id = findViewById(R.id.edt_customer_id);
        next = findViewById(R.id.next);
        checkbox1 = findViewById(R.id.checkbox1);
        deleteimg=  findViewById(R.id.deleteimg);
        updateimg = findViewById(R.id.updateimg);
        logo = findViewById(R.id.logo);
        imag_date = findViewById(R.id.imag_date);
        clear = findViewById(R.id.clear);
        back = findViewById(R.id.back);
        stopAds=findViewById(R.id.StopAdsButton);
        aboutUs=findViewById(R.id.AboutUsButton);
        mAdView = findViewById(R.id.adViewc);
        mAdView.setVisibility(View.GONE);
        stopAds.setVisibility(View.GONE);

    }

    /**
     * Runs each time the activity becomes visible: reloads the four fields from preferences (title
     * defaults to "Purchase Order", the others to empty), then sets up ads.
     */
    @Override
    protected void onStart() {


        super.onStart();
        sp = getSharedPreferences("po_prefs", Activity.MODE_PRIVATE);
        purchase_title=sp.getString("po1", "Purchase Order");
        date1=sp.getString("po2", "");
        pono1=sp.getString("po3", "");
        customer_id=sp.getString("po4", "");
        edt_purchase_tittle.setText(purchase_title);
        edt_date1.setText(date1);
        edt_pono1.setText(pono1);
        edt_customer_id.setText(customer_id);
        linearads2 = findViewById(R.id.linearads2);

        // The native ad container starts hidden; NativeAd.ShowAds receives it and may make it
        // visible.
        linearads2.setVisibility(View.GONE);
        Log.e( "AdsCheck", "Daycount" + PrivacyPolicy.daycount + "daycountDay" + PrivacyPolicy.daycountDay );
        if ( ChooseTemplate.check ) {

            // Ads load only while ChooseTemplate.check is set and one of the PrivacyPolicy
            // counters passes its threshold. For example, daycount 11 or a daycountDay of 1 loads
            // ads, while daycount 10 with daycountDay 0 does not.
            if ( PrivacyPolicy.daycount >= 11 || PrivacyPolicy.daycountDay > 0 ) {
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd( adRequest );
                mAdView.setAdListener( new AdListener() {
                    @Override
                    public void onAdLoaded () {
                        super.onAdLoaded();
                        // The banner stays hidden until an ad actually loads.
                        mAdView.setVisibility( View.VISIBLE);
                    }
                } );
                NativeAd.ShowAds(this, frameLayout, linearads2);
                stopAds.setVisibility( View.VISIBLE);
                // Checked right after ShowAds returns, so it sees only the visibility the
                // container has at that moment.
                if(linearads2.getVisibility()==View.VISIBLE){
                    view.setVisibility(View.GONE);
                }
            }
        }

        else {
            // When the check flag is off, the button is still shown, with no ads loaded.
            stopAds.setVisibility( View.VISIBLE);
        }
        getString( R.string.key );
    }

    /**
     * Saves the four fields under po1 to po4 and the checkbox flag, using commit so they are on
     * disk before the activity may be stopped. It then re-reads them so the static copies match
     * what was stored.
     */
    @Override
    protected void onPause() {


        super.onPause();
        sp = getSharedPreferences("po_prefs", Activity.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("po1", edt_purchase_tittle.getText().toString());
        edit.putString("po2", edt_date1.getText().toString());
        edit.putString("po3", edt_pono1.getText().toString());
        edit.putString("po4", edt_customer_id.getText().toString());
        edit.putBoolean("checkbox1", checckboxboolean);
        edit.commit();
        purchase_title=sp.getString("po1", "Purchase Order");
        date1=sp.getString("po2", "");
        pono1=sp.getString("po3", "");
        customer_id=sp.getString("po4", "");
        checckboxboolean=sp.getBoolean("checkbox1",false);
    }

    /**
     * Builds the picker for DATE_PICKER_ID from the current year, month and day; any other id
     * yields no dialog.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case DATE_PICKER_ID:
                return new DatePickerDialog(this, pickerListener, year,
                        month, day);
        }
        return null;
    }

    /**
     * Stores the chosen date so it becomes the new year, month and day fields. It writes
     * day-month-year, so day 5 with month index 2 gives "5-3-<year> ".
     */
    private DatePickerDialog.OnDateSetListener pickerListener = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {

            year = selectedYear;
            month = selectedMonth;
            day = selectedDay;

            edt_date1.setText(new StringBuilder().append((day)).append("-").append(month+1).append("-").append(year).append(" "));
        }
    };


    /**
     * Handles only a successful pick with request code 10 that returns data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);



        if (requestCode == 10 && resultCode == Activity.RESULT_OK && data!=null) {

         Uri   selectedImage = data.getData();

            String[] filePathColumn = {MediaStore.Images.Media.DATA};

            // Asks the content resolver for the DATA column of the picked item to get a filesystem
            // path. This assumes the query returns a cursor with at least one row.
            Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
            cursor.moveToFirst();

            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            picturePath = cursor.getString(columnIndex);
            cursor.close();

            SharedPreferences shp = getSharedPreferences("po_prefs", Activity.MODE_PRIVATE);
            SharedPreferences.Editor edit = shp.edit();
            edit.putString("picturePath", picturePath);
            // The path is saved asynchronously with apply, before the image is known to decode.
            edit.apply();

            bmp = BitmapFactory.decodeFile(picturePath);
            // An undecodable file restores the placeholder and stops here, before any rotation.
            if (bmp == null) {
                picturePath = null;
                logo.setImageResource(R.drawable.adimg);
                return;
            }

            ExifInterface ei = null;
            try {
                File imageFile = new File(picturePath);
                ei = new ExifInterface(imageFile.getAbsolutePath());
            } catch (IOException e) {
                e.printStackTrace();

            }
            int orientation=ExifInterface.ORIENTATION_NORMAL;
            if (ei != null) {
                orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL);
            }

            // Same EXIF mapping as in onCreate: three rotation tags rotate the image, and every
            // other value keeps it unchanged.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotatedBitmap1 = rotateBitmap(bmp, 90);
                    rotation=90;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotatedBitmap1 = rotateBitmap(bmp, 180);
                    rotation=180;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotatedBitmap1 = rotateBitmap(bmp, 270);
                    rotation=270;
                    break;

                case ExifInterface.ORIENTATION_NORMAL:

                default:
                    rotatedBitmap1 = bmp;
            }

            // Unlike the onCreate path, the bitmap here has not been pre-shrunk, so a 4000x3000
            // photo passes this test and shows at 400x300.
            if(rotatedBitmap1.getWidth()>1000) {
                logo.setImageBitmap(Bitmap.createScaledBitmap(rotatedBitmap1, (rotatedBitmap1.getWidth()/10), rotatedBitmap1.getHeight()/10, false));
            }else {
                logo.setImageBitmap(Bitmap.createScaledBitmap(rotatedBitmap1, rotatedBitmap1.getWidth(), rotatedBitmap1.getHeight(), false));
            }

            // bmp is set to the rotated full-size image, so later readers of bmp see the upright
            // version.
            bmp = rotatedBitmap1;
        }

    }



    /**
     * The stop-ads item is shown when either counter passes its threshold or the ad flag is off.
     * The second check then overrides that: a daycount below 1 hides it regardless, so with the
     * flag off and daycount 0 the item ends up hidden.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.main, menu);
        MenuItem stopAds = menu.findItem( R.id.stopads );

        if ( PrivacyPolicy.daycount >= 11 || PrivacyPolicy.daycountDay > 0 || !ChooseTemplate.check ) {
            stopAds.setVisible( true );
        }

        if ( PrivacyPolicy.daycount < 1 ) {
            stopAds.setVisible( false );
        }

        return true;
    }


    /**
     * About opens InformationActivity. The stop-ads item has no action, and every item still falls
     * through to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected( MenuItem item) {

        int id = item.getItemId();
        if (id == R.id.about ) {
            Intent i = new Intent( getApplicationContext(), InformationActivity.class);
            startActivity( i );
        } else if (id == R.id.stopads ) {

        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Created in setupBillingClient during onCreate, and used later to query the product, launch
     * purchases and consume them.
     */
    com.android.billingclient.api.BillingClient mBillingClient;


    /**
     * Builds the client with pending purchases enabled and this activity as purchase listener.
     * Only a successful setup goes on to load the product; a disconnect is ignored, with no
     * reconnect.
     */
    private void setupBillingClient() {

        mBillingClient = com.android.billingclient.api.BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(this)
                .build();

        mBillingClient.startConnection(new com.android.billingclient.api.BillingClientStateListener() {

            @Override
            public void onBillingSetupFinished(com.android.billingclient.api.BillingResult billingResult) {

                // The BillingClient is ready. You can query purchases here.
                if ( billingResult.getResponseCode() == com.android.billingclient.api.BillingClient.BillingResponseCode.OK ) {
                    loadAllSKUs();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        } );

    }


    /**
     * A successful purchase clears the ad flag in both the separate preferences file and
     * ChooseTemplate.check. It then restarts this activity so onStart runs without ads, and
     * consumes each purchase. finish does not stop this method, so the loop still runs.
     */
    @Override
    public void onPurchasesUpdated(com.android.billingclient.api.BillingResult billingResult, List<Purchase> purchases) {

        if ( billingResult.getResponseCode() == com.android.billingclient.api.BillingClient.BillingResponseCode.OK ) {
            // process the purchases to enable user product

            if ( ChooseTemplate.check ) {
                SharedPreferences.Editor ed = getSharedPreferences("jdoe", MODE_PRIVATE).edit();
                ed.putBoolean( "check", false );
                ed.apply();
                ChooseTemplate.check = false;
            }

            finish(); // to relaunch this activity
            startActivity( getIntent() );
            for ( Purchase purchase : purchases ) {
                handlePurchase( purchase );
            }

        } else if ( billingResult.getResponseCode() == com.android.billingclient.api.BillingClient.BillingResponseCode.USER_CANCELED ) {

            // if user cancel the purchase

        } else if ( billingResult.getResponseCode() == com.android.billingclient.api.BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED ) {

            // An already-owned result also clears the ad flag, but it does not restart the
            // activity or consume anything.
            if ( ChooseTemplate.check ) {
                SharedPreferences.Editor ed = getSharedPreferences("jdoe", MODE_PRIVATE).edit();
                ed.putBoolean( "check", false );
                ed.apply();
                ChooseTemplate.check = false;
            }
        }

    }


    /**
     * Only purchases in the PURCHASED state are consumed; pending ones are left alone. Consuming
     * an in-app product lets it be bought again.
     */
    void handlePurchase(Purchase purchase) {

        if ( purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED ) {

            // Consume the purchase

            ConsumeParams consumeParams =
                    ConsumeParams.newBuilder()
                            .setPurchaseToken( purchase.getPurchaseToken() )
                            .build();

            // Runs when consumption finishes. It logs the billing debug message and, on success,
            // clears the ad flag if it is still set.
            ConsumeResponseListener listener = new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                    Log.i( "tag", billingResult.getDebugMessage() );
                    if ( billingResult.getResponseCode() == com.android.billingclient.api.BillingClient.BillingResponseCode.OK ) {
                        if( ChooseTemplate.check ) {
                            // disable ads
                            SharedPreferences.Editor ed = getSharedPreferences("jdoe", MODE_PRIVATE).edit();
                            ed.putBoolean( "check", false );
                            ed.apply();
                            ChooseTemplate.check = false;

                        }
                    }
                }
            };

            mBillingClient.consumeAsync( consumeParams, listener );

        }

    }


    /**
     * Queries details for the single in-app product id. On success it replaces the stop-ads click
     * handler so a tap launches the purchase flow for the first returned item.
     */
    public void loadAllSKUs() {

        // the Product ID is the product name from the google play console.

        List<String> skuList = new ArrayList<>();
        skuList.add("stop.ads");

        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType( BillingClient.SkuType.INAPP);

        mBillingClient.querySkuDetailsAsync(params.build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult, final List<SkuDetails> skuDetailsList) {
                        // Process the result.
                        if ( billingResult.getResponseCode() == com.android.billingclient.api.BillingClient.BillingResponseCode.OK
                                && skuDetailsList != null ) {

                            stopAds.setOnClickListener(view -> {
                                // An empty details list makes get(0) throw; the catch only logs
                                // it, so the tap does nothing. The response code of
                                // launchBillingFlow is discarded.
                                try {
                                    BillingFlowParams flowParams = com.android.billingclient.api.BillingFlowParams.newBuilder()
                                            .setSkuDetails(skuDetailsList.get(0))
                                            .build();
                                    mBillingClient.launchBillingFlow(Details1.this, flowParams).getResponseCode();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            });
                        }
                    }
                });
    }


    /**
     * Any request code lands here, and only the first grant result is inspected. If granted, the
     * image picker opens with request code 10.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,  String[] permissions,  int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Start activity
            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(photoPickerIntent, 10);
        } else {
            // The rationale check uses the write permission. If it returns true, only a log line
            // is written; otherwise the settings dialog is shown.
            if (ActivityCompat.shouldShowRequestPermissionRationale(Details1.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                Log.d("payment", "cancel" );
            } else {
                showPermissionDialog();
            }
        }
    }

    /**
     * Builds a borderless, untitled dialog with a transparent background that explains the denied
     * permission. Its button closes the dialog and opens the system app-details settings for the
     * package name given in the URI.
     */
    private void showPermissionDialog() {

        final Dialog permissDialog = new Dialog(Details1.this,android.R.style.Theme_Dialog);
        permissDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        permissDialog.setContentView(R.layout.dialog_permission);
        permissDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button gotit = permissDialog.findViewById(R.id.gotit);

        TextView textPermission = permissDialog.findViewById(R.id.textPermission);

        Spannable textPerm=new SpannableString("It seems you have previously denied the app permissions permanently, You need to ALLOW Permission to Continue.\n\n" +
                "Your Data is NOT shared with us. The information is Saved in YOUR device only");

        // Bolds characters 80 up to 86 of the message; these offsets must be changed if the text
        // above is edited.
        textPerm.setSpan(new StyleSpan(Typeface.BOLD),80,86,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textPermission.setText(textPerm);

        gotit.setOnClickListener(view -> {
            permissDialog.dismiss();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + "com.prodatadoctor.purchaseorder"));
            startActivity(intent);
        });

        permissDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        permissDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        permissDialog.show();
    }



    /**
     * Rotates the whole bitmap about the origin; createBitmap shifts the result back into view
     * with filtering on. For 90 and 270 degrees, width and height swap, so 400x300 becomes
     * 300x400.
     */
    public static Bitmap rotateBitmap(Bitmap source, int angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
    }

    /**
     * Draws the source centred on the target and scales it about the target's centre, so it
     * exactly fills newWidth by newHeight. For 4000x3000 into 400x300: the ratios are 0.1, the
     * centre is (200,150) and the source is drawn at (-1800,-1350). The scale then maps that
     * corner to (0,0) and the far corner (2200,1650) to (400,300). A zero or negative target size
     * makes createBitmap throw.
     */
    public Bitmap BITMAP_RESIZER(Bitmap bitmap,int newWidth,int newHeight) {
        Bitmap scaledBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);

        float ratioX = newWidth / (float) bitmap.getWidth();
        float ratioY = newHeight / (float) bitmap.getHeight();
        float middleX = newWidth / 2.0f;
        float middleY = newHeight / 2.0f;

        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(scaleMatrix);
        canvas.drawBitmap(bitmap, middleX - bitmap.getWidth() / 2, middleY - bitmap.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));

        return scaledBitmap;

    }

}
