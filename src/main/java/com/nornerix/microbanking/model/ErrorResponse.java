package com.nornerix.microbanking.model;

/**
 * A non-2xx answer whose body carries "message".
 */
public class ErrorResponse {
    private String status;
    private String code;
    private String message;

    public String getStatus() { return status; }

    public String getCode() { return code; }

    /**
     * Both presenters show only message to the user. status and code are not read there.
     */
    public String getMessage() { return message; }
}
