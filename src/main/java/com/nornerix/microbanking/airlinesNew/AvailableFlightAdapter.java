/*
 * Each bound row shows the airline and flight number, the time window, one adult fare plus tax as
 * the headline price, and a refundability label. The three-line breakdown is filled on every bind
 * but starts hidden. A selection is reported with the flight object taken from the list at bind
 * time.
 */
package com.nornerix.microbanking.airlinesNew;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.model.airlines.Flight;

import java.util.List;

/**
 * Lists available flights through AvailableFlightViewHolder; the price-breakdown label shows and
 * hides the fare breakdown, and a tap on the row or its next button chooses the flight.
 */
public class AvailableFlightAdapter extends RecyclerView.Adapter<AvailableFlightViewHolder> {

    public interface OnFlightSelected {
        void onFlightSelected(Flight flight);
    }

    /**
     * Only read, never changed, by the adapter; a null list counts as empty.
     */
    private final List<Flight> flights;
    private final OnFlightSelected listener;

    public AvailableFlightAdapter(List<Flight> flights, OnFlightSelected listener) {
        this.flights = flights;
        this.listener = listener;
    }

    @Override
    public AvailableFlightViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AvailableFlightViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_available_flight, parent, false));
    }

    @Override
    public void onBindViewHolder(final AvailableFlightViewHolder holder, int position) {
        final Flight flight = flights.get(position);
        String currency = flight.getCurrency() + " ";
        holder.textViewAirlinesName.setText(flight.getAirlineName() + " " + flight.getFlightNo());
        holder.textViewFlightTime.setText(flight.getDepartureTime() + " - " + flight.getArrivalTime());
        // The headline price is per adult: an adultFare of 4500 and a tax of 500 show as the
        // currency followed by 5000.00.
        holder.textViewFlightCost.setText(currency + String.format("%.2f", flight.getAdultFare() + flight.getTax()));
        holder.textViewRefundable.setText(flight.isRefundable() ? "Refundable" : "Non Refundable");
        holder.textViewFareBreakDown.setText("Adult fare: " + currency + String.format("%.2f", flight.getAdultFare())
                + "\nChild fare: " + currency + String.format("%.2f", flight.getChildFare())
                + "\nTax per passenger: " + currency + String.format("%.2f", flight.getTax()));
        // Reset on each bind because row views are recycled; a row expanded for one flight would
        // otherwise stay expanded when reused for another.
        holder.textViewFareBreakDown.setVisibility(View.GONE);
        // Set anew on each bind so the toggle acts on the holder it was bound with.
        holder.textViewPriceBreakDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.textViewFareBreakDown.setVisibility(holder.textViewFareBreakDown.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        // One listener, shared by the row and the next button, that captures this position's
        // flight.
        View.OnClickListener select = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFlightSelected(flight);
            }
        };
        holder.layoutFlightDetail.setOnClickListener(select);
        holder.imageButtonNext.setOnClickListener(select);
    }

    @Override
    public int getItemCount() {
        return flights == null ? 0 : flights.size();
    }
}
