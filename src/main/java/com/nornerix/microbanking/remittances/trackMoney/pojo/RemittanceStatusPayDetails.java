/*
 * Holds one remittance pay-status record as five string properties that Gson can fill from JSON or
 * write to JSON. Each field has a plain getter and setter, and no other logic sits between them.
 */
package com.nornerix.microbanking.remittances.trackMoney.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RemittanceStatusPayDetails {
    @Expose
    private String message;
    @Expose
    private String pinNo;
    @Expose
    private String referenceId;
    @Expose
    private String response;
    @Expose
    private String status;

    @SerializedName("message")
    public String getMessage() {
        return message;
    }

    public void setMessage(String value) {
        this.message = value;
    }

    @SerializedName("referenceId")
    public String getReferenceID() {
        return referenceId;
    }

    public void setReferenceID(String value) {
        this.referenceId = value;
    }

    @SerializedName("status")
    public String getStatus() {
        return status;
    }

    public void setStatus(String value) {
        this.status = value;
    }

    @SerializedName("response")
    public String getResponse() {
        return response;
    }

    public void setResponse(String value) {
        this.response = value;
    }
    @SerializedName("pinNo")
    public String getPinNo() {
        return pinNo;
    }

    public void setPinNo(String value) {
        this.pinNo = value;
    }

}
