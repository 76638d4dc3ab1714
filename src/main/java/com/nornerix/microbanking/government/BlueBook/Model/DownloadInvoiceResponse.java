package com.nornerix.microbanking.government.BlueBook.Model;

/** The invoice of a vehicle payment: details is the PDF's path relative to BASE_URL. */
public class DownloadInvoiceResponse {
    private String details;

    /**
     * This is a relative path, so join it onto BASE_URL before downloading the PDF.
     */
    public String getDetails() {
        return details;
    }
}
