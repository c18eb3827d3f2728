/*
 * Robolectric tests for the screens that lead up to the summary screen. They cover the file-name
 * prompt, template choice, the header screen's saved fields, logo picking and clearing, and how
 * the vendor, ship-to and charges screens keep their values in statics and relay key and pdfname.
 * Each test builds activities with Flow, checks fields, statics or prefs, and reads started
 * intents from the activity shadow. Native graphics mode lets real bitmaps be encoded and decoded,
 * and the logo check depends on that.
 */
package com.example.taruntyagi.purchaseorderpdfmakerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderScreensTest {

    /**
     * Reads the current text of an EditText on the given screen.
     */
    private static String text(Activity a, int id) {
        return ((EditText) a.findViewById(id)).getText().toString();
    }

    private static Intent started(Activity a, Class<?> expected) {
        // Takes the next started intent off the queue. The test fails if nothing was started or if
        // a different activity was started.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void fileNameNeedsANameAndHandsItOnAsPdf() {
        FileName screen = Robolectric.buildActivity(FileName.class).setup().get();
        // With the field still empty, pressing OK must start nothing and show only the toast.
        screen.findViewById(R.id.ok).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("Please enter a file name", ShadowToast.getTextOfLatestToast());

        Flow.type(screen, R.id.filename, "order7");
        screen.findViewById(R.id.ok).performClick();
        // The typed "order7" is expected to arrive at ChooseTemplate as "order7.pdf".
        assertEquals("order7.pdf", started(screen, ChooseTemplate.class).getStringExtra("pdfname"));
    }

    @Test
    public void chooseTemplateOpensDetails1WithItsKey() {
        ChooseTemplate screen = Robolectric.buildActivity(ChooseTemplate.class, Flow.order(0, "a.pdf")).setup().get();
        screen.findViewById(R.id.temp2).performClick();
        Intent intent = started(screen, Details1.class);
        // temp2 is expected to start Details1 with key 2, and the incoming pdfname "a.pdf" is
        // passed through.
        assertEquals(2, intent.getIntExtra("key", 0));
        assertEquals("a.pdf", intent.getStringExtra("pdfname"));
        screen.findViewById(R.id.TempButton3).performClick();
        assertEquals(3, started(screen, Details1.class).getIntExtra("key", 0));
        screen.findViewById(R.id.AboutUs).performClick();
        started(screen, InformationActivity.class);
    }

    /** Answers the gallery's query for a picked image with the path of a real file. */
    public static class Gallery extends ContentProvider {
        static String path;
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] columns, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(columns);
            // Uses the requested column names, so a caller asking for one column gets path under
            // that name.
            cursor.addRow(new Object[]{path});
            return cursor;
        }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Writes a 120 × 80 red PNG to the app's files folder. The width of 120 is checked after it is
     * loaded as the logo.
     */
    static File picture() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "logo.png");
        Bitmap bitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void details1KeepsHeaderPicksAndRemovesLogoClearsAndGoesOn() throws Exception {
        ActivityController<Details1> first = Robolectric.buildActivity(Details1.class, Flow.order(1, "a.pdf")).setup();
        Flow.type(first.get(), R.id.edt_purchase_tittle, "My PO");
        Flow.type(first.get(), R.id.edt_pono1, "77");
        // Pausing saves the typed header to prefs, so a freshly built Details1 shows it again.
        first.pause().stop();
        Details1 d1 = Robolectric.buildActivity(Details1.class, Flow.order(1, "a.pdf")).setup().get();
        assertEquals("My PO", text(d1, R.id.edt_purchase_tittle));
        // pono1 is a public static that reflects the saved value after the new screen starts.
        assertEquals("77", Details1.pono1);

        Gallery.path = picture().getAbsolutePath();
        Robolectric.setupContentProvider(Gallery.class, "media");
        d1.findViewById(R.id.logo).performClick();
        Intent pick = shadowOf(d1).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A pick result whose URI maps to a real file makes that file's path the logo path, and
        // the logo is decoded from it.
        shadowOf(d1).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        assertEquals(Gallery.path, Details1.picturePath);
        ImageView logo = d1.findViewById(R.id.logo);
        assertEquals(120, ((BitmapDrawable) logo.getDrawable()).getBitmap().getWidth());
        Gallery.path = new File(d1.getFilesDir(), "missing.png").getAbsolutePath();
        // The second result points at a file that does not exist, after which picturePath is
        // expected to be null.
        shadowOf(d1).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/2")));
        assertNull(Details1.picturePath);

        d1.findViewById(R.id.deleteimg).performClick();
        // Confirming the delete dialog must remove the saved "picturePath" key from prefs.
        Flow.answer(AlertDialog.BUTTON_POSITIVE);
        assertNull(d1.getSharedPreferences("po_prefs", 0).getString("picturePath", null));

        d1.findViewById(R.id.clear).performClick();
        // The clear button asks for confirmation first, and only after Yes are the fields emptied.
        assertEquals("Do you really want to clear data?", Flow.answer(AlertDialog.BUTTON_POSITIVE));
        assertEquals("", text(d1, R.id.edt_purchase_tittle));

        d1.findViewById(R.id.next).performClick();
        Intent next = started(d1, Details2.class);
        assertEquals(1, next.getIntExtra("key", 0));
        assertEquals("a.pdf", next.getStringExtra("pdfname"));
    }

    @Test
    public void details2To4KeepTheirFieldsInStaticsAndPassTheOrderOn() {
        // After the flow, each screen's statics hold what was typed into it.
        ActivityController<Details5> d5 = Flow.details5(3, "b.pdf");
        assertEquals("Vera Vendor", Details2.name);
        assertEquals("555-0101", Details2.fax);
        // The vendor title was never typed, so it stays at its default.
        assertEquals("Vendor", Details2.vendotitle);
        assertEquals("Shipco", Details3.cmpnyname_ship);
        assertEquals("555-0299", Details3.fax_ship);
        assertEquals("10", Details4.salestax);
        assertEquals("12-31-2026", Details4.Delivery_date);

        // A new Details4 reloads the saved shipping method from prefs.
        Details4 d4 = Robolectric.buildActivity(Details4.class, Flow.order(3, "b.pdf")).setup().get();
        assertEquals("Ground", text(d4, R.id.edt_shiipng_method));
        d4.findViewById(R.id.next).performClick();
        Intent intent = started(d4, Details5.class);
        assertEquals(3, intent.getIntExtra("key", 0));
        assertEquals("b.pdf", intent.getStringExtra("pdfname"));
        assertNotNull(d5.get());
    }
}
