package com.nornerix.microbanking.model;

/**
 * A customer account. Its callers only pass lists of it along.
 */
public class AccountDetail {
}
