/*
 * Runs a flight-booking flow as a series of fragments swapped into one container: departure flight
 * choice, an optional return flight choice, a reservation made through the presenter, passenger
 * details, a booking summary and finally the booking result. The service, request and availability
 * come from the intent extras. The chosen flights and the reservation are kept in fields that
 * later fragments are built from, and only those three are saved across recreation. The presenter
 * is created in onCreate and stores itself through setPresenter, and its reservation outcomes come
 * back through the view callbacks that either advance the flow or show an error. Both
 * session-expiry callbacks flag the token as expired and open the lock screen once the info dialog
 * is dismissed.
 */
package com.nornerix.microbanking.airlinesNew;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.airlinesNew.bookingResponse.BookingResponseFragment;
import com.nornerix.microbanking.airlinesNew.bookingSummary.BookingSummaryFragment;
import com.nornerix.microbanking.airlinesNew.flightSelection.FlightSelectionFragment;
import com.nornerix.microbanking.airlinesNew.passengerDetail.PassengerDetailFragment;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.ServiceDetail;
import com.nornerix.microbanking.model.airlines.AirlineTickeIssueResponse;
import com.nornerix.microbanking.model.airlines.Flight;
import com.nornerix.microbanking.model.airlines.FlightAvailability;
import com.nornerix.microbanking.model.airlines.FlightAvailabilityRequest;
import com.nornerix.microbanking.model.airlines.PassengerDetail;
import com.nornerix.microbanking.model.airlines.ReservedFlightDetail;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.utilities.Utility;

import java.util.List;

import org.parceler.Parcels;

