/*
 * Holds the fields of a Google Play purchase check as plain mutable properties: the user and order
 * ids, the purchase data with its signature, a channel id, the package name and myKey. Nothing is
 * checked or derived here. A field that is not set stays null, or 0 for channelId.
 */
package billing;

/**
 * The fields of a Google Play receipt check sent to the server.
 */
public class GoogleVerifyRequest {

    private String userIdx;
    private String orderId;
    private String googleOrderNum;
    private String ggData;
    private String ggSign;
    private int channelId;
    private String packageName;
    private String myKey;

    public String getUserIdx() {
        return userIdx;
    }

    public void setUserIdx(String userIdx) {
        this.userIdx = userIdx;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getGoogleOrderNum() {
        return googleOrderNum;
    }

    public void setGoogleOrderNum(String googleOrderNum) {
        this.googleOrderNum = googleOrderNum;
    }

    public String getGgData() {
        return ggData;
    }

    public void setGgData(String ggData) {
        this.ggData = ggData;
    }

    public String getGgSign() {
        return ggSign;
    }

    public void setGgSign(String ggSign) {
        this.ggSign = ggSign;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getMyKey() {
        return myKey;
    }

    public void setMyKey(String myKey) {
        this.myKey = myKey;
    }
}
