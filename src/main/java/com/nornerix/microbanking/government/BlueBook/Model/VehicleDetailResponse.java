/*
 * Declares no members; it only types the view's getVehicleDetailSuccess callback.
 */
package com.nornerix.microbanking.government.BlueBook.Model;

public class VehicleDetailResponse {
}
