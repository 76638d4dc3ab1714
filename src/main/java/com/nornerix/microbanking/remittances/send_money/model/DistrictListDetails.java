/*
 * Holds one district record as Gson reads it from JSON, with plain getters and setters over the
 * fields. Gson maps fields rather than methods, so the JSON keys are id, created, lastModified,
 * version, name and new, whatever the accessor names say.
 */
package com.nornerix.microbanking.remittances.send_money.model;

import com.google.gson.annotations.Expose;

/**
 * Gson binds by field name, so getter annotations do not rename anything; the JSON key "new" is
 * named on the detailNew field.
 */
@SuppressWarnings("unused")
public class DistrictListDetails {

    @Expose
    private long id;
    private long created;
    private String lastModified;
    private long version;
    private String name;
    @com.google.gson.annotations.SerializedName("new")
    private boolean detailNew;

    @com.google.gson.annotations.SerializedName("id")
    public long getID() { return id; }
    public void setID(long value) { this.id = value; }

    @com.google.gson.annotations.SerializedName("created")
    public long getCreated() { return created; }
    public void setCreated(long value) { this.created = value; }

    @com.google.gson.annotations.SerializedName("lastModified")
    public String getLastModified() { return lastModified; }
    public void setLastModified(String value) { this.lastModified = value; }

    @com.google.gson.annotations.SerializedName("version")
    public long getVersion() { return version; }
    public void setVersion(long value) { this.version = value; }

    /**
     * getDistrictName returns the field name, whose JSON key is "name".
     */
    @com.google.gson.annotations.SerializedName("name")
    public String getDistrictName() { return name; }
    public void setDistrictName(String value) { this.name = value; }

    @com.google.gson.annotations.SerializedName("new")
    public boolean getDetailNew() { return detailNew; }
    public void setDetailNew(boolean value) { this.detailNew = value; }
}
