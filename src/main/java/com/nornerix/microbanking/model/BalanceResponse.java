/*
 * Declares no members; MainContract.View.onBalanceFetched receives it as it is.
 */
package com.nornerix.microbanking.model;

public class BalanceResponse {
}