public class AirlinesActivity extends BaseActivity implements FlightSelectionFragment.FlightSelectionInteraction,
        PassengerDetailFragment.OnPassengerDetailAdd, AirlinesActivityContract.View, BookingSummaryFragment.OnFlightBookListener {

    Toolbar toolbar;
    FrameLayout flContent;
    private AirlinesActivityContract.Presenter presenter;
    private Flight departure;
    private Flight arrival;
    private FlightAvailabilityRequest flightRequest;
    public static final String FLIGHT_REQUEST = "flightRequest";
    private ReservedFlightDetail reservedFlightDetail;
    private PassengerDetail passengerDetail;
    private ServiceDetail paymentService;
    public static final String SERVICE = "service";
    public static final String FLIGHT_AVAILABILITY = "flightAvailability";
    private FlightAvailability flightAvailability;
    private ProgressDialog progressDialog;
    private static final String DEPARTURE = "departure";
    private static final String ARRIVAL = "arrival";
    private static final String RESERVATION = "reservation";
    List<Flight> unsortedflight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airlines);
        flContent = findViewById(R.id.flContent);
        toolbar = findViewById(R.id.toolbar);

        //initialize daos
        DaoSession daoSession = ((MoboScanApplication) getApplication()).getDaoSession();
        // The result is not kept because the presenter's constructor calls setPresenter, which
        // fills the presenter field; the two presenter calls below depend on that having happened.
        new AirlinesActivityPresenter(this, this, daoSession);
        presenter.initToolbar();
        presenter.initViews();

        // The request and availability are handed to every flight-selection fragment. The payment
        // service is used for the reservation and for the result screen.
        Bundle flightData = this.getIntent().getExtras();
        if (flightData != null) {
            paymentService = Parcels.unwrap(flightData.getParcelable(SERVICE));
            flightRequest = Parcels.unwrap(flightData.getParcelable(FLIGHT_REQUEST));
            flightAvailability = Parcels.unwrap(flightData.getParcelable(FLIGHT_AVAILABILITY));

        }
        // The first fragment is not added to the back stack, so pressing back from it leaves the
        // activity instead of showing an empty container. A recreated activity keeps its restored
        // fragment and the choices saved in onSaveInstanceState.
        if (savedInstanceState == null) {
            replaceContent(flContent.getId(), FlightSelectionFragment.getDepartureInstance(flightRequest,flightAvailability), false);
        } else {
            // Only the choices made during the flow are restored here; the service, request and
            // availability are read again from the intent extras above on every creation.
            departure = Parcels.unwrap(savedInstanceState.getParcelable(DEPARTURE));
            arrival = Parcels.unwrap(savedInstanceState.getParcelable(ARRIVAL));
            reservedFlightDetail = Parcels.unwrap(savedInstanceState.getParcelable(RESERVATION));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The intent-derived values are not saved, since onCreate re-reads them from the extras on
        // recreation.
        outState.putParcelable(DEPARTURE, Parcels.wrap(departure));
        outState.putParcelable(ARRIVAL, Parcels.wrap(arrival));
        outState.putParcelable(RESERVATION, Parcels.wrap(reservedFlightDetail));
    }
    @Override
    public void setTitle(CharSequence title) {
        // The toolbar is installed as the support action bar in initToolbar, so titles are sent to
        // it directly.
        toolbar.setTitle(title);
    }

    @Override
    public void onDepartureFlightSelected(Flight flight) {
        // Stored before branching because reserveFlights reads it. On the one-way path, arrival is
        // left untouched, so on a fresh start it is still null when the reservation is requested.
        departure = flight;
        // "O" is a one-way trip, so no return flight has to be chosen
        if (flightRequest.getFlightType().equals("O")) {
            reserveFlights();
        } else {
            // Added to the back stack so that back returns to the departure list.
            replaceContent(flContent.getId(), FlightSelectionFragment.getReturnInstance(flightRequest, flightAvailability), true);

        }

    }


    private void reserveFlights() {
        // The presenter shows progress and reports back through onFlightReservationSuccess,
        // onFlightReservationFailed, onLoginRequired or showBalanceNotEnough.
        presenter.reserveFlight(paymentService, departure, arrival);
    }

    @Override
    public void onReturnFlightSelected(Flight flight) {
        // On a round trip, the reservation is requested only once both flights have been chosen.
        arrival = flight;
        reserveFlights();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up behaves like back: it pops one fragment from the back stack, or leaves the
            // activity from the first fragment, which was never added to the stack.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onAddPassengerDetail(PassengerDetail passengerDetail) {
        this.passengerDetail = passengerDetail;
        // The summary is built from everything gathered so far, including the reservation stored
        // in onFlightReservationSuccess.
        replaceContent(flContent.getId(), BookingSummaryFragment.confirmBookingInstance(flightRequest, this.passengerDetail,
                departure, arrival, reservedFlightDetail), true);
    }

    @Override
    public void setPresenter(AirlinesActivityContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initToolbar() {
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(true);
        }
    }

    @Override
    public void initViews() {

    }

    @Override
    public void accessTokenFailed(boolean showLockScreen) {
        // The expired flag is written at once, before the dialog is shown, while the lock screen
        // opens only after the dialog is dismissed.
        new TmkSharedPreferences(this).setTokenExpired(true);
        MaterialDialog materialDialog = Utility.showInfoDialog(this, "Session Expired", "Your session has expired. Please login again to continue.");
        materialDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                AirlinesActivity.this.showLockScreen(getClass().getSimpleName());
            }
        });
    }

    @Override
    public void clearFields() {

    }

    @Override
    public void showProgress(String title, String msg) {
        // A dialog shown earlier is dismissed before the field is overwritten with a new one.
        hideProgress();
        // A new dialog is created for each call, with the title and message supplied by the
        // presenter.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(title);
        progressDialog.setMessage(msg);
        progressDialog.show();

    }

    @Override
    public void showErrorMsg(String title, String errorMessage) {
        Utility.showInfoDialog(this, title, errorMessage);
    }

    @Override
    public void showSuccessSms(String msg) {

    }

    @Override
    public void hideProgress() {
        // The null check covers a call made before any progress was shown. After dismissal the
        // field still holds the old dialog.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before destruction so that its window does not outlive the
        // activity.
        hideProgress();
        super.onDestroy();
    }

    @Override
    public void onFlightReservationFailed(String errorMessage) {
        showErrorMsg("Error", errorMessage);
    }

    @Override
    public void onFlightReservationSuccess(ReservedFlightDetail reservedFlightDetail) {
        // Kept for the booking summary. The passenger fragment itself receives only the request.
        this.reservedFlightDetail = reservedFlightDetail;
        // The passenger step is reached only after a successful reservation; a failure stays on
        // the current flight list and shows an error dialog.
        replaceContent(flContent.getId(), PassengerDetailFragment.getNewInstance(flightRequest), true);

    }

    @Override
    public void onLoginRequired() {
        new TmkSharedPreferences(this).setTokenExpired(true);
        MaterialDialog materialDialog = Utility.showInfoDialog(AirlinesActivity.this, "Session Expired", "Your session has expired. Please login again to continue.");
        materialDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                AirlinesActivity.this.showLockScreen(getClass().getSimpleName());
            }
        });
    }

    @Override
    public void showBalanceNotEnough() {

    }

    /**
     * Returns the service unwrapped from the intent extras; it stays null when the activity was
     * started without extras.
     */
    public ServiceDetail getPaymentService() {
        return paymentService;
    }


    @Override
    public void onFlightBookingComplete(AirlineTickeIssueResponse response) {
        // The result screen gets the payment service together with the ticket-issue response.
        replaceContent(flContent.getId(), BookingResponseFragment.getNewInstance(paymentService, response), true);
    }

    /**
     * The fragment's simple class name is used both as its tag and as its back-stack entry name.
     * replace removes whatever fragment is currently in the container, and commit schedules the
     * change instead of applying it at once.
     */
    protected void replaceContent(int containerID, Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().
                replace(containerID, fragment, fragment.getClass().getSimpleName());
        if (addToBackStack) {
            transaction.addToBackStack(fragment.getClass().getSimpleName());
        }
        transaction.commit();
    }
}
