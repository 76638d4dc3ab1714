/*
 * Holds the bank's display name as one shared string constant.
 */
package com.nornerix.microbanking.utilities;

public class Constant {
    public static final String BANK = "Nornerix Microbanking";
}
