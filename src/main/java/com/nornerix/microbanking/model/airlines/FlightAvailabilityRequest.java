/*
 * Holds one flight search as plain values for Parceler to carry between screens; nothing here
 * checks or parses them, so dates stay as the strings given and the counts can be any int.
 */
package com.nornerix.microbanking.model.airlines;

import org.parceler.Parcel;

/**
 * The search the flights were found for: flight type ("O" one way, else round trip), sector,
 * dates and the adult and child counts.
 */
@Parcel
public class FlightAvailabilityRequest {
    String flightType;
    String sectorFrom;
    String sectorTo;
    String departureDate;
    String returnDate;
    int adult;
    int child;

    /**
     * Parceler rebuilds an instance through this empty constructor and then fills the
     * package-private fields.
     */
    public FlightAvailabilityRequest() {
    }

    public FlightAvailabilityRequest(String flightType, String sectorFrom, String sectorTo, String departureDate,
                                     String returnDate, int adult, int child) {
        this.flightType = flightType;
        this.sectorFrom = sectorFrom;
        this.sectorTo = sectorTo;
        this.departureDate = departureDate;
        this.returnDate = returnDate;
        this.adult = adult;
        this.child = child;
    }

    public String getFlightType() { return flightType; }

    public String getSectorFrom() { return sectorFrom; }

    public String getSectorTo() { return sectorTo; }

    public String getDepartureDate() { return departureDate; }

    public String getReturnDate() { return returnDate; }

    public int getAdult() { return adult; }

    public int getChild() { return child; }
}
