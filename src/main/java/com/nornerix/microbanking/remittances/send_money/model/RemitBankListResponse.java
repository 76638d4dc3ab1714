/*
 * Wraps a paged reply listing remittance banks. Status, code and message describe the outcome,
 * pageNo and totalPageNo place the page, and details holds the entries. Each field names its JSON
 * key and carries @Expose, so it binds whether or not Gson filters on that annotation.
 */
package com.nornerix.microbanking.remittances.send_money.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class RemitBankListResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("pageNo")
    @Expose
    private long pageNo;
    @SerializedName("totalPageNo")
    @Expose
    private long totalPageNo;
    /**
     * This is null when the reply has no details key, because Gson does not create an empty list.
     */
    @SerializedName("details")
    @Expose
    private ArrayList<RemitBankLisDetail> details;
    /**
     * Typed Object, so Gson fills it with whatever shape arrives, such as a map for a JSON object
     * or a list for an array.
     */
    @SerializedName("detail")
    @Expose
    private Object detail;

    public String getStatus() { return status; }
    public void setStatus(String value) { this.status = value; }

    public String getCode() { return code; }
    public void setCode(String value) { this.code = value; }

    public String getMessage() { return message; }
    public void setMessage(String value) { this.message = value; }

    public long getPageNo() { return pageNo; }
    public void setPageNo(long value) { this.pageNo = value; }

    public long getTotalPageNo() { return totalPageNo; }
    public void setTotalPageNo(long value) { this.totalPageNo = value; }

    public ArrayList<RemitBankLisDetail> getDetails() { return details; }
    public void setDetails(ArrayList<RemitBankLisDetail> value) { this.details = value; }

    public Object getDetail() { return detail; }
    public void setDetail(Object value) { this.detail = value; }
}
