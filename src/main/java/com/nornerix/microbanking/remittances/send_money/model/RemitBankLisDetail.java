/*
 * Describes one bank or location entry in a remittance bank list, and keeps every value as a
 * String exactly as sent, including the isOffline and isRealTime flags. Gson binds the nine fields
 * by their own names, so the JSON keys match the field names and the annotations on the getters
 * change nothing.
 */
package com.nornerix.microbanking.remittances.send_money.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class RemitBankLisDetail {
    @Expose
    private String locationId;
    private String bankName;
    private String locationName;
    private String branchId;
    private String agentName;
    private String districtName;
    private String branchName;
    /**
     * These flags stay text, and a JSON boolean true is read into them as the string "true".
     */
    private String isOffline;
    private String isRealTime;

    /**
     * The lower-case accessor names getlocationId and getbranchId must be used with that exact
     * spelling.
     */
    @com.google.gson.annotations.SerializedName("locationId")
    public String getlocationId() { return locationId; }
    public void setlocationId(String value) { this.locationId = value; }

    @com.google.gson.annotations.SerializedName("bankName")
    public String getBankName() { return bankName; }
    public void setBankName(String value) { this.bankName = value; }

    @com.google.gson.annotations.SerializedName("locationName")
    public String getLocationName() { return locationName; }
    public void setLocationName(String value) { this.locationName = value; }

    @com.google.gson.annotations.SerializedName("branchId")
    public String getbranchId() { return branchId; }
    public void setbranchId(String value) { this.branchId = value; }

    @com.google.gson.annotations.SerializedName("agentName")
    public String getAgentName() { return agentName; }
    public void setAgentName(String value) { this.agentName = value; }

    @com.google.gson.annotations.SerializedName("districtName")
    public String getDistrictName() { return districtName; }
    public void setDistrictName(String value) { this.districtName = value; }

    @com.google.gson.annotations.SerializedName("branchName")
    public String getBranchName() { return branchName; }
    public void setBranchName(String value) { this.branchName = value; }

    @SerializedName("isOffline")
    public String getIsOffline() { return isOffline; }
    public void setIsOffline(String value) { this.isOffline = value; }

    @SerializedName("isRealTime")
    public String getIsRealTime() { return isRealTime; }
    public void setIsRealTime(String value) { this.isRealTime = value; }
}
