/*
 * Holds one remittance location entry with the same nine text values as the bank entry, but every
 * field carries @Expose, so all of them bind whether or not Gson filters on that annotation. Apart
 * from branchID, each JSON key follows its field name.
 */
package com.nornerix.microbanking.remittances.send_money.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class RemitLocationLisDetail {
    /**
     * The field is locationId while the accessors are getLocationID and setLocationID; the JSON
     * key follows the field.
     */
    @Expose
    private String locationId;

    @Expose
    private String bankName;

    @Expose
    private String locationName;

    /**
     * The field is branchID but the JSON key is "branchId"; Gson ignores getter annotations, so
     * the key is named on the field.
     */
    @Expose
    @SerializedName("branchId")
    private String branchID;

    @Expose
    private String agentName;

    @Expose
    private String districtName;

    @Expose
    private String branchName;

    /**
     * isOffline and isRealTime are text, and a JSON boolean true is read into them as the string
     * "true".
     */
    @Expose
    private String isOffline;

    @Expose
    private String isRealTime;

    @com.google.gson.annotations.SerializedName("locationId")
    public String getLocationID() { return locationId; }
    public void setLocationID(String value) { this.locationId = value; }

    @com.google.gson.annotations.SerializedName("bankName")
    public String getBankName() { return bankName; }
    public void setBankName(String value) { this.bankName = value; }

    @com.google.gson.annotations.SerializedName("locationName")
    public String getLocationName() { return locationName; }
    public void setLocationName(String value) { this.locationName = value; }

    /**
     * This getter's annotation matches the field's, so the key stays "branchId" either way; only a
     * change to the annotation on the field changes the mapping.
     */
    @com.google.gson.annotations.SerializedName("branchId")
    public String getBranchID() { return branchID; }
    public void setBranchID(String value) { this.branchID = value; }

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
