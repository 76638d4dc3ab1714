package com.nornerix.microbanking.model;

import org.parceler.Parcel;

/**
 * A payable service. Written by hand, not by greenDAO's generator (src/schema), because callers
 * need isFavourite(); ServiceDetailDao is generated and uses the constructor and getters below.
 */
@Parcel
public class ServiceDetail {
    /**
     * Long rather than long, so id can be null.
     */
    Long id;
    String name;
    boolean favourite;

    /**
     * Parceler uses this no-arg constructor when none is annotated.
     */
    public ServiceDetail() {
    }

    public ServiceDetail(Long id, String name, boolean favourite) {
        this.id = id;
        this.name = name;
        this.favourite = favourite;
    }

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    /**
     * Both getters read the same field, so keep them in step if favourite changes.
     */
    public boolean getFavourite() { return favourite; }
    public boolean isFavourite() { return favourite; }
    public void setFavourite(boolean favourite) { this.favourite = favourite; }
}
