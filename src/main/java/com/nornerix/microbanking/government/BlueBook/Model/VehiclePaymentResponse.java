/*
 * Holds a vehicle payment result whose details carry a message and a transaction identifier. Both
 * this class and the nested Details are Serializable, so the whole object can travel as a
 * Serializable extra.
 */
package com.nornerix.microbanking.government.BlueBook.Model;

import java.io.Serializable;

/** The result of a vehicle (Blue Book) payment. */
public class VehiclePaymentResponse implements Serializable {
    private Details details;

    public Details getDetails() {
        return details;
    }

    public static class Details implements Serializable {
        private String message;
        private String transactionIdentifier;

        public String getMessage() {
            return message;
        }

        public String getTransactionIdentifier() {
            return transactionIdentifier;
        }
    }
}
