package com.nornerix.microbanking.model.airlines;

import org.parceler.Parcel;

/** The server's reservation of the chosen flights: its PNR and the time the booking holds until. */
@Parcel
public class ReservedFlightDetail {
    /**
     * Both fields are filled only by deserialization, since the class has no constructor or
     * setters.
     */
    String pnr;
    String timeLimit;

    public String getPnr() { return pnr; }

    public String getTimeLimit() { return timeLimit; }
}
