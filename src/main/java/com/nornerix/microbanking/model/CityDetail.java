package com.nornerix.microbanking.model;

/** A city the server offers for sending money from (JSON {"name": ...}). */
public class CityDetail {
    private String name;

    /**
     * There is no setter, so name is null when the JSON object lacks it.
     */
    public String getName() {
        return name;
    }
}
