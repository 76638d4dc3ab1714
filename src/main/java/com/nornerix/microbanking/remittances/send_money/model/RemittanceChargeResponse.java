/*
 * Wraps a charge lookup reply: status, code and message give the outcome, details holds one
 * RemittanceChargeDetail, and detail holds untyped content. The keys come from the field names,
 * since Gson ignores the getter annotations.
 */
package com.nornerix.microbanking.remittances.send_money.model;

import com.google.gson.annotations.Expose;

@SuppressWarnings("unused")
public class RemittanceChargeResponse {

    @Expose
    private String status;
    private String code;
    private String message;
    private RemittanceChargeDetail details;
    private Object detail;

    @com.google.gson.annotations.SerializedName("status")
    public String getStatus() { return status; }
    public void setStatus(String value) { this.status = value; }

    @com.google.gson.annotations.SerializedName("code")
    public String getCode() { return code; }
    public void setCode(String value) { this.code = value; }

    @com.google.gson.annotations.SerializedName("message")
    public String getMessage() { return message; }
    public void setMessage(String value) { this.message = value; }

    @com.google.gson.annotations.SerializedName("details")
    public RemittanceChargeDetail getDetails() { return details; }
    public void setDetails(RemittanceChargeDetail value) { this.details = value; }

    @com.google.gson.annotations.SerializedName("detail")
    public Object getDetail() { return detail; }
    public void setDetail(Object value) { this.detail = value; }
}
