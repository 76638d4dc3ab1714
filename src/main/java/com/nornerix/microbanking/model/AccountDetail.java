/*
 * Declares no members; it is used only as the element type in account callbacks such as
 * setUpAccounts and setAccount.
 */
package com.nornerix.microbanking.model;

public class AccountDetail {
}
