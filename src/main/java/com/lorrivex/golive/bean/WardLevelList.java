/*
 * Splits a byte buffer into consecutive 8-byte records and turns each one into a WardLevel held in
 * a list. The nested WardLevel reads its ints by fixed offset from the slice it is given.
 */
package com.lorrivex.golive.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.util.ByteUtils;

/**
 * 守护等级list
 */
public class WardLevelList implements Serializable{

    private List<WardLevel> wardLevels = new ArrayList<>();

    public WardLevelList(){}

    /**
     * Integer division decides the record count, so trailing bytes that do not fill a whole record
     * are ignored. For example, 20 bytes give 2 records and the last 4 bytes are dropped. An empty
     * buffer gives an empty list.
     */
    public WardLevelList(byte[] data){
        int len = data.length/8;
        for (int i=0;i<len;i++){
            // A new array is made for each record, so each WardLevel reads from its own slice
            // rather than a shared buffer.
            byte[] bytes = new byte[8];
            ByteUtils.copyBytes(data,i*8,bytes,0,bytes.length);
            wardLevels.add(new WardLevel(bytes));
        }
    }

    /**
     * Returns the internal list itself, so changes made by the caller alter this object's
     * contents.
     */
    public List<WardLevel> getGuardLevels() {
        return wardLevels;
    }

    /**
     * Replaces the list reference outright. A null argument here makes later getters return null.
     */
    public void setGuardLevels(List<WardLevel> wardLevels) {
        this.wardLevels = wardLevels;
    }
 /**
     * 守护级别
     */
    public static class WardLevel implements Serializable {

        private int guardLevel;
        private int remainhours;
        private int useridx;

        public WardLevel(){
        }

        public WardLevel(byte[] data) {
            this.useridx = ByteUtils.readIntAt(data, 0);
            this.guardLevel = ByteUtils.readIntAt(data, 4);
            this.remainhours = ByteUtils.readIntAt(data, 8);
        }

        public int getGuardLevel() {
            return guardLevel;
        }

        public int getRemainhours() {
            return remainhours;
        }

        public int getUseridx() {
            return useridx;
        }

        public void setGuardLevel(int guardLevel) {
            this.guardLevel = guardLevel;
        }

        public void setRemainhours(int remainhours) {
            this.remainhours = remainhours;
        }

        public void setUseridx(int useridx) {
            this.useridx = useridx;
        }
    }
}
