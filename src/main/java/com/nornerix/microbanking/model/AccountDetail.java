package com.nornerix.microbanking.model;

/** A customer account (only named by views' setUpAccounts here). */
public class AccountDetail {
}
