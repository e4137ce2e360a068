/*
 * Maps ChatUserInfo objects to rows of the CHAT_USER_INFO SQLite table, using userIdx as the
 * primary key stored in _id. createTable and dropTable manage the schema, and the bindValues pair
 * writes eight fields into parameters 1 to 8. The two readEntity methods and readKey read a row
 * starting at a cursor offset. All of them rely on the column order in Properties, and
 * updateKeyAfterInsert and getKey keep userIdx in step with the row id.
 */
package com.lorrivex.golive.database.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrivex.golive.bean.dbbean.ChatUserInfo;

import ne.a_2;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CHAT_USER_INFO".
*/
public class ChatUserInfoDao extends a_2<ChatUserInfo, Long> {

    public static final String TABLENAME = "CHAT_USER_INFO";

    /**
     * Properties of entity ChatUserInfo.
    */
    public static class Properties {
        /**
         * The leading number is the column order in createTable and the cursor offset in
         * readEntity, and the bind index is one higher. For example, City is 5: it is read at
         * offset + 5 and bound at 6. UserIdx is the key and is stored in _id.
         */
        public final static Property UserIdx = new Property(0, Long.class, "userIdx", true, "_id");
        public final static Property Sex = new Property(1, long.class, "sex", false, "SEX");
        public final static Property Nickname = new Property(2, String.class, "nickname", false, "NICKNAME");
        public final static Property Photo = new Property(3, String.class, "photo", false, "PHOTO");
        public final static Property Telephone = new Property(4, String.class, "telephone", false, "TELEPHONE");
        public final static Property City = new Property(5, String.class, "city", false, "CITY");
        public final static Property Extand = new Property(6, String.class, "extand", false, "EXTAND");
        public final static Property SystemFlag = new Property(7, int.class, "systemFlag", false, "SYSTEM_FLAG");
    };


    /**
     * Passes config and session to the superclass as given.
     */
    public ChatUserInfoDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes a repeated call harmless. With false, creating a table that already
        // exists fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY without AUTOINCREMENT. A supplied userIdx is stored as given,
        // and a NULL one lets SQLite pick the row id.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_USER_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: userIdx
                "\"SEX\" INTEGER NOT NULL ," + // 1: sex
                "\"NICKNAME\" TEXT," + // 2: nickname
                "\"PHOTO\" TEXT," + // 3: photo
                "\"TELEPHONE\" TEXT," + // 4: telephone
                "\"CITY\" TEXT," + // 5: city
                "\"EXTAND\" TEXT," + // 6: extand
                "\"SYSTEM_FLAG\" INTEGER NOT NULL );"); // 7: systemFlag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true gives DROP TABLE IF EXISTS "CHAT_USER_INFO". With false, a missing table
        // raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_USER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatUserInfo entity) {
        // Clears earlier values so that each parameter skipped for a null below is NULL, not
        // carried over from a previous entity.
        stmt.clearBindings();
 
        Long userIdx = entity.getUserIdx();
        if (userIdx != null) {
            // A non-null userIdx binds the entity's own key. Null leaves parameter 1 NULL, and the
            // database chooses the id.
            stmt.bindLong(1, userIdx);
        }
        stmt.bindLong(2, entity.getSex());
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            // Each of the five String fields is bound only when non-null, at its column number
            // plus 1. NICKNAME is column 2 and is bound at 3.
            stmt.bindString(3, nickname);
        }
 
        String photo = entity.getPhoto();
        if (photo != null) {
            stmt.bindString(4, photo);
        }
 
        String telephone = entity.getTelephone();
        if (telephone != null) {
            stmt.bindString(5, telephone);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(6, city);
        }
 
        String extand = entity.getExtand();
        if (extand != null) {
            stmt.bindString(7, extand);
        }
        // SYSTEM_FLAG, column 7, is the last of eight parameters.
        stmt.bindLong(8, entity.getSystemFlag());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatUserInfo entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement. Both must keep the
        // same indexes.
        stmt.clearBindings();
 
        Long userIdx = entity.getUserIdx();
        if (userIdx != null) {
            stmt.bindLong(1, userIdx);
        }
        stmt.bindLong(2, entity.getSex());
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(3, nickname);
        }
 
        String photo = entity.getPhoto();
        if (photo != null) {
            stmt.bindString(4, photo);
        }
 
        String telephone = entity.getTelephone();
        if (telephone != null) {
            stmt.bindString(5, telephone);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(6, city);
        }
 
        String extand = entity.getExtand();
        if (extand != null) {
            stmt.bindString(7, extand);
        }
        stmt.bindLong(8, entity.getSystemFlag());
    }

    @Override
    protected final Long updateKeyAfterInsert(ChatUserInfo entity, long rowId) {
        // Writes the inserted row id into userIdx, which getKey then returns.
        entity.setUserIdx(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ChatUserInfo entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getUserIdx();
        } else {
            return null;
        }
    }
    
    @Override
    public ChatUserInfo readEntity(Cursor cursor, int offset) {
        // With offset 0, userIdx comes from column 0 and systemFlag from 7. NULL cells in the key
        // and String columns become null, and sex and systemFlag are read directly.
        ChatUserInfo entity = new ChatUserInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // userIdx
            cursor.getLong(offset + 1), // sex
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nickname
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // photo
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // telephone
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // city
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // extand
            cursor.getInt(offset + 7) // systemFlag
        );
        return entity;
    }
     
    /**
     * Uses the same column mapping as readEntity(Cursor, int), but updates an existing entity in
     * place.
     */
    public void readEntity(Cursor cursor, ChatUserInfo entity, int offset) {
        // Overwrites every field of the given entity with the same column mapping as the
        // constructor-based readEntity.
        entity.setUserIdx(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSex(cursor.getLong(offset + 1));
        entity.setNickname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPhoto(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTelephone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCity(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setExtand(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSystemFlag(cursor.getInt(offset + 7));
     }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at the offset, giving null for a NULL cell.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

}
