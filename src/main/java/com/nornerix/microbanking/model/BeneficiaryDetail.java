/*
 * Declares no members; it is used only as the element type for onBeneficiariesFetched.
 */
package com.nornerix.microbanking.model;

public class BeneficiaryDetail {
}
