package com.nornerix.microbanking.model.airlines;

import org.parceler.Parcel;

import java.util.List;

/** The issued tickets: PNR, one ticket number per passenger, the amount charged and a message. */
@Parcel
public class AirlineTickeIssueResponse {
    String pnr;
    List<String> ticketNumbers;
    double amount;
    String message;

    public String getPnr() { return pnr; }

    /**
     * One entry per passenger, so its size is the number of tickets issued.
     */
    public List<String> getTicketNumbers() { return ticketNumbers; }

    public double getAmount() { return amount; }

    public String getMessage() { return message; }
}
