package com.nornerix.microbanking.transactiondetails.model;

/** A receipt: detail.url is the PDF's path relative to BASE_URL. */
public class DownloadPdfResponseModel {
    private Detail detail;

    public Detail getDetail() {
        return detail;
    }

    public static class Detail {
        private String url;

        /**
         * This is a relative path; BASE_URL must be put in front of it before downloading.
         */
        public String getURL() {
            return url;
        }
    }
}
