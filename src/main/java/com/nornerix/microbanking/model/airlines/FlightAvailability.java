package com.nornerix.microbanking.model.airlines;

import org.parceler.Parcel;

import java.util.List;

/** The flights found for a search: outbound and, for a round trip, inbound. */
@Parcel
public class FlightAvailability {
    /**
     * Either list is null when the object comes from the empty constructor and nothing has set it.
     */
    List<Flight> outbound;
    List<Flight> inbound;

    /**
     * Parceler rebuilds the object through this empty constructor and then sets the fields.
     */
    public FlightAvailability() {
    }

    public FlightAvailability(List<Flight> outbound, List<Flight> inbound) {
        this.outbound = outbound;
        this.inbound = inbound;
    }

    public List<Flight> getOutbound() { return outbound; }

    public List<Flight> getInbound() { return inbound; }
}
