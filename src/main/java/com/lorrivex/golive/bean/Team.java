/*
 * Read-only holder of a family's name and level; no setters exist.
 */
package com.lorrivex.golive.bean;

public class Team {

    private int familylevel;
    private String familyName;

    public int getFamilyLevel() {
        return familylevel;
    }

    public String getFamilyName() {
        return familyName;
    }
}
