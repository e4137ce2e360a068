/*
 * Holds one record with a time string, a name, an icon, a user index, an id, a price, a gift count
 * and a small picture, all exposed through getters only. No setter or constructor here assigns the
 * fields, so they keep their defaults unless filled from outside.
 */
package com.lorrivex.golive.bean;

import androidx.annotation.Nullable;

public class ChequeRecord {
    private String addtime;
    private String myname;
    private String icon;
    private long useridx;
    private int id;
    private int price;
    private int giftnum;
    private String smallpic;


    public String getAddtime() {
        return addtime;
    }

    public String getMyname() {
        return myname;
    }

    public String getIcon() {
        return icon;
    }

    public long getUserIdx() {
        return useridx;
    }

    public int getId() {
        return id;
    }

    public int getPrice() {
        return price;
    }

    public int getGiftNum() {
        return giftnum;
    }

    public String getSmallPic() {
        return smallpic;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (!(obj instanceof ChequeRecord)) {
            return false;
        }

        ChequeRecord record = (ChequeRecord) obj;
        return record.getId() == id || super.equals(obj);
    }

    @Override
    public int hashCode() {
        return id;
    }
}
