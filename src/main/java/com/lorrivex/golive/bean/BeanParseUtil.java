/*
 * Decodes fixed-layout binary packets into beans. Each parseX factory creates an empty bean and
 * passes it to the matching parse overload, which fills it by reading ints, longs and fixed-width
 * strings at hard-coded byte offsets through PacketReader. The offsets define each layout, so
 * adding or resizing a field means shifting every later offset.
 */
package com.lorrivex.golive.bean;

import androidx.annotation.Keep;

import packet.PacketReader;

public final class BeanParseUtil {

  @Keep
  public static BtOperateViceOwner parseBtOperateViceOwner(byte[] data) {
    BtOperateViceOwner bean = new BtOperateViceOwner();
    parse(bean, data);

    return bean;
  }

  @Keep
  public static RoomNoticePagerBean parseRoomNoticePagerBean(byte[] data) {
    RoomNoticePagerBean bean = new RoomNoticePagerBean();
    parse(bean, data);

    return bean;
  }

  @Keep
  public static WardChargeMessage parseWardChargeMessage(byte[] data) {
    WardChargeMessage bean = new WardChargeMessage();
    parse(bean, data);

    return bean;
  }

  @Keep
  public static WardExpireInfo parseWardExpireInfo(byte[] data) {
    WardExpireInfo bean = new WardExpireInfo();
    parse(bean, data);

    return bean;
  }

  @Keep
  public static WardFreeDan parseWardFreeDan(byte[] data) {
    WardFreeDan bean = new WardFreeDan();
    parse(bean, data);

    return bean;
  }

  @Keep
  public static WardLevelList.WardLevel parseWardLevel(byte[] data) {
    WardLevelList.WardLevel bean = new WardLevelList.WardLevel();
    parse(bean, data);

    return bean;
  }

  /**
   * Reads three 4-byte ints at offsets 0, 4 and 8, so data must hold at least 12 bytes.
   */
  public static void parse(WardLevelList.WardLevel bean, byte[] data) {
    bean.setUseridx(PacketReader.readInt(data, 0));
    bean.setGuardLevel(PacketReader.readInt(data, 4));
    bean.setRemainhours(PacketReader.readInt(data, 8));
  }

  /**
   * Seven ints fill offsets 0 to 27. Strings of 64, 128 and 128 bytes then start at 28, at 92
   * (28+64) and at 220 (92+128), so the layout ends at byte 348.
   */
  public static void parse(WardExpireInfo bean, byte[] data) {
    bean.setFromUseridx(PacketReader.readInt(data, 0));
    bean.setToUseridx(PacketReader.readInt(data, 4));
    bean.setGuardlevel(PacketReader.readInt(data, 8));
    bean.setDiscount(PacketReader.readInt(data, 12));
    bean.setPrice(PacketReader.readInt(data, 16));
    bean.setDaynum(PacketReader.readInt(data, 20));
    bean.setGoodsid(PacketReader.readInt(data, 24));
    bean.setToUserNickname(PacketReader.readString(data, 28, 64));
    bean.setPhoto(PacketReader.readString(data, 92, 128));
    bean.setInfo(PacketReader.readString(data, 220, 128));
  }

  /**
   * An 8-byte idx sits at 0 and six ints run from 8 to 28. A 64-byte string follows at 32, giving
   * 96 bytes in all.
   */
  public static void parse(RoomNoticePagerBean bean, byte[] data) {
    bean.setIdx(PacketReader.readLong(data, 0));
    bean.setType(PacketReader.readInt(data, 8));
    bean.setX(PacketReader.readInt(data, 12));
    bean.setY(PacketReader.readInt(data, 16));
    bean.setDx(PacketReader.readInt(data, 20));
    bean.setDy(PacketReader.readInt(data, 24));
    bean.setImageID(PacketReader.readInt(data, 28));
    bean.setContent(PacketReader.readString(data, 32, 64));
  }

  /**
   * Reads four ints at offsets 0, 4, 8 and 12, which is 16 bytes in all.
   */
  public static void parse(WardFreeDan bean, byte[] data) {
    bean.setUseridx(PacketReader.readInt(data, 0));
    bean.setRoomid(PacketReader.readInt(data, 4));
    bean.setFSBLeft(PacketReader.readInt(data, 8));
    bean.setRet(PacketReader.readInt(data, 12));
  }

  /**
   * Seven ints run from 0 to 24. Strings of 64, 64 and 128 bytes follow at 28, at 92 (28+64) and
   * at 156 (92+64), so the layout ends at byte 284.
   */
  public static void parse(WardChargeMessage bean, byte[] data) {
    bean.setRoomid(PacketReader.readInt(data, 0));
    bean.setUseridx(PacketReader.readInt(data, 4));
    bean.setDaynum(PacketReader.readInt(data, 8));
    bean.setOpenbyte(PacketReader.readInt(data, 12));
    bean.setLevel(PacketReader.readInt(data, 16));
    bean.setToUserIdx(PacketReader.readInt(data, 20));
    bean.setWeight(PacketReader.readInt(data, 24));
    bean.setFromUserNickname(PacketReader.readString(data, 28, 64));
    bean.setToUserNickname(PacketReader.readString(data, 92, 64));
    bean.setChargeInfo(PacketReader.readString(data, 156, 128));
  }

  /**
   * Reads two 8-byte values at 0 and 8, then an int at 16, which is 20 bytes.
   */
  public static void parse(BtOperateViceOwner bean, byte[] data) {
    bean.setFromUserIDx(PacketReader.readLong(data, 0));
    bean.setToUserIDx(PacketReader.readLong(data, 8));
    bean.setOp(PacketReader.readInt(data, 16));
  }
}
