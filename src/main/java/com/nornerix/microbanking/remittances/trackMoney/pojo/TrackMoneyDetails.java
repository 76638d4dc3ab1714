/*
 * Describes one tracked money transfer for JSON mapping with Gson: an id, a transaction
 * identifier, a creation time, a payout amount, an agent session id and a payout location. Callers
 * can build it from the identifier alone, from id and identifier, or from every value, and can
 * then adjust any property through its setter.
 */
package com.nornerix.microbanking.remittances.trackMoney.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrackMoneyDetails {
    @Expose
    private long id;
    @Expose
    private String transactionIdentifier;
    @Expose
    private String created;
    /**
     * The amount is kept as a string, so this class does no numeric parsing or rounding of it.
     */
    @Expose
    private String payoutAmount;
    @Expose
    @SerializedName("agentSessionId")
    private String agentSessionID;
    @Expose
    private String payOutLocation;

    /**
     * This constructor leaves id at 0 and every string except the identifier null.
     */
    public TrackMoneyDetails(String transactionIdentifier) {
        this.transactionIdentifier = transactionIdentifier;
    }

    public TrackMoneyDetails(long id, String transactionIdentifier) {
        this.id = id;
        this.transactionIdentifier = transactionIdentifier;
    }

    /**
     * The argument order differs from the field order: created comes before transactionIdentifier,
     * so callers must pass the creation time second.
     */
    public TrackMoneyDetails(long id, String created, String transactionIdentifier, String payoutAmount, String agentSessionID, String payOutLocation) {
        this.id = id;
        this.created = created;
        this.transactionIdentifier = transactionIdentifier;
        this.payoutAmount = payoutAmount;
        this.agentSessionID = agentSessionID;
        this.payOutLocation = payOutLocation;
    }

    @SerializedName("id")
    public long getID() {
        return id;
    }

    public void setID(long value) {
        this.id = value;
    }

    @SerializedName("created")
    public String getCreated() {
        return created;
    }

    public void setCreated(String value) {
        this.created = value;
    }

    @SerializedName("transactionIdentifier")
    public String getTransactionIdentifier() {
        return transactionIdentifier;
    }

    public void setTransactionIdentifier(String value) {
        this.transactionIdentifier = value;
    }

    @SerializedName("payoutAmount")
    public String getPayoutAmount() {
        return payoutAmount;
    }

    public void setPayoutAmount(String value) {
        this.payoutAmount = value;
    }

    /**
     * This annotation sits on a getter, so Gson ignores it; the field carries the same key.
     */
    @SerializedName("agentSessionId")
    public String getAgentSessionID() {
        return agentSessionID;
    }

    public void setAgentSessionID(String value) {
        this.agentSessionID = value;
    }

    @SerializedName("payOutLocation")
    public String getPayOutLocation() {
        return payOutLocation;
    }

    public void setPayOutLocation(String value) {
        this.payOutLocation = value;
    }
}
