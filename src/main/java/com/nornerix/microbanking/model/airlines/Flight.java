/*
 * Holds one flight's schedule, fares, tax, currency and refund flag as a Parceler model, so it can
 * be wrapped and passed between screens. Parceler's default serialization uses the empty
 * constructor and reads the package-private fields directly. The full constructor builds a flight
 * in code.
 */
package com.nornerix.microbanking.model.airlines;

import org.parceler.Parcel;

/** One available flight with its fares per adult and child and its tax per passenger. */
@Parcel
public class Flight {
    /**
     * id has no getter; it is set only through the constructor or by Parceler.
     */
    String id;
    String airlineName;
    String flightNo;
    String departureTime;
    String arrivalTime;
    double adultFare;
    double childFare;
    double tax;
    String currency;
    boolean refundable;

    public Flight() {
    }

    public Flight(String id, String airlineName, String flightNo, String departureTime, String arrivalTime,
                  double adultFare, double childFare, double tax, String currency, boolean refundable) {
        this.id = id;
        this.airlineName = airlineName;
        this.flightNo = flightNo;
        this.departureTime = departureTime;
        this.arrivalTime = arrivalTime;
        this.adultFare = adultFare;
        this.childFare = childFare;
        this.tax = tax;
        this.currency = currency;
        this.refundable = refundable;
    }

    public String getAirlineName() { return airlineName; }

    public String getFlightNo() { return flightNo; }

    public String getDepartureTime() { return departureTime; }

    public String getArrivalTime() { return arrivalTime; }

    public double getAdultFare() { return adultFare; }

    public double getChildFare() { return childFare; }

    public double getTax() { return tax; }

    public String getCurrency() { return currency; }

    public boolean isRefundable() { return refundable; }
}
