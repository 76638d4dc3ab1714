package com.nornerix.microbanking.government.CIT.model;

import java.io.Serializable;

/** The result of a CIT payment. */
public class CITPaymentResponse implements Serializable {
    /**
     * There is no setter, so only reflective parsing fills it. It is null when the answer lacks
     * it.
     */
    private String transactionIdentifier;

    public String getTransactionIdentifier() {
        return transactionIdentifier;
    }
}
