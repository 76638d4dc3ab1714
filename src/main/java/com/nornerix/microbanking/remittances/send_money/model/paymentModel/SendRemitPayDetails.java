/*
 * Holds the result of a send-money payment as Gson reads it: the transaction identifier, PIN
 * number, status, message, payout amount and location, and the agent session id. All seven fields
 * carry @Expose and bind by their own names, so the JSON keys equal the field names and the getter
 * annotations play no part.
 */
package com.nornerix.microbanking.remittances.send_money.model.paymentModel;

import com.google.gson.annotations.Expose;

@SuppressWarnings("unused")
public class SendRemitPayDetails {

    @Expose
    private String agentSessionId;

    @Expose
    private String message;

    /**
     * The payout amount is kept as the text that was sent, so nothing is rounded on read, and a
     * JSON number arrives as its string form.
     */
    @Expose
    private String payoutAmount;

    @Expose
    private String payoutLocation;

    @Expose
    private String pinNo;

    @Expose
    private String status;

    @Expose
    private String transactionIdentifier;

    @com.google.gson.annotations.SerializedName("message")
    public String getMessage() { return message; }
    public void setMessage(String value) { this.message = value; }

    @com.google.gson.annotations.SerializedName("transactionIdentifier")
    public String getTransactionIdentifier() { return transactionIdentifier; }
    public void setTransactionIdentifier(String value) { this.transactionIdentifier = value; }

    @com.google.gson.annotations.SerializedName("status")
    public String getStatus() { return status; }
    public void setStatus(String value) { this.status = value; }

    @com.google.gson.annotations.SerializedName("pinNo")
    public String getPinNo() { return pinNo; }
    public void setPinNo(String value) { this.pinNo = value; }

    @com.google.gson.annotations.SerializedName("payoutAmount")
    public String getPayoutAmount() { return payoutAmount; }
    public void setPayoutAmount(String value) { this.payoutAmount = value; }

    @com.google.gson.annotations.SerializedName("payoutLocation")
    public String getPayoutLocation() { return payoutLocation; }
    public void setPayoutLocation(String value) { this.payoutLocation = value; }

    /**
     * The accessors spell the id as ID, while the field and the JSON key use agentSessionId.
     */
    @com.google.gson.annotations.SerializedName("agentSessionId")
    public String getAgentSessionID() { return agentSessionId; }
    public void setAgentSessionID(String value) { this.agentSessionId = value; }
}
