/*
 * Read-only holder for a user's password, id, phone, nickname and numeric index; the class has no
 * setters or constructor arguments for them.
 */
package com.lorrivex.golive.bean;

public class Register {

  private String pwd;
  private String uId;
  private String phone;
  private String nickName;
  private long uIdx;

  public long getIdx() {
    return uIdx;
  }

  public String getNickName() {
    return nickName;
  }

  public String getPhone() {
    return phone;
  }

  public String getPwd() {
    return pwd;
  }

  public String getuId() {
    return uId;
  }
}
