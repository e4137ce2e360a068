package com.lorrivex.golive.database.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrivex.golive.bean.dbbean.ChatDetailInfo;

import ne.a_2;
import ne.g_2;

import o9.b_2;

import oe.c_2;

/**
 * DAO for table "CHAT_DETAIL_INFO".
*/
public class ChatDetailInfoDao extends a_2<ChatDetailInfo, Long> {

    /**
     * Must equal the quoted table name in createTable and dropTable. The three strings are written
     * out separately, so renaming one means renaming all three.
     */
    public static final String TABLENAME = "CHAT_DETAIL_INFO";

    /**
     * Properties of entity ChatDetailInfo.
    */
    public static class Properties {
        /**
         * The leading number of each property follows the column order in createTable. It is also
         * the cursor offset used in y and readEntity, and one less than the bind index in e and d.
         * For example, Content is 3: it is read at offset + 3 and bound at index 4, because SQL
         * parameters start at 1.
         */
        public final static g_2 Id = new g_2(0, Long.class, "id", true, "_id");
        public final static g_2 LoginIdx = new g_2(1, long.class, "loginIdx", false, "LOGIN_IDX");
        public final static g_2 ContentType = new g_2(2, long.class, "contentType", false, "CONTENT_TYPE");
        public final static g_2 Content = new g_2(3, String.class, "content", false, "CONTENT");
        public final static g_2 FromIdx = new g_2(4, long.class, "fromIdx", false, "FROM_IDX");
        public final static g_2 ToIdx = new g_2(5, long.class, "toIdx", false, "TO_IDX");
        public final static g_2 TimeRubs = new g_2(6, long.class, "timeRubs", false, "TIME_RUBS");
        public final static g_2 TabTime = new g_2(7, long.class, "tabTime", false, "TAB_TIME");
        public final static g_2 Read = new g_2(8, long.class, "read", false, "READ");
        public final static g_2 AudioLen = new g_2(9, long.class, "audioLen", false, "AUDIO_LEN");
        public final static g_2 Extand = new g_2(10, String.class, "extand", false, "EXTAND");
        public final static g_2 SystemFlag = new g_2(11, int.class, "systemFlag", false, "SYSTEM_FLAG");
        public final static g_2 GiftId = new g_2(12, int.class, "giftId", false, "GIFT_ID");
        public final static g_2 GiftNum = new g_2(13, int.class, "giftNum", false, "GIFT_NUM");
        public final static g_2 GiftImage = new g_2(14, String.class, "giftImage", false, "GIFT_IMAGE");
        public final static g_2 VoiceCallResult = new g_2(15, int.class, "voiceCallResult", false, "VOICE_CALL_RESULT");
        public final static g_2 VoiceCallTime = new g_2(16, int.class, "voiceCallTime", false, "VOICE_CALL_TIME");
    };


    public ChatDetailInfoDao(qe.a_2 config, b_2 daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(oe.a_2 db, boolean ifNotExists) {
        // With ifNotExists true, an existing table and its rows are kept. With false, SQLite fails
        // if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id and the TEXT columns accept NULL. Every NOT NULL column is filled from a
        // primitive getter, so it always receives a value.
        db.b("CREATE TABLE " + constraint + "\"CHAT_DETAIL_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LOGIN_IDX\" INTEGER NOT NULL ," + // 1: loginIdx
                "\"CONTENT_TYPE\" INTEGER NOT NULL ," + // 2: contentType
                "\"CONTENT\" TEXT," + // 3: content
                "\"FROM_IDX\" INTEGER NOT NULL ," + // 4: fromIdx
                "\"TO_IDX\" INTEGER NOT NULL ," + // 5: toIdx
                "\"TIME_RUBS\" INTEGER NOT NULL ," + // 6: timeRubs
                "\"TAB_TIME\" INTEGER NOT NULL ," + // 7: tabTime
                "\"READ\" INTEGER NOT NULL ," + // 8: read
                "\"AUDIO_LEN\" INTEGER NOT NULL ," + // 9: audioLen
                "\"EXTAND\" TEXT," + // 10: extand
                "\"SYSTEM_FLAG\" INTEGER NOT NULL ," + // 11: systemFlag
                "\"GIFT_ID\" INTEGER NOT NULL ," + // 12: giftId
                "\"GIFT_NUM\" INTEGER NOT NULL ," + // 13: giftNum
                "\"GIFT_IMAGE\" TEXT," + // 14: giftImage
                "\"VOICE_CALL_RESULT\" INTEGER NOT NULL ," + // 15: voiceCallResult
                "\"VOICE_CALL_TIME\" INTEGER NOT NULL );"); // 16: voiceCallTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(oe.a_2 db, boolean ifExists) {
        // Deletes the table together with every row in it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_DETAIL_INFO\"";
        db.b(sql);
    }

    @Override
    protected final void e(c_2 stmt, ChatDetailInfo entity) {
        stmt.d();
 
        // A null id and null strings are skipped rather than bound. d treats them the same way.
        Long id = entity.getId();
        if (id != null) {
            stmt.c(1, id);
        }
        stmt.c(2, entity.getLoginIdx());
        stmt.c(3, entity.getContentType());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.b(4, content);
        }
        stmt.c(5, entity.getFromIdx());
        stmt.c(6, entity.getToIdx());
        stmt.c(7, entity.getTimeRubs());
        stmt.c(8, entity.getTabTime());
        stmt.c(9, entity.getRead());
        stmt.c(10, entity.getAudioLen());
 
        String extand = entity.getExtand();
        if (extand != null) {
            stmt.b(11, extand);
        }
        stmt.c(12, entity.getSystemFlag());
        stmt.c(13, entity.getGiftId());
        stmt.c(14, entity.getGiftNum());
 
        String giftImage = entity.getGiftImage();
        if (giftImage != null) {
            stmt.b(15, giftImage);
        }
        stmt.c(16, entity.getVoiceCallResult());
        stmt.c(17, entity.getVoiceCallTime());
    }

