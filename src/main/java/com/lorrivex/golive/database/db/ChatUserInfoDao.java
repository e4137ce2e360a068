package com.lorrivex.golive.database.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrivex.golive.bean.dbbean.ChatUserInfo;

import ne.a_2;
import ne.g_2;

import o9.b_2;

import oe.c_2;

/**
 * DAO for table "CHAT_USER_INFO".
*/
public class ChatUserInfoDao extends a_2<ChatUserInfo, Long> {

    /**
     * Must equal the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "CHAT_USER_INFO";

    /**
     * Properties of entity ChatUserInfo.
    */
    public static class Properties {
        /**
         * userIdx is the primary key and is stored in the _id column.
         */
        public final static g_2 UserIdx = new g_2(0, Long.class, "userIdx", true, "_id");
        public final static g_2 Sex = new g_2(1, long.class, "sex", false, "SEX");
        public final static g_2 Nickname = new g_2(2, String.class, "nickname", false, "NICKNAME");
        public final static g_2 Photo = new g_2(3, String.class, "photo", false, "PHOTO");
        public final static g_2 Telephone = new g_2(4, String.class, "telephone", false, "TELEPHONE");
        public final static g_2 City = new g_2(5, String.class, "city", false, "CITY");
        public final static g_2 Extand = new g_2(6, String.class, "extand", false, "EXTAND");
        public final static g_2 SystemFlag = new g_2(7, int.class, "systemFlag", false, "SYSTEM_FLAG");
    };


    public ChatUserInfoDao(qe.a_2 config, b_2 daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(oe.a_2 db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Unlike the other chat tables, _id has no AUTOINCREMENT, so the key normally comes from
        // the entity's userIdx.
        db.b("CREATE TABLE " + constraint + "\"CHAT_USER_INFO\" (" +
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
    public static void dropTable(oe.a_2 db, boolean ifExists) {
        // Removes the table and every stored row.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_USER_INFO\"";
        db.b(sql);
    }

    @Override
    protected final void e(c_2 stmt, ChatUserInfo entity) {
        stmt.d();
 
        // A null userIdx leaves _id unbound, and null strings are skipped the same way.
        Long userIdx = entity.getUserIdx();
        if (userIdx != null) {
            stmt.c(1, userIdx);
        }
        stmt.c(2, entity.getSex());
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.b(3, nickname);
        }
 
        String photo = entity.getPhoto();
        if (photo != null) {
            stmt.b(4, photo);
        }
 
        String telephone = entity.getTelephone();
        if (telephone != null) {
            stmt.b(5, telephone);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.b(6, city);
        }
 
        String extand = entity.getExtand();
        if (extand != null) {
            stmt.b(7, extand);
        }
        stmt.c(8, entity.getSystemFlag());
    }

    @Override
    protected final void d(SQLiteStatement stmt, ChatUserInfo entity) {
        // The statement is reused. Clearing ensures skipped null fields become NULL instead of
        // keeping the previous entity's values.
        stmt.clearBindings();
 
        // When userIdx is null, SQLite chooses the rowid itself. Without AUTOINCREMENT, that value
        // may reuse an id freed by a deleted row.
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
    protected final Long D(ChatUserInfo entity, long rowId) {
        // Writes the row id back into userIdx, which matters when SQLite chose the key.
        entity.setUserIdx(rowId);
        return rowId;
    }
    
    @Override
    public Long l(ChatUserInfo entity) {
        // Returns null for a null entity or an entity whose userIdx is still null.
        if(entity != null) {
            return entity.getUserIdx();
        } else {
            return null;
        }
    }
    
    @Override
    public ChatUserInfo y(Cursor cursor, int offset) {
        // offset is the cursor column of _id. With offset 0, for example, city comes from column
        // 5.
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
     * Uses the same column mapping as y, but updates an existing entity in place.
     */
    public void readEntity(Cursor cursor, ChatUserInfo entity, int offset) {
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
    public Long z(Cursor cursor, int offset) {
        // Reads only the key column, and NULL becomes null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

}
