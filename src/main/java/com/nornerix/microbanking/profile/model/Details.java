package com.nornerix.microbanking.profile.model;

/** The customer's profile details. */
public class Details {
}
