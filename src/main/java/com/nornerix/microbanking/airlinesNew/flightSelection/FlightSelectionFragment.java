/*
 * One fragment serves both legs: the two factories differ only in the isReturn flag stored in the
 * arguments. onCreateView unpacks the request and the availability and fills a vertical list with
 * the inbound or outbound flights. This fragment receives the adapter's selection and forwards it
 * to the host as a departure or a return choice. The title shows the route and date for that leg.
 */
package com.nornerix.microbanking.airlinesNew.flightSelection;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.airlinesNew.AvailableFlightAdapter;
import com.nornerix.microbanking.model.airlines.Flight;
import com.nornerix.microbanking.model.airlines.FlightAvailability;
import com.nornerix.microbanking.model.airlines.FlightAvailabilityRequest;

import org.parceler.Parcels;

/**
 * Lists the outbound flights (departure instance) or the inbound flights (return instance) and
 * hands the chosen one to the activity.
 */
public class FlightSelectionFragment extends Fragment implements AvailableFlightAdapter.OnFlightSelected {
    private static final String REQUEST = "request";
    private static final String AVAILABILITY = "availability";
    private static final String IS_RETURN = "isReturn";

    /**
     * The host activity, cast in onAttach; it must implement FlightSelectionInteraction.
     */
    private FlightSelectionInteraction interaction;
    /**
     * request and isReturn are filled in onCreateView and read later in onResume and
     * onFlightSelected, which run after view creation.
     */
    private FlightAvailabilityRequest request;
    private boolean isReturn;

    public interface FlightSelectionInteraction {
        void onDepartureFlightSelected(Flight flight);

        void onReturnFlightSelected(Flight flight);
    }

    public static FlightSelectionFragment getDepartureInstance(FlightAvailabilityRequest request, FlightAvailability availability) {
        return newInstance(request, availability, false);
    }

    public static FlightSelectionFragment getReturnInstance(FlightAvailabilityRequest request, FlightAvailability availability) {
        return newInstance(request, availability, true);
    }

    /**
     * Both legs receive the same availability object; only the flag decides which list is shown.
     */
    private static FlightSelectionFragment newInstance(FlightAvailabilityRequest request, FlightAvailability availability, boolean isReturn) {
        Bundle args = new Bundle();
        args.putParcelable(REQUEST, Parcels.wrap(request));
        args.putParcelable(AVAILABILITY, Parcels.wrap(availability));
        args.putBoolean(IS_RETURN, isReturn);
        FlightSelectionFragment fragment = new FlightSelectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        interaction = (FlightSelectionInteraction) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_flight_selection, container, false);
        request = Parcels.unwrap(getArguments().getParcelable(REQUEST));
        FlightAvailability availability = Parcels.unwrap(getArguments().getParcelable(AVAILABILITY));
        isReturn = getArguments().getBoolean(IS_RETURN);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerViewFlights);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new AvailableFlightAdapter(isReturn ? availability.getInbound() : availability.getOutbound(), this));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Return titles swap the sectors: a search from A to B shows "Return: B - A, " with the
        // return date, while the departure title shows "Departure: A - B, " with the departure
        // date.
        getActivity().setTitle(isReturn
                ? "Return: " + request.getSectorTo() + " - " + request.getSectorFrom() + ", " + request.getReturnDate()
                : "Departure: " + request.getSectorFrom() + " - " + request.getSectorTo() + ", " + request.getDepartureDate());
    }

    @Override
    public void onFlightSelected(Flight flight) {
        // The flag picks the host callback, so the host can tell the legs apart without knowing
        // which instance called.
        if (isReturn) {
            interaction.onReturnFlightSelected(flight);
        } else {
            interaction.onDepartureFlightSelected(flight);
        }
    }
}
