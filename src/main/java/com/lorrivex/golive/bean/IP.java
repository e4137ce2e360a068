/*
 * Decodes one server address entry in the constructor: an int connection type at offset 0, a
 * 20-byte string at 4 and an int port at 24, so the buffer needs at least 28 bytes. Setters let
 * each value be replaced afterward.
 */
package com.lorrivex.golive.bean;

import app.util.ByteUtils;

/**
 * 服务器IP地址
 */
public class IP {
    private int ipType;      //此IP的连接方式
    private String ip;      //所使用的IP
    private int ipPort;      //所使用的端口

    public IP(byte[] buffer) {
        ipType = ByteUtils.readIntAt(buffer, 0);
        // The address text comes from the fixed 20-byte slot at offsets 4 to 23, which is why the
        // port starts at 24.
        ip = ByteUtils.readString(buffer, 4, 20);
        ipPort = ByteUtils.readIntAt(buffer, 24);
    }

    public String getIp() {
        return ip;
    }

    public int getIpPort() {
        return ipPort;
    }

    public int getIpType() {
        return ipType;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setIpPort(int ipPort) {
        this.ipPort = ipPort;
    }

    public void setIpType(int ipType) {
        this.ipType = ipType;
    }
}
