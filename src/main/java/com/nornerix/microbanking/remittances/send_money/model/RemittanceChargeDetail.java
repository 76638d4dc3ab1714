/*
 * Carries the service charge Gson reads from the "serviceCharge" key; a missing key leaves it at
 * 0.0.
 */
package com.nornerix.microbanking.remittances.send_money.model;

import com.google.gson.annotations.Expose;

@SuppressWarnings("unused")
public class RemittanceChargeDetail {

    @Expose
    private double serviceCharge;

    @com.google.gson.annotations.SerializedName("serviceCharge")
    public double getServiceCharge() { return serviceCharge; }
    public void setServiceCharge(double value) { this.serviceCharge = value; }
}
