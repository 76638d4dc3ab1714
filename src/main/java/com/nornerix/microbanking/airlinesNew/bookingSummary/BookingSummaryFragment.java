/*
 * Built by confirmBookingInstance from the search request, the passengers, the departure flight,
 * an optional return flight and the reservation, all wrapped with Parceler. onCreateView writes
 * the PNR with its hold limit, each flight, the passengers and a computed total. The Confirm
 * button shows a progress dialog and starts issueTicket with this fragment as the listener. Each
 * ticket callback first hides the progress, then sends the user to login, shows the error, or
 * passes the issued ticket to the host activity.
 */
package com.nornerix.microbanking.airlinesNew.bookingSummary;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.airlinesNew.AirlinesActivity;
import com.nornerix.microbanking.airlinesNew.AirlinesActivityModel;
import com.nornerix.microbanking.model.airlines.AirlineTickeIssueResponse;
import com.nornerix.microbanking.model.airlines.Flight;
import com.nornerix.microbanking.model.airlines.FlightAvailabilityRequest;
import com.nornerix.microbanking.model.airlines.PassengerDetail;
import com.nornerix.microbanking.model.airlines.ReservedFlightDetail;

import org.parceler.Parcels;

/**
 * Shows the chosen flights, the passengers and the total fare; Confirm issues the tickets for the
 * reservation's PNR and hands the answer to the activity.
 */
public class BookingSummaryFragment extends Fragment implements AirlinesActivityModel.TicketIssueListener {
    /**
     * Argument keys written by confirmBookingInstance and read back in onCreateView.
     */
    private static final String REQUEST = "request";
    private static final String PASSENGERS = "passengers";
    private static final String DEPARTURE = "departure";
    private static final String ARRIVAL = "arrival";
    private static final String RESERVATION = "reservation";

    private OnFlightBookListener listener;
    private AirlinesActivity activity;

    public interface OnFlightBookListener {
        void onFlightBookingComplete(AirlineTickeIssueResponse response);
    }

    public static BookingSummaryFragment confirmBookingInstance(FlightAvailabilityRequest request, PassengerDetail passengerDetail,
                                                                Flight departure, Flight arrival, ReservedFlightDetail reservedFlightDetail) {
        Bundle args = new Bundle();
        args.putParcelable(REQUEST, Parcels.wrap(request));
        args.putParcelable(PASSENGERS, Parcels.wrap(passengerDetail));
        args.putParcelable(DEPARTURE, Parcels.wrap(departure));
        args.putParcelable(ARRIVAL, Parcels.wrap(arrival));
        args.putParcelable(RESERVATION, Parcels.wrap(reservedFlightDetail));
        BookingSummaryFragment fragment = new BookingSummaryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both fields point at the same host, which must be an AirlinesActivity implementing
     * OnFlightBookListener; otherwise the casts throw ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (OnFlightBookListener) context;
        activity = (AirlinesActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_booking_summary, container, false);
        FlightAvailabilityRequest request = Parcels.unwrap(getArguments().getParcelable(REQUEST));
        final PassengerDetail passengerDetail = Parcels.unwrap(getArguments().getParcelable(PASSENGERS));
        Flight departure = Parcels.unwrap(getArguments().getParcelable(DEPARTURE));
        Flight arrival = Parcels.unwrap(getArguments().getParcelable(ARRIVAL));
        final ReservedFlightDetail reservedFlightDetail = Parcels.unwrap(getArguments().getParcelable(RESERVATION));

        String flights = "PNR: " + reservedFlightDetail.getPnr() + " (hold until " + reservedFlightDetail.getTimeLimit() + ")"
                + "\nDeparture: " + describe(departure);
        // Example: adultFare 4000, childFare 3000 and tax 1000 with 2 adults and 1 child give 8000
        // + 3000 + 3 × 1000 = 14000 per flight.
        double total = fare(departure, request);
        // A null arrival means a one-way trip: no return line and no second fare.
        if (arrival != null) {
            flights += "\nReturn: " + describe(arrival);
            // The return fare uses the same passenger counts, and the total is printed in the
            // departure flight's currency.
            total += fare(arrival, request);
        }
        ((TextView) view.findViewById(R.id.tvFlights)).setText(flights);
        ((TextView) view.findViewById(R.id.tvPassengers)).setText("Adults: " + TextUtils.join(", ", passengerDetail.getAdults())
                + "\nChildren: " + TextUtils.join(", ", passengerDetail.getChildren())
                + "\nContact: " + passengerDetail.getMobile() + ", " + passengerDetail.getEmail());
        ((TextView) view.findViewById(R.id.tvTotal)).setText("Total: " + departure.getCurrency() + " " + String.format("%.2f", total));
        view.findViewById(R.id.btnConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress stays up until one of the TicketIssueListener callbacks below hides
                // it.
                activity.showProgress("Please wait", getString(R.string.loading));
                // A new model is made per tap; it reads the token through the application's shared
                // DAO session.
                new AirlinesActivityModel(MoboScanApplication.getInstance().getDaoSession())
                        .issueTicket(reservedFlightDetail.getPnr(), passengerDetail, BookingSummaryFragment.this);
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set again on each resume, since the other screens in the flow set their
        // own.
        getActivity().setTitle("Booking Summary");
    }

    /**
     * Same format as the flight list row: airline, flight number and time window.
     */
    private static String describe(Flight flight) {
        return flight.getAirlineName() + " " + flight.getFlightNo() + ", " + flight.getDepartureTime() + " - " + flight.getArrivalTime();
    }

    /** Adult fare per adult, child fare per child and tax per passenger. */
    private static double fare(Flight flight, FlightAvailabilityRequest request) {
        return flight.getAdultFare() * request.getAdult() + flight.getChildFare() * request.getChild()
                + flight.getTax() * (request.getAdult() + request.getChild());
    }

    @Override
    public void onLoginRequired() {
        activity.hideProgress();
        // Leaves the login handling to the host activity.
        activity.onLoginRequired();
    }

    @Override
    public void onTicketIssued(AirlineTickeIssueResponse response) {
        activity.hideProgress();
        // Hands the issued ticket response to the host through OnFlightBookListener.
        listener.onFlightBookingComplete(response);
    }

    @Override
    public void onTicketIssueFailed(String errorMessage) {
        activity.hideProgress();
        // The message may be "error" or null, as produced by AirlinesActivityModel.
        activity.showErrorMsg("Error", errorMessage);
    }
}
