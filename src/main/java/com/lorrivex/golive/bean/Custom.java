/*
 * Wraps a list of CustomContact entries, which is null until setContact stores the given list
 * reference.
 */
package com.lorrivex.golive.bean;

import java.util.List;

public class Custom {
    private List<CustomContact> contact;

    public List<CustomContact> getContact() {
        return contact;
    }

    public void setContact(List<CustomContact> contact) {
        this.contact = contact;
    }

}
