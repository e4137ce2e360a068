/*
 * Serializable image record whose identity is its path, compared ignoring case, together with its
 * add time.
 */
package com.lorrivex.golive.bean;

import java.io.Serializable;

public class BtImageItem implements Serializable {

    public String path;
    public String name;
    public long size;
    public int width;
    public int height;
    public String mimeType;
    public long addTime;



    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // An argument that is not a BtImageItem throws ClassCastException here, which is logged;
        // the method then falls through to identity equals, which returns false.
        try {
            BtImageItem other = (BtImageItem) obj;
            return (this.path == null ? other.path == null : this.path.equalsIgnoreCase(other.path))
                    && this.addTime == other.addTime;

        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Folds the high and low halves of addTime, so 0x100000001 hashes to 1 ^ 1 = 0.
        return (int) (addTime ^ (addTime >>> 32));
    }



}
