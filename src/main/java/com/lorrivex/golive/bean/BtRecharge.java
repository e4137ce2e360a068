/*
 * Describes one purchasable recharge option: its cash price and virtual amount with display
 * strings, content text, platform and channel codes, a selection flag, and a Google Play Billing
 * SkuDetails attached through setSkuDetails. Instances sort in ascending virtualCash order through
 * compareTo, so a sorted list puts lower virtualCash first.
 */
package com.lorrivex.golive.bean;

import com.android.billingclient.api.SkuDetails;

public class BtRecharge implements Comparable<BtRecharge> {
    private int id;
    /**
     * The numeric price is kept apart from cashView, its string form; nothing here keeps the two
     * consistent.
     */
    private double cash;
    private int virtualCash;
    private String cashView;
    private String virtualCashView;
    private String contents;
    private int platform;
    private String currencyCodes;
    private String channelStr;
    /**
     * Only setSelected changes this flag, which starts false.
     */
    private boolean isSelected;
    /**
     * Stays null until setSkuDetails is called, so callers of getSkuDetails must allow for null.
     */
    private SkuDetails mSkuDetails;

    public double getCash() {
        return cash;
    }

    public String getCashView() {
        return cashView;
    }

    public String getChannelStr() {
        return channelStr;
    }

    public String getContents() {
        return contents;
    }

    public String getCurrencyCodes() {
        return currencyCodes;
    }

    public int getId() {
        return id;
    }

    public int getPlatform() {
        return platform;
    }

    public SkuDetails getSkuDetails() {
        return mSkuDetails;
    }

    public int getVirtualCash() {
        return virtualCash;
    }

    public String getVirtualCashView() {
        return virtualCashView;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCash(double cash) {
        this.cash = cash;
    }

    public void setCashView(String cashView) {
        this.cashView = cashView;
    }

    public void setChannelStr(String channelStr) {
        this.channelStr = channelStr;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public void setCurrencyCodes(String currencyCodes) {
        this.currencyCodes = currencyCodes;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSkuDetails(SkuDetails skuDetails) {
        mSkuDetails = skuDetails;
    }

    public void setVirtualCash(int virtualCash) {
        this.virtualCash = virtualCash;
    }

    public void setVirtualCashView(String virtualCashView) {
        this.virtualCashView = virtualCashView;
    }

    @Override
    public int compareTo(BtRecharge other) {
        // Subtracts the amounts: 100 against 300 gives -200, so the 100 option sorts first. Equal
        // amounts compare as 0 whatever the cash price.
        return this.getVirtualCash() - other.virtualCash;
    }
}
