/*
 * Wraps a paged reply listing remittance locations, with the same outcome and paging fields as the
 * bank list reply but with RemitLocationLisDetail entries. Every field names its JSON key and
 * carries @Expose, so the order of fields in the class does not affect binding.
 */
package com.nornerix.microbanking.remittances.send_money.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class RemitLocationListResponse {
    @Expose
    @SerializedName("pageNo")
    private long pageNo;

    /**
     * Typed Object, so Gson turns a JSON object here into a map and an array into a list.
     */
    @Expose
    @SerializedName("detail")
    private Object detail;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * pageNo and totalPageNo are primitives, so a reply without them reads as 0 rather than null.
     */
    @Expose
    @SerializedName("totalPageNo")
    private long totalPageNo;

    @Expose
    @SerializedName("details")
    private ArrayList<RemitLocationLisDetail> details;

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

    public ArrayList<RemitLocationLisDetail> getDetails() { return details; }
    public void setDetails(ArrayList<RemitLocationLisDetail> value) { this.details = value; }

    public Object getDetail() { return detail; }
    public void setDetail(Object value) { this.detail = value; }
}
