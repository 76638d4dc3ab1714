/*
 * Immutable request body holding the receiver's name and mobile, the amount and the sender's city,
 * all kept as the strings given; it offers no getters.
 */
package com.nornerix.microbanking.remittances.send_money.model;

/** The body of a remit-pay request. */
public class SendMoneyRequestParam {
    private final String receiverName;
    private final String receiverMobile;
    private final String amount;
    private final String senderCity;

    public SendMoneyRequestParam(String receiverName, String receiverMobile, String amount, String senderCity) {
        this.receiverName = receiverName;
        this.receiverMobile = receiverMobile;
        this.amount = amount;
        this.senderCity = senderCity;
    }
}
