/*
 * Robolectric tests of sending and tracking remittances, each run after logging in with the test
 * token. The send test fills the form, picks a city through the picker's search and result intent,
 * and reads the confirmation from the latest dialog. The track test first sends a remittance
 * straight through the app's Retrofit NetworkService, so that a known identifier exists, then
 * looks it up on the track screen. Refusals (wrong mPin, unknown identifier) are expected as
 * dialog text.
 */
package com.nornerix.microbanking.remittances;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.TestSupport;
import com.nornerix.microbanking.network.NetworkService;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.remittances.remittance_flavour.RemittanceFlavorsActivity;
import com.nornerix.microbanking.remittances.selectCity.SelectCityActivity;
import com.nornerix.microbanking.remittances.send_money.SendRemitMoneyActivity;
import com.nornerix.microbanking.remittances.send_money.model.SendMoneyRequestParam;
import com.nornerix.microbanking.remittances.send_money.model.paymentModel.SendRemitPayDetails;
import com.nornerix.microbanking.remittances.trackMoney.TrackMoneyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SendAndTrackMoneyTest {

    @Before
    public void login() throws Exception {
        TestSupport.login(TestSupport.TOKEN);
    }

    /**
     * Text of the most recently shown dialog, or an empty string before any exists, so waitFor
     * conditions can poll it without null checks.
     */
    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? "" : TestSupport.text(dialog.getWindow().getDecorView());
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void sendMoneyWithCitySearchedAndPicked() throws Exception {
        SendRemitMoneyActivity send = Robolectric.buildActivity(SendRemitMoneyActivity.class).setup().get();
        type(send, R.id.etReceiverName, "Ram Thapa");
        type(send, R.id.etReceiverMobile, "9841000002");
        type(send, R.id.etAmount, "5000");
        type(send, R.id.etMpin, "1234");
        // Clicking the city field starts the picker for a result; the next line captures that
        // intent together with its request code.
        send.findViewById(R.id.etSenderCity).performClick();

        ShadowActivity.IntentForResult pick = shadowOf(send).getNextStartedActivityForResult();
        SelectCityActivity city = Robolectric.buildActivity(SelectCityActivity.class, pick.intent).setup().get();
        RecyclerView list = city.findViewById(R.id.recyclerSelectCity);
        // Waits for the full list of seven cities before searching, so the filter runs over loaded
        // data.
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 7);
        ((SearchView) city.findViewById(R.id.search)).setQuery("kat", false);
        // The query kat is expected to leave two cities, position 0 picked below and position 1
        // read here. The wait also needs position 1 bound, because its view holder can lag behind
        // the count.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Katari\n", TestSupport.text(list.findViewHolderForAdapterPosition(1).itemView));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(city.isFinishing());
        Intent picked = shadowOf(city).getResultIntent();
        // The chosen city comes back as a JSON string in the cities extra.
        assertEquals("{\"name\":\"Kathmandu\"}", picked.getStringExtra("cities"));

        // Hands the picker's result back under the original request, as onActivityResult would
        // receive it.
        shadowOf(send).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        send.findViewById(R.id.btnSend).performClick();
        TestSupport.waitFor(() -> dialogText().contains("Transaction ID"));
        // (?s) lets .* span newlines. The identifier must be RM followed by digits and the PIN
        // exactly eight digits, while amount and location must echo the form: 5000 and the city
        // picked above.
        assertTrue(dialogText(), dialogText().matches("(?s).*Transaction ID: RM\\d+\nPIN: \\d{8}\nPayout Amount: 5000\nPayout Location: Kathmandu\n.*"));
    }

    @Test
    public void emptyAmountIsRefusedAndWrongMpinShowsServerMessage() throws Exception {
        SendRemitMoneyActivity send = Robolectric.buildActivity(SendRemitMoneyActivity.class).setup().get();
        type(send, R.id.etReceiverName, "Ram Thapa");
        type(send, R.id.etReceiverMobile, "9841000002");
        // The city is typed directly instead of picked, and the amount is left empty on purpose.
        type(send, R.id.etSenderCity, "Lalitpur");
        // This mPin is expected to be refused by the server once the amount passes the local
        // check.
        type(send, R.id.etMpin, "0000");
        send.findViewById(R.id.btnSend).performClick();
        // Running the main looper's pending work before asserting shows that the empty amount is
        // caught locally: a field error appears and no dialog is shown.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Amount is required", ((EditText) send.findViewById(R.id.etAmount)).getError().toString());
        assertNull(ShadowDialog.getLatestDialog());

        type(send, R.id.etAmount, "500");
        send.findViewById(R.id.btnSend).performClick();
        TestSupport.waitFor(() -> dialogText().contains("Invalid mPin"));
    }

    @Test
    public void bothPaymentTypesOpenTheSendScreen() {
        RemittanceFlavorsActivity flavors = Robolectric.buildActivity(RemittanceFlavorsActivity.class).setup().get();
        // Both payment-type buttons must lead to the same send screen.
        for (int button : new int[]{R.id.btnBankDeposit, R.id.btnDifferentRemit}) {
            flavors.findViewById(button).performClick();
            assertEquals(SendRemitMoneyActivity.class.getName(), shadowOf(flavors).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void trackSentRemittanceAndUnknownIdentifier() throws Exception {
        // Calls the send endpoint directly with the bearer token and mPin 1234. Its details give
        // the identifier and PIN that the track screen must show later.
        SendRemitPayDetails sent = NetworkUtil.getInstance().getRetrofit().create(NetworkService.class)
                .postRemitPay("Bearer " + TestSupport.TOKEN, new SendMoneyRequestParam("Hari Rai", "9841000003", "2500", "Pokhara"), "1234")
                .execute().body().getDetails();
        TrackMoneyActivity track = Robolectric.buildActivity(TrackMoneyActivity.class).setup().get();
        // The first click with an empty field checks the required-field error.
        track.findViewById(R.id.btnTrack).performClick();
        assertEquals("Transaction Identifier is required", ((EditText) track.findViewById(R.id.etTransactionId)).getError().toString());
        type(track, R.id.etTransactionId, sent.getTransactionIdentifier());
        track.findViewById(R.id.btnTrack).performClick();
        TextView result = track.findViewById(R.id.tvTrackResult);
        TestSupport.waitFor(() -> result.getText().length() > 0);
        // The status line, a summary of amount, receiver and mobile, and the PIN from the earlier
        // send, joined by newlines.
        assertEquals("Status: UNPAID\nNPR 2500 for Hari Rai (9841000003) is ready for payout\nPIN: " + sent.getPinNo(), result.getText().toString());

        // RM0 is an identifier never issued, so the server's refusal must appear in a dialog.
        type(track, R.id.etTransactionId, "RM0");
        track.findViewById(R.id.btnTrack).performClick();
        TestSupport.waitFor(() -> dialogText().contains("No remittance found with transaction identifier RM0"));
    }
}
