/*
 * Robolectric tests for the summary screen and the screens after it. They cover adding and
 * deleting items, totals, saving a PDF with each template, opening a viewer copy, sharing through
 * a content URI, listing saved files, and the home, about and rating actions. Tests fill the order
 * with Flow and then read the PDFs back with iText to check their text and raw bytes.
 */
package com.example.taruntyagi.purchaseorderpdfmakerapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.CheckBox;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PurchaseOrderPdfTest {

    private static String text(Details5 d5, int id) {
        return ((TextView) d5.findViewById(id)).getText().toString();
    }

    private static File saved(String pdfname) {
        // This is the Documents path that All_PDF_List uses on SDKs above Q.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "Purchase Order PO Maker/" + pdfname);
    }

    private static String pdfText(File file) throws Exception {
        // iText numbers pages from 1, so the loop runs from 1 up to and including the page count.
        PdfReader reader = new PdfReader(file.getAbsolutePath());
        StringBuilder text = new StringBuilder();
        for (int page = 1; page <= reader.getNumberOfPages(); page++) {
            text.append(PdfTextExtractor.getTextFromPage(reader, page)).append('\n');
        }
        reader.close();
        return text.toString();
    }

    /** Generate PDF, then the dialog's Save PDF (positive) or Open PDF (negative). */
    private static String generate(Details5 d5, int which) {
        // Generate shows a dialog whose positive button saves the PDF and whose negative button
        // opens it. which selects one of the two.
        d5.findViewById(R.id.btn_generate_pdf).performClick();
        return Flow.answer(which);
    }

    @Test
    public void addedItemsAreSavedListedTotalledAndDeleted() {
        Details5 d5 = Flow.details5(1, "items.pdf").get();
        // A complete item is saved, and Ok finishes this screen.
        assertEquals("Data saved", Flow.addItem(d5, "A1", "Widget", "2", "10"));
        assertTrue(d5.isFinishing());
        // An item with an empty quantity is expected to be rejected with "Data not saved".
        assertEquals("Data not saved", Flow.addItem(d5, "C3", "Gizmo", "", "5"));
        Flow.addItem(d5, "B2", "Gadget", "1", "30");

        Details5 shown = Robolectric.buildActivity(Details5.class, Flow.order(1, "items.pdf")).setup().get();
        TableLayout table = shown.findViewById(R.id.table_top);
        // Three rows: a header plus the two saved items. The rejected "C3" adds no row.
        assertEquals(3, table.getChildCount());
        TableRow first = (TableRow) table.getChildAt(1);
        assertEquals("Widget", ((TextView) first.getChildAt(1)).getText().toString());
        // Column 4 is the line total: 2 × 10 gives "20.00".
        assertEquals("20.00", ((TextView) first.getChildAt(4)).getText().toString());
        assertEquals("50.00", text(shown, R.id.txt_subtotal));
        // Sales tax is 10% of 50, giving 5.00. The discount is 5% of 50, giving 2.50.
        assertEquals("5.00", text(shown, R.id.txt_salestax));
        assertEquals("2.50", text(shown, R.id.txt_discount));
        assertEquals("7", text(shown, R.id.txt_sh));
        assertEquals("3", text(shown, R.id.txt_othercost));
        // 50 + 5 − 2.50 + 7 + 3 = 62.50. S&H and other cost show as typed, without decimals.
        assertEquals("62.50", text(shown, R.id.txt_final_total));

        // Column 5 of a row is its delete control, and deleting asks for confirmation first.
        first.getChildAt(5).performClick();
        assertEquals("Do you want to delete this item?", Flow.answer(AlertDialog.BUTTON_POSITIVE));
        assertEquals(2, table.getChildCount());
        assertEquals("30.00", text(shown, R.id.txt_subtotal));
        // After deleting, 30 + 3 − 1.50 + 7 + 3 = 41.50.
        assertEquals("41.50", text(shown, R.id.txt_final_total));
        // The delete also removes the item from the "user" table, leaving one row.
        assertEquals(1, new DatabaseOpenHelper(shown).getReadableDatabase().rawQuery("SELECT * FROM user", null).getCount());
    }

    @Test
    public void savePdfWritesEachTemplateWithOrderItemsLogoAndNotes() throws Exception {
        String logo = OrderScreensTest.picture().getAbsolutePath();
        for (int key = 1; key <= 3; key++) {
            // Notes and the logo are switched on for templates 1 and 3 and off for template 2.
            boolean extras = key != 2;
            android.content.SharedPreferences.Editor prefs = org.robolectric.RuntimeEnvironment.getApplication()
                    .getSharedPreferences("po_prefs", Context.MODE_PRIVATE).edit();
            prefs.putString("picturePath", logo).putBoolean("checkbox1", extras).commit();
            Details5 d5 = Flow.details5(key, "order" + key + ".pdf").get();
            // Items are added only for template 1. Templates 2 and 3 still show Widget, Gadget and
            // 62.50, so items outlive the screen that added them.
            if (key == 1) Flow.addItems(d5);
            Flow.type(d5, R.id.edt_notes, "Deliver to the back door");
            ((CheckBox) d5.findViewById(R.id.checkbox)).setChecked(extras);

            generate(d5, AlertDialog.BUTTON_POSITIVE);
            File file = saved("order" + key + ".pdf");
            // The save dialog's message is expected to end with the saved file's name.
            assertTrue(shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().endsWith(file.getName()));
            String text = pdfText(file);
            for (String expected : new String[]{"Order Title X", "PO-77", "Vera Vendor", "Vendco", "555-0101",
                    "Sam Ship", "Shipco", "2 Dock Rd", "555-0200", "555-0299", "s@shipco.test", "Widget", "Gadget", "62.50"}) {
                assertTrue("template " + key + " lacks " + expected, text.contains(expected));
            }
            assertEquals(extras, text.contains("Deliver to the back door"));
            // ISO-8859-1 maps each byte to one char, so the raw PDF bytes can be searched as text
            // for an image object.
            String raw = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
            assertEquals(extras, raw.contains("/Subtype/Image"));
        }
        // A directory already named "taken.pdf" makes saving fail, and the expected result is the
        // "Something went wrong" toast.
        saved("taken.pdf").mkdirs();
        generate(Robolectric.buildActivity(Details5.class, Flow.order(1, "taken.pdf")).setup().get(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void openPdfShowsACopyInTheViewerAndDeletesItAfter() throws Exception {
        Details5 d5 = Flow.details5(2, "open.pdf").get();
        Flow.addItems(d5);
        generate(d5, AlertDialog.BUTTON_NEGATIVE);
        Intent viewer = null;
        // Polls for up to 100 × 100 ms, 10 seconds in all, so the viewer can be started by work
        // that completes later, not at once.
        for (int i = 0; i < 100 && viewer == null; i++) {
            Thread.sleep(100);
            Flow.idle();
            viewer = shadowOf(d5).getNextStartedActivity();
        }
        assertEquals(PdfViewerActivity.class.getName(), viewer.getComponent().getClassName());
        File copy = new File(viewer.getStringExtra("keyPath"));

        // Recreating the activity checks that the fragment is not added twice and that the copy
        // survives a configuration change.
        ActivityController<PdfViewerActivity> controller = Robolectric.buildActivity(PdfViewerActivity.class, viewer).setup().recreate();
        assertTrue(copy.exists());
        assertEquals(1, controller.get().getFragmentManager().getFragments().size());
        PdfFragment fragment = (PdfFragment) controller.get().getFragmentManager().findFragmentByTag("Pdf renderer");
        // The viewer must show as many pages as the PDF that was generated.
        assertEquals(new PdfReader(Details5.pdfPath).getNumberOfPages(), fragment.pdfView.getPageCount());
        assertEquals("Preview", fragment.pagenumber.getText().toString());
        controller.pause().stop().destroy();
        // Destroying the viewer must delete its temporary copy.
        assertFalse(copy.exists());
    }

    @Test
    public void sendPdfOffersTheFileAsAContentUri() throws Exception {
        Details5 d5 = Flow.details5(1, "send.pdf").get();
        Flow.addItems(d5);
        d5.findViewById(R.id.btn_sendpdf).performClick();
        // The started intent is a chooser, and the actual ACTION_SEND intent is inside it as
        // EXTRA_INTENT.
        Intent send = shadowOf(d5).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The file is shared as a content URI under this authority, not as a file path.
        assertEquals("content://com.prodatadoctor.purchaseorder.provider", uri.getScheme() + "://" + uri.getAuthority());
        try (InputStream in = d5.getContentResolver().openInputStream(uri)) {
            // Reading through the URI must give the exact bytes of the generated PDF.
            assertArrayEquals(Files.readAllBytes(new File(Details5.pdfPath).toPath()), in.readAllBytes());
        }
        assertTrue(pdfText(new File(Details5.pdfPath)).contains("Vera Vendor"));
    }

    @Test
    public void allPdfListsSavedFilesAndPdfActivityShowsAndSharesThem() throws Exception {
        Details5 d5 = Flow.details5(3, "listed.pdf").get();
        Flow.addItems(d5);
        generate(d5, AlertDialog.BUTTON_POSITIVE);
        d5.findViewById(R.id.btn_AllPdf).performClick();
        Intent intent = shadowOf(d5).getNextStartedActivity();
        All_PDF_List list = Robolectric.buildActivity(All_PDF_List.class, intent).setup().get();
        android.widget.ListView view = list.findViewById(R.id.pdf_list);
        // Exactly one entry is expected, so the folder must hold only this test's PDF.
        assertEquals(1, view.getAdapter().getCount());
        android.view.View row = view.getAdapter().getView(0, null, view);
        assertEquals("listed.pdf", ((TextView) row.findViewById(R.id.pdf_name)).getText().toString());
        // Uses the same round-up rule as the list, for example 1025 bytes giving "2 KB".
        assertEquals((saved("listed.pdf").length() + 1023) / 1024 + " KB", ((TextView) row.findViewById(R.id.pdf_size)).getText().toString());

        view.performItemClick(row, 0, 0);
        Intent open = shadowOf(list).getNextStartedActivity();
        // Tapping the row sets the static path that PdfActivity relies on.
        assertEquals(saved("listed.pdf").getAbsolutePath(), All_PDF_List.path);
        PdfActivity pdf = Robolectric.buildActivity(PdfActivity.class, open).setup().get();
        assertEquals("listed.pdf", ((TextView) pdf.findViewById(R.id.PdfFileName)).getText().toString());
        // The title ends with the page counter, "1 / 1" for this one-page PDF.
        assertTrue(pdf.getTitle().toString().endsWith("1 / 1"));

        pdf.findViewById(R.id.ShareOnAll).performClick();
        Intent share = shadowOf(pdf).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("listed.pdf"));
        pdf.findViewById(R.id.ShareOnWhatsapp).performClick();
        // With WhatsApp not installed, a dialog says so instead of starting a share.
        assertEquals("Whatsapp is not install in your device.", Flow.answer(AlertDialog.BUTTON_POSITIVE));
    }

    @Test
    public void homeRatingAndAbout() {
        Details5 d5 = Flow.details5(1, "home.pdf").get();
        d5.findViewById(R.id.HomeButton).performClick();
        Intent home = shadowOf(d5).getNextStartedActivity();
        assertEquals(FileName.class.getName(), home.getComponent().getClassName());
        // Home restarts at FileName with exactly these two flags, which clear the existing task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());

        d5.findViewById(R.id.AboutUsButton).performClick();
        assertEquals(InformationActivity.class.getName(), shadowOf(d5).getNextStartedActivity().getComponent().getClassName());
        shadowOf(d5).clickMenuItem(R.id.about);
        assertEquals(InformationActivity.class.getName(), shadowOf(d5).getNextStartedActivity().getComponent().getClassName());
        Robolectric.buildActivity(InformationActivity.class).setup();

        Flow.addItems(d5);
        d5 = Robolectric.buildActivity(Details5.class, Flow.order(1, "home.pdf")).setup().get();
        generate(d5, AlertDialog.BUTTON_POSITIVE);
        // Saves twice before pressing back, after which back shows the rating dialog.
        generate(d5, AlertDialog.BUTTON_POSITIVE);
        d5.onBackPressed();
        android.app.Dialog rating = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(rating.findViewById(R.id.bawesome));
        // Choosing "later" on the rating dialog finishes the screen.
        rating.findViewById(R.id.blater).performClick();
        assertTrue(d5.isFinishing());
    }
}
