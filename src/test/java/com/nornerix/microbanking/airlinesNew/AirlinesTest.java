/*
 * Robolectric tests that drive AirlinesActivity's booking flow against the server that
 * TestSupport.login starts. start fills the intent with a service, a flight request and canned
 * availability of two outbound flights and one return flight, keeping the controller for
 * recreation. Each step clicks a list row or a button, then waits until the next tagged fragment
 * is resumed, since fragment changes and server answers arrive later on the main looper. The cases
 * cover a round trip with a repeated confirmation, one-way validation, recreation mid-flow and an
 * offline reservation.
 */
package com.nornerix.microbanking.airlinesNew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.TestSupport;
import com.nornerix.microbanking.model.ServiceDetail;
import com.nornerix.microbanking.model.airlines.Flight;
import com.nornerix.microbanking.model.airlines.FlightAvailability;
import com.nornerix.microbanking.model.airlines.FlightAvailabilityRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AirlinesTest {
    /**
     * Set by start so a test can recreate the same activity later.
     */
    private ActivityController<AirlinesActivity> controller;

    /**
     * Each Flight takes adult fare, child fare and per-passenger tax, then currency and a
     * refundable flag, as the assertions bear out: the second outbound row shows 4200 + 500 = 4700
     * and its false flag reads "Non Refundable".
     */
    private AirlinesActivity start(String flightType, int adults, int children) throws Exception {
        TestSupport.login(TestSupport.TOKEN);
        FlightAvailability availability = new FlightAvailability(
                Arrays.asList(new Flight("O1", "Himal Air", "HA 101", "07:00", "07:25", 4000, 2000, 500, "NPR", true),
                        new Flight("O2", "Sky Nepal", "SN 201", "09:30", "09:55", 4200, 2100, 500, "NPR", false)),
                Arrays.asList(new Flight("I1", "Himal Air", "HA 102", "16:00", "16:25", 3900, 1950, 500, "NPR", true)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AirlinesActivity.class)
                .putExtra(AirlinesActivity.SERVICE, Parcels.wrap(new ServiceDetail(7L, "Airline Tickets", false)))
                .putExtra(AirlinesActivity.FLIGHT_REQUEST, Parcels.wrap(new FlightAvailabilityRequest(flightType, "KTM", "PKR",
                        "2026-12-20", "2026-12-24", adults, children)))
                .putExtra(AirlinesActivity.FLIGHT_AVAILABILITY, Parcels.wrap(availability));
        controller = Robolectric.buildActivity(AirlinesActivity.class, intent);
        return controller.setup().get();
    }

    /**
     * Idles pending posts, then measures and lays out the list at 480 by 800 so view holders
     * exist; a position outside that area has no holder and fails here.
     */
    private static View row(AirlinesActivity activity, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recyclerViewFlights);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Waits until the tagged fragment is added and resumed, failing once TestSupport.waitFor's 500
     * rounds run out.
     */
    private static void waitForFragment(AirlinesActivity activity, String tag) throws Exception {
        TestSupport.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null
                && activity.getSupportFragmentManager().findFragmentByTag(tag).isResumed());
    }

    private static String text(AirlinesActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void roundTripForTwoAdultsAndOneChildIsBookedAndTicketedOnce() throws Exception {
        AirlinesActivity activity = start("R", 2, 1);
        // Position 1 is the second outbound flight, listed at adult fare plus tax.
        View departure = row(activity, 1);
        assertTrue(TestSupport.text(departure).contains("Sky Nepal SN 201\n09:30 - 09:55\nNPR 4700.00\nNon Refundable"));
        // Expanding the breakdown adds the child fare line to the same row.
        departure.findViewById(R.id.textViewPriceBreakDown).performClick();
        assertTrue(TestSupport.text(departure).contains("Child fare: NPR 2100.00"));
        departure.findViewById(R.id.imageButtonNext).performClick();

        waitForFragment(activity, "FlightSelectionFragment");
        // The return step shows the reversed route and the return date in the toolbar.
        assertTrue(TestSupport.text(activity.findViewById(R.id.toolbar)).contains("Return: PKR - KTM, 2026-12-24"));
        row(activity, 0).findViewById(R.id.imageButtonNext).performClick();

        waitForFragment(activity, "PassengerDetailFragment");
        LinearLayout names = activity.findViewById(R.id.layoutPassengers);
        // One name field per passenger: two adults plus one child.
        assertEquals(3, names.getChildCount());
        for (int i = 0; i < 3; i++) ((EditText) names.getChildAt(i)).setText("Passenger " + i);
        ((EditText) activity.findViewById(R.id.etContactMobile)).setText("9841000001");
        ((EditText) activity.findViewById(R.id.etContactEmail)).setText("sita@example.com");
        activity.findViewById(R.id.btnNext).performClick();

        waitForFragment(activity, "BookingSummaryFragment");
        String flights = text(activity, R.id.tvFlights);
        // Skips "PNR: " (five characters) and keeps the six-character code for later comparison.
        String pnr = flights.substring(5, 11);
        assertTrue(flights.contains("Departure: Sky Nepal SN 201") && flights.contains("Return: Himal Air HA 102"));
        // The name fields fill adults first, then children, in order.
        assertTrue(text(activity, R.id.tvPassengers).contains("Adults: Passenger 0, Passenger 1\nChildren: Passenger 2"));
        // 4200 x 2 + 2100 + 3900 x 2 + 1950 + 500 tax x 3 passengers x 2 flights
        assertEquals("Total: NPR 23250.00", text(activity, R.id.tvTotal));
        activity.findViewById(R.id.btnConfirm).performClick();

        waitForFragment(activity, "BookingResponseFragment");
        assertEquals("PNR: " + pnr, text(activity, R.id.tvPnr));
        String[] tickets = text(activity, R.id.tvTickets).substring("Tickets: ".length()).split(", ");
        assertEquals(3, tickets.length);
        for (String ticket : tickets) assertTrue(ticket.matches("\\d{13}"));
        // The amount repeats the summary total without the currency.
        assertEquals("Amount: 23250.00", text(activity, R.id.tvAmount));

        // Confirming again from the summary must be refused with a message naming the same PNR.
        activity.onBackPressed();
        waitForFragment(activity, "BookingSummaryFragment");
        activity.findViewById(R.id.btnConfirm).performClick();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && TestSupport.text(ShadowDialog.getLatestDialog()
                .getWindow().getDecorView()).contains("Tickets are already issued for PNR " + pnr));
    }

    @Test
    public void oneWaySkipsTheReturnListAndAnEmptyNameIsRefused() throws Exception {
        AirlinesActivity activity = start("O", 1, 0);
        row(activity, 0).findViewById(R.id.imageButtonNext).performClick();

        waitForFragment(activity, "PassengerDetailFragment");
        // A single back-stack entry shows no return-flight step was pushed for a one-way trip.
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
        ((EditText) activity.findViewById(R.id.etContactMobile)).setText("9841000001");
        ((EditText) activity.findViewById(R.id.etContactEmail)).setText("sita@example.com");
        activity.findViewById(R.id.btnNext).performClick();
        // Name validation needs no server answer, so one idle is enough.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(TestSupport.text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Please enter Adult 1 full name"));
        // The refusal leaves the passenger step in place.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("PassengerDetailFragment").isResumed());
    }

    @Test
    public void recreatedMidwayKeepsPassengerStepAndReservation() throws Exception {
        start("O", 1, 0);
        // start's return value is not kept here, so the activity is read from the controller.
        row(controller.get(), 0).findViewById(R.id.imageButtonNext).performClick();
        waitForFragment(controller.get(), "PassengerDetailFragment");

        // recreate destroys the old instance; only the returned activity is used afterwards.
        AirlinesActivity activity = controller.recreate().get();
        waitForFragment(activity, "PassengerDetailFragment");
        ((EditText) ((LinearLayout) activity.findViewById(R.id.layoutPassengers)).getChildAt(0)).setText("Sita Rai");
        ((EditText) activity.findViewById(R.id.etContactMobile)).setText("9841000001");
        ((EditText) activity.findViewById(R.id.etContactEmail)).setText("sita@example.com");
        activity.findViewById(R.id.btnNext).performClick();

        waitForFragment(activity, "BookingSummaryFragment");
        // A PNR with hold text after recreation shows the reservation was kept, and the departure
        // is the first outbound flight.
        assertTrue(text(activity, R.id.tvFlights).matches("PNR: \\S+ \\(hold until .+\\)\nDeparture: Himal Air HA 101.*"));
    }

    @Test
    public void offlineReservationHidesProgressAndShowsMessage() throws Exception {
        AirlinesActivity activity = start("O", 1, 0);
        // With no active network Utility.isNetworkConnected returns false, so the reservation's
        // connectivity check fails.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        row(activity, 0).findViewById(R.id.imageButtonNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Any ProgressDialog shown for the reservation must have been closed again.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertTrue(!(dialog instanceof ProgressDialog) || !dialog.isShowing());
        }
        assertTrue(TestSupport.text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Please check you internet and try again."));
    }
}
