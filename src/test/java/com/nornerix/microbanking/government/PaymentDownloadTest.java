/*
 * Robolectric tests of the two payment-confirmation screens, Blue Book and CIT. Each screen is
 * built from an intent that carries a payment parsed by Gson, and then its download button is
 * clicked. The tests wait for one of three outcomes: a dialog naming the saved PDF, a server
 * message in the window, or the screen finishing back to the main activity. setUp logs in with the
 * test token and grants camera and storage permissions before every test.
 */
package com.nornerix.microbanking.government;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.TestSupport;
import com.nornerix.microbanking.government.BlueBook.DownloadPaymentDetailActivity;
import com.nornerix.microbanking.government.BlueBook.Model.VehiclePaymentResponse;
import com.nornerix.microbanking.government.CIT.CitPaymentDetailsActivity;
import com.nornerix.microbanking.government.CIT.model.CITPaymentResponse;
import com.nornerix.microbanking.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class PaymentDownloadTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.login(TestSupport.TOKEN);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Builds the Blue Book screen. The tests use session VS-7781 for a payment the server knows
     * and VS-0000 for one it refuses. The payment's message and transaction identifier are checked
     * against the screen and the PDF.
     */
    private static Activity blueBook(String sessionId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadPaymentDetailActivity.class)
                .putExtra("session_id", sessionId)
                .putExtra("paymentVehicle", new Gson().fromJson(
                        "{details:{message:'Payment of Rs 4500.00 successful',transactionIdentifier:'BB20261201001'}}", VehiclePaymentResponse.class));
        return Robolectric.buildActivity(DownloadPaymentDetailActivity.class, intent).setup().get();
    }

    /**
     * Builds the CIT screen from a map of receipt fields and an amount. With a null id the
     * citPayment extra is left out entirely, which is the case
     * citWithoutPaymentShowsErrorOnDownload relies on.
     */
    private static Activity cit(String transactionId) {
        HashMap<String, String> data = new HashMap<>();
        data.put("fromDate", "2026-01-01");
        data.put("toDate", "2026-06-30");
        data.put("schemeNumber", "SCH-3321");
        data.put("remarks", "Half-yearly contribution");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CitPaymentDetailsActivity.class)
                .putExtra("data", data)
                .putExtra("amount", "2500.00");
        if (transactionId != null) {
            // The id is spliced into a JSON literal, so it must not contain a single quote.
            intent.putExtra("citPayment", new Gson().fromJson("{transactionIdentifier:'" + transactionId + "'}", CITPaymentResponse.class));
        }
        return Robolectric.buildActivity(CitPaymentDetailsActivity.class, intent).setup().get();
    }

    /** Download, wait for the dialog to say where the PDF went, check its text, then Finish. */
    private static void downloadAndFinish(Activity activity, String tranId, String amount) throws Exception {
        activity.findViewById(R.id.btnDownload).performClick();
        // Expected location: the root of the app's external files directory (null type), with the
        // transaction id as the file name; for example CIT20261205007 gives CIT20261205007.pdf.
        File file = new File(activity.getExternalFilesDir(null), tranId + ".pdf");
        // dialogText is re-read on each poll and returns an empty string until a dialog exists, so
        // the wait cannot fail on null.
        TestSupport.waitFor(() -> dialogText().contains("Saved to " + file.getPath()));
        // ISO-8859-1 maps each byte to exactly one char, so the binary PDF reads back without
        // replacement characters and the id and amount can be searched as plain text.
        String pdf = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF-") && pdf.contains(tranId) && pdf.contains(amount));

        activity.findViewById(R.id.btnFinish).performClick();
        // Finish must both start the main activity and finish this screen.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /**
     * Text of the most recently shown dialog, or an empty string before any dialog appears.
     */
    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? "" : TestSupport.text(dialog.getWindow().getDecorView());
    }

    /**
     * Used for failures: clicks download, then polls the activity's own window text, not a dialog,
     * until the message appears.
     */
    private static void downloadShows(Activity activity, String message) throws Exception {
        activity.findViewById(R.id.btnDownload).performClick();
        TestSupport.waitFor(() -> TestSupport.text(activity.getWindow().getDecorView()).contains(message));
    }

    @Test
    public void blueBookShowsMessageAndDownloadsInvoice() throws Exception {
        Activity activity = blueBook("VS-7781");
        assertEquals("Payment of Rs 4500.00 successful", ((TextView) activity.findViewById(R.id.message)).getText().toString());
        downloadAndFinish(activity, "BB20261201001", "4500.00");
    }

    @Test
    public void blueBookUnknownSessionShowsServerMessage() throws Exception {
        downloadShows(blueBook("VS-0000"), "No vehicle payment found for session VS-0000");
    }

    @Test
    public void citShowsReceiptAndDownloadsIt() throws Exception {
        Activity activity = cit("CIT20261205007");
        String shown = TestSupport.text(activity.findViewById(android.R.id.content));
        // Every receipt field from the intent, plus the transaction id, must appear somewhere in
        // the content view; the value doubles as the assertion message, so a failure names the
        // missing one.
        for (String value : new String[]{"CIT20261205007", "2026-01-01", "2026-06-30", "SCH-3321", "2500.00", "Half-yearly contribution"}) {
            assertTrue(value, shown.contains(value));
        }
        downloadAndFinish(activity, "CIT20261205007", "2500.00");
    }

    @Test
    public void citUnknownTransactionShowsServerMessage() throws Exception {
        downloadShows(cit("CIT0000"), "No CIT payment found with transaction id CIT0000");
    }

    @Test
    public void citWithoutPaymentShowsErrorOnDownload() throws Exception {
        // With no payment extra, the screen itself reports the failure on download.
        downloadShows(cit(null), "Sorry , Unable to download the pdf");
    }

    @Test
    public void rejectedTokenReturnsToMainFromBothScreens() throws Exception {
        ((MoboScanApplication) RuntimeEnvironment.getApplication()).getDaoSession().getTokenResponseDao().deleteAll();
        TestSupport.login("expired-token");
        for (Activity activity : new Activity[]{blueBook("VS-7781"), cit("CIT20261205007")}) {
            activity.findViewById(R.id.btnDownload).performClick();
            // A rejected token must make each screen finish on its own and start the main
            // activity; both screens are checked in turn.
            TestSupport.waitFor(activity::isFinishing);
            assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
