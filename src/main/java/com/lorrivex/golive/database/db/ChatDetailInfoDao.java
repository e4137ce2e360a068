/*
 * Maps ChatDetailInfo objects to rows of the CHAT_DETAIL_INFO SQLite table and back. createTable
 * and dropTable manage the schema. The two bindValues methods copy an entity's seventeen fields
 * into statement parameters 1 to 17. readEntity and readKey rebuild an entity, or just its key,
 * from a cursor row that starts at a given offset. Every one of these methods depends on the
 * single column order declared in Properties, so adding or moving a column means changing the
 * CREATE statement, both binders and both readers together. updateKeyAfterInsert and getKey keep
 * the entity's id in step with the row id that an insert produces.
 */
package com.lorrivex.golive.database.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrivex.golive.bean.dbbean.ChatDetailInfo;

import ne.a_2;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CHAT_DETAIL_INFO".
*/
public class ChatDetailInfoDao extends a_2<ChatDetailInfo, Long> {

    /**
     * Same name as the quoted table name in createTable and dropTable, so a rename has to change
     * all three.
     */
    public static final String TABLENAME = "CHAT_DETAIL_INFO";

    /**
     * Properties of entity ChatDetailInfo.
    */
    public static class Properties {
        /**
         * The leading number of each property follows the column order in createTable. It is also
         * the cursor offset used in both readEntity methods, and one less than the bind index in
         * both bindValues methods.
         * For example, Content is 3: it is read at offset + 3 and bound at index 4, because SQL
         * parameters start at 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Each primitive long or int property maps to a NOT NULL INTEGER column. Only Content,
         * Extand and GiftImage are Strings, and they map to the nullable TEXT columns.
         */
        public final static Property LoginIdx = new Property(1, long.class, "loginIdx", false, "LOGIN_IDX");
        public final static Property ContentType = new Property(2, long.class, "contentType", false, "CONTENT_TYPE");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property FromIdx = new Property(4, long.class, "fromIdx", false, "FROM_IDX");
        public final static Property ToIdx = new Property(5, long.class, "toIdx", false, "TO_IDX");
        public final static Property TimeRubs = new Property(6, long.class, "timeRubs", false, "TIME_RUBS");
        public final static Property TabTime = new Property(7, long.class, "tabTime", false, "TAB_TIME");
        public final static Property Read = new Property(8, long.class, "read", false, "READ");
        public final static Property AudioLen = new Property(9, long.class, "audioLen", false, "AUDIO_LEN");
        public final static Property Extand = new Property(10, String.class, "extand", false, "EXTAND");
        public final static Property SystemFlag = new Property(11, int.class, "systemFlag", false, "SYSTEM_FLAG");
        public final static Property GiftId = new Property(12, int.class, "giftId", false, "GIFT_ID");
        public final static Property GiftNum = new Property(13, int.class, "giftNum", false, "GIFT_NUM");
        public final static Property GiftImage = new Property(14, String.class, "giftImage", false, "GIFT_IMAGE");
        public final static Property VoiceCallResult = new Property(15, int.class, "voiceCallResult", false, "VOICE_CALL_RESULT");
        public final static Property VoiceCallTime = new Property(16, int.class, "voiceCallTime", false, "VOICE_CALL_TIME");
    };


    /**
     * Passes config and session unchanged to the superclass and keeps no state of its own.
     */
    public ChatDetailInfoDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL starts with CREATE TABLE IF NOT EXISTS "CHAT_DETAIL_INFO",
        // so a repeated call does nothing. With false, a second call fails because the table
        // already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so a row inserted with a NULL id gets a fresh
        // key from SQLite. The trailing comments give each column's Properties number, which is
        // also its cursor offset.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_DETAIL_INFO\" (" +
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
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this yields DROP TABLE IF EXISTS "CHAT_DETAIL_INFO". Without it,
        // dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_DETAIL_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatDetailInfo entity) {
        // Clearing first matters because the null checks below skip some parameters. Without it, a
        // skipped parameter would keep a value bound for an earlier entity on the same statement,
        // instead of being NULL.
        stmt.clearBindings();
 
        // A null id and null strings are skipped rather than bound. The SQLiteStatement
        // bindValues treats them the same way.
        Long id = entity.getId();
        if (id != null) {
            // When id is null, parameter 1 stays NULL and AUTOINCREMENT assigns the key.
            // updateKeyAfterInsert then writes that key back into the entity.
            stmt.bindLong(1, id);
        }
        // The bind index is the column number plus 1: LOGIN_IDX is column 1 and is bound at 2.
        stmt.bindLong(2, entity.getLoginIdx());
        stmt.bindLong(3, entity.getContentType());
 
        String content = entity.getContent();
        if (content != null) {
            // A null content leaves parameter 4 NULL, which the TEXT column accepts. Both
            // readEntity methods turn NULL back into null through isNull.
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
        stmt.bindLong(12, entity.getSystemFlag());
        stmt.bindLong(13, entity.getGiftId());
        stmt.bindLong(14, entity.getGiftNum());
 
        String giftImage = entity.getGiftImage();
        if (giftImage != null) {
            stmt.bindString(15, giftImage);
        }
        stmt.bindLong(16, entity.getVoiceCallResult());
        // Index 17 is VOICE_CALL_TIME, the last of the seventeen columns. The statement's
        // placeholders must follow the same column order as createTable.
        stmt.bindLong(17, entity.getVoiceCallTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatDetailInfo entity) {
        // Does the same steps, in the same order, as the DatabaseStatement overload, but against
        // Android's SQLiteStatement. Any column change has to be made in both.
        stmt.clearBindings();
 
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
        // The int fields are widened to long for binding, and both readEntity methods read them
        // back with getInt.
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
    protected final Long updateKeyAfterInsert(ChatDetailInfo entity, long rowId) {
        // Stores the new row id in the entity so that later getKey calls return it, and also
        // returns it boxed as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ChatDetailInfo entity) {
        // A null entity gives a null key rather than a NullPointerException.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }
    
    @Override
    public ChatDetailInfo readEntity(Cursor cursor, int offset) {
        // The offset lets the row start at any cursor column. With offset 0, id comes from column
        // 0 and systemFlag from column 11. The arguments must match the ChatDetailInfo
        // constructor's parameter order, which here is the column order.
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
     * Uses the same column mapping as readEntity(Cursor, int), but fills an existing entity in
     * place instead of creating one.
     */
    public void readEntity(Cursor cursor, ChatDetailInfo entity, int offset) {
        // Every field is overwritten. The id and the three String columns become null when the
        // cell is NULL, and the others are read directly with getLong or getInt.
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
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, giving null for a NULL _id. Because the key is read at offset
        // + 0, it works on the same rows as readEntity without building the entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

}
