/*
 * Wraps the remit-pay details; nothing in this class ever assigns them.
 */
package com.nornerix.microbanking.remittances.send_money.model.paymentModel;

public class SendRemitPayResponse {
    private SendRemitPayDetails details;

    public SendRemitPayDetails getDetails() {
        return details;
    }
}
