package com.nornerix.microbanking.profile.model;

/**
 * The customer's profile as the server sends it.
 */
public class Details {
    private String name;
    private String mobile;
    private String bankName;

    /**
     * null when the profile response carries no bankName.
     */
    public String getBankName() {
        return bankName;
    }
}
