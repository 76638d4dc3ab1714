/*
 * Created through getNewInstance, which wraps the payment service and the ticket response with
 * Parceler into the fragment arguments. The view is filled from the response once, when it is
 * created: ticket numbers are joined by commas and the amount is shown at two decimals. The title
 * comes from the service name on each resume.
 */
package com.nornerix.microbanking.airlinesNew.bookingResponse;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.model.ServiceDetail;
import com.nornerix.microbanking.model.airlines.AirlineTickeIssueResponse;

import org.parceler.Parcels;

/** Shows the issued booking: PNR, ticket numbers and the amount charged. */
public class BookingResponseFragment extends Fragment {
    /**
     * Argument keys: getNewInstance writes them and the lifecycle methods read them.
     */
    private static final String SERVICE = "service";
    private static final String RESPONSE = "response";

    public static BookingResponseFragment getNewInstance(ServiceDetail paymentService, AirlineTickeIssueResponse response) {
        Bundle args = new Bundle();
        args.putParcelable(SERVICE, Parcels.wrap(paymentService));
        args.putParcelable(RESPONSE, Parcels.wrap(response));
        BookingResponseFragment fragment = new BookingResponseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_booking_response, container, false);
        // The arguments must hold the wrapped response, so the fragment has to come from
        // getNewInstance.
        AirlineTickeIssueResponse response = Parcels.unwrap(getArguments().getParcelable(RESPONSE));
        ((TextView) view.findViewById(R.id.tvMessage)).setText(response.getMessage());
        ((TextView) view.findViewById(R.id.tvPnr)).setText("PNR: " + response.getPnr());
        ((TextView) view.findViewById(R.id.tvTickets)).setText("Tickets: " + TextUtils.join(", ", response.getTicketNumbers()));
        ((TextView) view.findViewById(R.id.tvAmount)).setText("Amount: " + String.format("%.2f", response.getAmount()));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume, so the title is restored whenever the fragment comes back to the
        // front.
        ServiceDetail paymentService = Parcels.unwrap(getArguments().getParcelable(SERVICE));
        getActivity().setTitle(paymentService.getName());
    }
}
