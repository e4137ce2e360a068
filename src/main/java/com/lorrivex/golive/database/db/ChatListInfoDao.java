/*
 * Maps ChatListInfo objects to rows of the CHAT_LIST_INFO SQLite table and back. createTable and
 * dropTable manage the schema, and the two bindValues methods write an entity's fourteen fields
 * into parameters 1 to 14. readEntity and readKey read a cursor row starting at a given offset.
 * All of them share the column order set in Properties, and getKey and updateKeyAfterInsert tie
 * the entity's id to the table's _id.
 */
package com.lorrivex.golive.database.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrivex.golive.bean.dbbean.ChatListInfo;

import ne.a_2;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CHAT_LIST_INFO".
*/
public class ChatListInfoDao extends a_2<ChatListInfo, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "CHAT_LIST_INFO";

    /**
     * Properties of entity ChatListInfo.
    */
    public static class Properties {
        /**
         * The leading number follows the createTable column order and is the cursor offset in
         * readEntity. The bind index in both bindValues methods is that number plus 1. For example,
         * Title is 5: it is read at offset + 5 and bound at 6.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Long and int properties map to NOT NULL INTEGER columns. OtherPhoto, Title, Content and
         * Extand are Strings in nullable TEXT columns.
         */
        public final static Property LoginIdx = new Property(1, long.class, "loginIdx", false, "LOGIN_IDX");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property OtherIdx = new Property(3, long.class, "otherIdx", false, "OTHER_IDX");
        public final static Property OtherPhoto = new Property(4, String.class, "otherPhoto", false, "OTHER_PHOTO");
        public final static Property Title = new Property(5, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(6, String.class, "content", false, "CONTENT");
        public final static Property Unread = new Property(7, long.class, "unread", false, "UNREAD");
        public final static Property Time = new Property(8, long.class, "time", false, "TIME");
        public final static Property SerialNumber = new Property(9, int.class, "serialNumber", false, "SERIAL_NUMBER");
        public final static Property Extand = new Property(10, String.class, "extand", false, "EXTAND");
        public final static Property SystemFlag = new Property(11, int.class, "systemFlag", false, "SYSTEM_FLAG");
        public final static Property OnlineState = new Property(12, int.class, "onlineState", false, "ONLINE_STATE");
        public final static Property LastOnlineTime = new Property(13, long.class, "lastOnlineTime", false, "LAST_ONLINE_TIME");
    };


    /**
     * Hands config and session to the superclass unchanged.
     */
    public ChatListInfoDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS lets a second call succeed without changing an existing table. With false,
        // creating a table that is already there fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The AUTOINCREMENT key means an insert with a NULL id gets a new key from SQLite. The
        // column order here fixes the bind indexes and cursor offsets used below.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_LIST_INFO\" (" +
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
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true gives DROP TABLE IF EXISTS "CHAT_LIST_INFO". With false, dropping a
        // missing table is an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_LIST_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatListInfo entity) {
        // Needed because null Strings and a null id are skipped below. Clearing makes a skipped
        // parameter NULL rather than a value left over from a previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL so that SQLite assigns the key on insert.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getLoginIdx());
        // Type is an int, widened to long for binding, and readEntity reads it back with getInt.
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getOtherIdx());
 
        String otherPhoto = entity.getOtherPhoto();
        if (otherPhoto != null) {
            stmt.bindString(5, otherPhoto);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            // Each String goes at its column number plus 1: TITLE is column 5 and is bound at 6.
            // Null leaves the parameter NULL.
            stmt.bindString(6, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
        stmt.bindLong(8, entity.getUnread());
        stmt.bindLong(9, entity.getTime());
        // SERIAL_NUMBER is column 9 and is bound at 10.
        stmt.bindLong(10, entity.getSerialNumber());
 
        String extand = entity.getExtand();
        if (extand != null) {
            stmt.bindString(11, extand);
        }
        stmt.bindLong(12, entity.getSystemFlag());
        stmt.bindLong(13, entity.getOnlineState());
        // LAST_ONLINE_TIME is column 13 and takes the last of the fourteen parameters.
        stmt.bindLong(14, entity.getLastOnlineTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatListInfo entity) {
        // Repeats the DatabaseStatement overload for Android's SQLiteStatement. The two must bind
        // the same indexes.
        stmt.clearBindings();
 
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
    protected final Long updateKeyAfterInsert(ChatListInfo entity, long rowId) {
        // Puts the inserted row's id into the entity so that getKey returns it, and returns it as
        // the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ChatListInfo entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }
    
    @Override
    public ChatListInfo readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus their number, so with offset 0, otherIdx comes from
        // column 3 and lastOnlineTime from 13. NULL id and String cells become null.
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
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at the offset, giving null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

}
