package com.lorrivex.golive.database.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrivex.golive.bean.dbbean.ChatListInfo;

import ne.a_2;
import ne.g_2;

import o9.b_2;

import oe.c_2;

/**
 * DAO for table "CHAT_LIST_INFO".
*/
public class ChatListInfoDao extends a_2<ChatListInfo, Long> {

    /**
     * Must equal the quoted table name in createTable and dropTable, which spell it out
     * separately.
     */
    public static final String TABLENAME = "CHAT_LIST_INFO";

    /**
     * Properties of entity ChatListInfo.
    */
    public static class Properties {
        /**
         * The leading number follows the createTable column order and is the cursor offset in y.
         * The bind index in e and d is that number plus 1. For example, Title is 5: it is read at
         * offset + 5 and bound at 6.
         */
        public final static g_2 Id = new g_2(0, Long.class, "id", true, "_id");
        public final static g_2 LoginIdx = new g_2(1, long.class, "loginIdx", false, "LOGIN_IDX");
        public final static g_2 Type = new g_2(2, int.class, "type", false, "TYPE");
        public final static g_2 OtherIdx = new g_2(3, long.class, "otherIdx", false, "OTHER_IDX");
        public final static g_2 OtherPhoto = new g_2(4, String.class, "otherPhoto", false, "OTHER_PHOTO");
        public final static g_2 Title = new g_2(5, String.class, "title", false, "TITLE");
        public final static g_2 Content = new g_2(6, String.class, "content", false, "CONTENT");
        public final static g_2 Unread = new g_2(7, long.class, "unread", false, "UNREAD");
        public final static g_2 Time = new g_2(8, long.class, "time", false, "TIME");
        public final static g_2 SerialNumber = new g_2(9, int.class, "serialNumber", false, "SERIAL_NUMBER");
        public final static g_2 Extand = new g_2(10, String.class, "extand", false, "EXTAND");
        public final static g_2 SystemFlag = new g_2(11, int.class, "systemFlag", false, "SYSTEM_FLAG");
        public final static g_2 OnlineState = new g_2(12, int.class, "onlineState", false, "ONLINE_STATE");
        public final static g_2 LastOnlineTime = new g_2(13, long.class, "lastOnlineTime", false, "LAST_ONLINE_TIME");
    };


    public ChatListInfoDao(qe.a_2 config, b_2 daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(oe.a_2 db, boolean ifNotExists) {
        // With ifNotExists true, an existing table keeps its rows. With false, SQLite fails if the
        // table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // OTHER_PHOTO, TITLE, CONTENT and EXTAND are the only nullable data columns. They are the
        // only ones whose binding is skipped on null.
        db.b("CREATE TABLE " + constraint + "\"CHAT_LIST_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LOGIN_IDX\" INTEGER NOT NULL ," + // 1: loginIdx
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"OTHER_IDX\" INTEGER NOT NULL ," + // 3: otherIdx
                "\"OTHER_PHOTO\" TEXT," + // 4: otherPhoto
                "\"TITLE\" TEXT," + // 5: title
                "\"CONTENT\" TEXT," + // 6: content
                "\"UNREAD\" INTEGER NOT NULL ," + // 7: unread
                "\"TIME\" INTEGER NOT NULL ," + // 8: time
                "\"SERIAL_NUMBER\" INTEGER NOT NULL ," + // 9: serialNumber
                "\"EXTAND\" TEXT," + // 10: extand
                "\"SYSTEM_FLAG\" INTEGER NOT NULL ," + // 11: systemFlag
                "\"ONLINE_STATE\" INTEGER NOT NULL ," + // 12: onlineState
                "\"LAST_ONLINE_TIME\" INTEGER NOT NULL );"); // 13: lastOnlineTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(oe.a_2 db, boolean ifExists) {
        // Deletes the table and all its rows.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_LIST_INFO\"";
        db.b(sql);
    }

    @Override
    protected final void e(c_2 stmt, ChatListInfo entity) {
        stmt.d();
 
        // A null id leaves _id unbound. A skipped nullable string likewise stays unbound.
        Long id = entity.getId();
        if (id != null) {
            stmt.c(1, id);
        }
        stmt.c(2, entity.getLoginIdx());
        stmt.c(3, entity.getType());
        stmt.c(4, entity.getOtherIdx());
 
        String otherPhoto = entity.getOtherPhoto();
        if (otherPhoto != null) {
            stmt.b(5, otherPhoto);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.b(6, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.b(7, content);
        }
        stmt.c(8, entity.getUnread());
        stmt.c(9, entity.getTime());
        stmt.c(10, entity.getSerialNumber());
 
        String extand = entity.getExtand();
        if (extand != null) {
            stmt.b(11, extand);
        }
        stmt.c(12, entity.getSystemFlag());
        stmt.c(13, entity.getOnlineState());
        stmt.c(14, entity.getLastOnlineTime());
    }

    @Override
    protected final void d(SQLiteStatement stmt, ChatListInfo entity) {
        // The statement is reused. Clearing makes every field skipped below NULL rather than the
        // previous entity's value.
        stmt.clearBindings();
 
        // When id is null, SQLite assigns _id from its AUTOINCREMENT sequence.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getLoginIdx());
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getOtherIdx());
 
        String otherPhoto = entity.getOtherPhoto();
        if (otherPhoto != null) {
            stmt.bindString(5, otherPhoto);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(6, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
        stmt.bindLong(8, entity.getUnread());
        stmt.bindLong(9, entity.getTime());
        stmt.bindLong(10, entity.getSerialNumber());
 
        String extand = entity.getExtand();
        if (extand != null) {
            stmt.bindString(11, extand);
        }
        stmt.bindLong(12, entity.getSystemFlag());
        stmt.bindLong(13, entity.getOnlineState());
        stmt.bindLong(14, entity.getLastOnlineTime());
    }

    @Override
    protected final Long D(ChatListInfo entity, long rowId) {
        // Stores the assigned row id as the entity's id, keeping the object and its row in step.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long l(ChatListInfo entity) {
        // Returns null for a null entity or an entity whose id is still null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }
    
    @Override
    public ChatListInfo y(Cursor cursor, int offset) {
        // offset is the column of _id within the cursor, and the rest follow in createTable order.
        // With offset 1, for example, unread comes from column 8.
        ChatListInfo entity = new ChatListInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // loginIdx
            cursor.getInt(offset + 2), // type
            cursor.getLong(offset + 3), // otherIdx
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // otherPhoto
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // title
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // content
            cursor.getLong(offset + 7), // unread
            cursor.getLong(offset + 8), // time
            cursor.getInt(offset + 9), // serialNumber
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // extand
            cursor.getInt(offset + 11), // systemFlag
            cursor.getInt(offset + 12), // onlineState
            cursor.getLong(offset + 13) // lastOnlineTime
        );
        return entity;
    }
    
    @Override
    public Long z(Cursor cursor, int offset) {
        // Reads only the key column, and NULL becomes null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

}
