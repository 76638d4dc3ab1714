package com.nornerix.microbanking.model;

import com.google.gson.annotations.SerializedName;

/**
 * A non-2xx answer whose body carries "error": the access token was rejected.
 */
public class OauthError {
    private String error;
    /**
     * Maps the snake_case JSON key, while error maps by its own name.
     */
    @SerializedName("error_description")
    private String errorDescription;

    public String getError() { return error; }

    public String getErrorDescription() { return errorDescription; }
}