    @Override
    protected final void d(SQLiteStatement stmt, ChatDetailInfo entity) {
        // The statement is reused across entities. Without clearing, a skipped null field would
        // keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        // When id is null, _id is inserted as NULL and SQLite assigns the next AUTOINCREMENT
        // value.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getLoginIdx());
        stmt.bindLong(3, entity.getContentType());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
        stmt.bindLong(5, entity.getFromIdx());
        stmt.bindLong(6, entity.getToIdx());
        stmt.bindLong(7, entity.getTimeRubs());
        stmt.bindLong(8, entity.getTabTime());
        stmt.bindLong(9, entity.getRead());
        stmt.bindLong(10, entity.getAudioLen());
 
        String extand = entity.getExtand();
        if (extand != null) {
            stmt.bindString(11, extand);
        }
        // The int fields are widened to long for binding, and y and readEntity read them back with
        // getInt.
        stmt.bindLong(12, entity.getSystemFlag());
        stmt.bindLong(13, entity.getGiftId());
        stmt.bindLong(14, entity.getGiftNum());
 
        String giftImage = entity.getGiftImage();
        if (giftImage != null) {
            stmt.bindString(15, giftImage);
        }
        stmt.bindLong(16, entity.getVoiceCallResult());
        stmt.bindLong(17, entity.getVoiceCallTime());
    }

    @Override
    protected final Long D(ChatDetailInfo entity, long rowId) {
        // Writes the row id that SQLite assigned into the entity, so its key matches the stored
        // row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long l(ChatDetailInfo entity) {
        // Returns null both for a null entity and for one whose id is still null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }
    
    @Override
    public ChatDetailInfo y(Cursor cursor, int offset) {
        // offset is the cursor column holding _id, and the other columns follow in createTable
        // order. For example, with offset 2, content is read from column 5. Only nullable columns
        // are checked with isNull, so NULL stays null.
        ChatDetailInfo entity = new ChatDetailInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // loginIdx
            cursor.getLong(offset + 2), // contentType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // content
            cursor.getLong(offset + 4), // fromIdx
            cursor.getLong(offset + 5), // toIdx
            cursor.getLong(offset + 6), // timeRubs
            cursor.getLong(offset + 7), // tabTime
            cursor.getLong(offset + 8), // read
            cursor.getLong(offset + 9), // audioLen
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // extand
            cursor.getInt(offset + 11), // systemFlag
            cursor.getInt(offset + 12), // giftId
            cursor.getInt(offset + 13), // giftNum
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // giftImage
            cursor.getInt(offset + 15), // voiceCallResult
            cursor.getInt(offset + 16) // voiceCallTime
        );
        return entity;
    }
     
    /**
     * Uses the same column mapping as y, but fills an existing entity in place instead of creating
     * one.
     */
    public void readEntity(Cursor cursor, ChatDetailInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLoginIdx(cursor.getLong(offset + 1));
        entity.setContentType(cursor.getLong(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFromIdx(cursor.getLong(offset + 4));
        entity.setToIdx(cursor.getLong(offset + 5));
        entity.setTimeRubs(cursor.getLong(offset + 6));
        entity.setTabTime(cursor.getLong(offset + 7));
        entity.setRead(cursor.getLong(offset + 8));
        entity.setAudioLen(cursor.getLong(offset + 9));
        entity.setExtand(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSystemFlag(cursor.getInt(offset + 11));
        entity.setGiftId(cursor.getInt(offset + 12));
        entity.setGiftNum(cursor.getInt(offset + 13));
        entity.setGiftImage(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setVoiceCallResult(cursor.getInt(offset + 15));
        entity.setVoiceCallTime(cursor.getInt(offset + 16));
     }
    
    @Override
    public Long z(Cursor cursor, int offset) {
        // Reads only the key column, giving null when _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

}
