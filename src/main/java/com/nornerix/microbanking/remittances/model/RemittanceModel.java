/*
 * Describes one dashboard tile as an immutable value: the constructor sets every final field once
 * and the getters only return them, so changing a tile means building a new one.
 */
package com.nornerix.microbanking.remittances.model;

/**
 * One tile of the remittance dashboard.
 */
public class RemittanceModel {
    private final int id;
    private final String bonus_string;
    private final String title;
    private final String desc;
    private final int icon;

    public RemittanceModel(int id, String bonus_string, String title, String desc, int icon) {
        this.id = id;
        this.bonus_string = bonus_string;
        this.title = title;
        this.desc = desc;
        this.icon = icon;
    }

    public int getId() { return id; }

    public String getBonus_string() { return bonus_string; }

    public String getTitle() { return title; }

    public String getDesc() { return desc; }

    public int getIcon() { return icon; }
}
