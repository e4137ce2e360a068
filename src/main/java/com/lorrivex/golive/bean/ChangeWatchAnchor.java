/*
 * Parses the reply to a live room switch: the user id from the first 8 bytes and the anchor id
 * from the next 8, both fixed at construction.
 */
package com.lorrivex.golive.bean;

import java.io.Serializable;

import app.util.ByteUtils;

/**
 * @describe 切换直播间返回的数据
 */

public class ChangeWatchAnchor implements Serializable {
	private long idx; // 用户id
	private long anchorIdx; // 主播id

	public ChangeWatchAnchor(byte[] body) {

		idx = ByteUtils.readLong(body, 0);
		anchorIdx = ByteUtils.readLong(body, 8);
	}

	public long getAnchorIdx() {
		return anchorIdx;
	}

	public long getIdx() {
		return idx;
	}
}
