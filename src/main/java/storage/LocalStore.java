/*
 * Wraps two SQLite databases. The first is golive.db, opened through MainDbHelper, which holds
 * saved logins, city search suggestions and per-user watch history. The second is the greenDAO
 * chat database, opened through ImDbHelper, which holds conversations, messages and sender
 * profiles. Plain-database methods put each statement between openDb and closeIfUnused, which
 * share a reference count so overlapping calls reuse one connection. Chat methods use a lazily
 * built DaoSession, and raw SQL there is followed by clearDaoCache so session-cached entities
 * match the tables. Chat reads are returned as Observables that query on the io scheduler and
 * deliver on the main thread.
 */
package storage;

import android.app.SearchManager;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.provider.BaseColumns;
import android.util.Log;

import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.BtSmallServiceMsg;
import com.lorrivex.golive.bean.RoomPublisher;
import com.lorrivex.golive.bean.RoomSub;
import com.lorrivex.golive.bean.SimpleSub;
import com.lorrivex.golive.bean.SubBean;
import com.lorrivex.golive.bean.dbbean.ChatDetailInfo;
import com.lorrivex.golive.bean.dbbean.ChatListInfo;
import com.lorrivex.golive.bean.dbbean.ChatUserInfo;
import com.lorrivex.golive.database.db.ChatDetailInfoDao;
import com.lorrivex.golive.database.db.ChatListInfoDao;
import com.lorrivex.golive.database.db.ChatUserInfoDao;
import com.lorrivex.golive.root.app.App;

import app.util.GsonUtils;

import dao.DaoMaster;
import dao.DaoSession;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class LocalStore {
    private static LocalStore instance;

    /**
     * Maps the column names callers ask for to SQL expressions for the city table. It is built
     * once, together with the singleton.
     */
    private static HashMap<String, String> projectionMap;

    private MainDbHelper dbHelper;

    private DaoSession daoSession;

    private LocalStore(Context context) {
        dbHelper = new MainDbHelper(context);
    }

    /**
     * Double-checked locking builds the instance and the projection map together on the first
     * call. The context passed on later calls is ignored.
     */
    public static LocalStore getInstance(Context context) {
        if (instance == null) {
            synchronized (LocalStore.class) {
                if (instance == null) {
                    instance = new LocalStore(context);
                    projectionMap = buildProjectionMap();
                }
            }
        }
        return instance;
    }

    private static HashMap<String, String> buildProjectionMap() {
        HashMap<String, String> projectionMap = new HashMap<String, String>();
        // The FTS3 city table has no declared id column, so its implicit rowid is aliased to the
        // names the suggestion framework expects.
        projectionMap.put(BaseColumns._ID, "rowid" + " AS " + BaseColumns._ID);
        projectionMap.put("suggest_text_1", "suggest_text_1");
        projectionMap.put("suggest_text_2", "suggest_text_2");
        projectionMap.put(SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID, "rowid" + " AS " + SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID);
        // Every suggestion row gets the same constant icon URI as a literal column.
        projectionMap.put(SearchManager.SUGGEST_COLUMN_ICON_1, "'" + Uri.parse("android.resource://com.lorrivex.golive/drawable/dot_search") + "' AS " + SearchManager.SUGGEST_COLUMN_ICON_1);

        return projectionMap;
    }


    /**
     * Counts callers currently inside a plain-database operation. The database is opened at 1 and
     * closed again at 0.
     */
    private AtomicInteger openCount = new AtomicInteger();

    private SQLiteDatabase db;


    /**
     * Synchronized with closeIfUnused so that changing the count and opening or closing db happen
     * as one step. Only the first of several overlapping callers opens the connection.
     */
    private synchronized void openDb() {
        if (openCount.incrementAndGet() == 1) {
            // Opening new database
            db = dbHelper.getWritableDatabase();
        }
    }

    /**
     * The last caller out closes the shared connection, and the next openDb opens a fresh one.
     */
    private synchronized void closeIfUnused() {
        if (openCount.decrementAndGet() == 0) {
            // Closing database
            db.close();
        }
    }

    public void saveLogin(String uid, String password, long idx, int type, long time) {
        openDb();
        ContentValues values = new ContentValues();
        // Using idx as the primary key together with replace keeps one row per account. Saving the
        // same idx again overwrites the earlier row instead of adding one.
        values.put("id", idx);
        values.put("uid", uid);
        values.put("password", password);
        values.put("idx", idx);
        values.put("type", type);
        values.put("time", time);
        db.replaceOrThrow("login", null, values);
        closeIfUnused();
    }

    public void deleteLogin(long id) {
        openDb();
        db.delete("login", "id=?", new String[]{String.valueOf(id)});
        closeIfUnused();
    }

    /**
     * Returns the login with the largest time, or null when the login table is empty.
     */
    public SimpleSub getLastLogin() {
        openDb();
        SimpleSub sub = null;
        Cursor cursor = db.rawQuery(" select * from login order by time desc ; ", null);
        cursor.moveToFirst();
        if (!cursor.isAfterLast()) {
            String u = cursor.getString(cursor.getColumnIndexOrThrow("uid"));
            String p = cursor.getString(cursor.getColumnIndexOrThrow("password"));
            long i = cursor.getLong(cursor.getColumnIndexOrThrow("idx"));
            int t = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
            sub = new SimpleSub();
            sub.setIdx(i);
            sub.setUid(u);
            sub.setPassword(p);
            sub.setLoginType(t);
        }
        cursor.close();
        closeIfUnused();

        return sub;
    }

    /**
     * Wraps the query in % on both sides, so "an" matches any suggestion containing "an" in either
     * text column.
     */
    public Cursor querySuggestions(String query, String[] projection) {
        String selection = "suggest_text_1 like ? or suggest_text_2 like ?";
        String[] selectionArgs = new String[]{"%" + query + "%", "%" + query + "%"};
        return queryCity(selection, selectionArgs, projection);
    }

    /**
     * The last URI segment is taken as the rowid of one city row. For example, .../city/42 selects
     * rowid 42.
     */
    public Cursor queryByUri(Uri uri, String selection[]) {
        String ss = uri.getLastPathSegment();

        String selection1 = "rowid = ?";
        String[] selectionArgs = new String[]{ss};
        return queryCity(selection1, selectionArgs, selection);
    }

    /**
     * Reads through getReadableDatabase directly, outside the openDb reference count. The caller
     * owns the returned cursor and must close it.
     */
    private Cursor queryCity(String selection, String[] selectionArgs, String[] columns) {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables("city");
        // With a projection map set, the requested columns are translated through projectionMap,
        // so _id becomes "rowid AS _id".
        builder.setProjectionMap(projectionMap);

        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Cursor cursor = builder.query(
                db,     // The database to query
                columns,        // The columns to return from the query
                selection,      // The columns for the where clause
                selectionArgs,  // The values for the where clause
                null,       // don't group the rows
                null,        // don't filter by row groups
                null        // The sort order
        );

        if (cursor == null) {
            cursor.close();
            return null;
        } else if (!cursor.moveToFirst()) {
            cursor.close();
            return null;
        }

        return cursor;
    }


    public void saveWatchHistory(RoomPublisher publisher) {
        // Removing earlier rows for this anchor first means the new row gets a higher
        // autoincrement id. That puts the anchor at the top of getWatchHistory instead of listing
        // it twice.
        deleteWatchHistory(publisher);
        openDb();
        ContentValues values = new ContentValues();
        values.put("useridx", SubBean.get().getIdx());
        values.put("anchoridx", publisher.getUserIdx());
        values.put("name", publisher.getAnchorName());
        values.put("roomid", (long) publisher.getRoomId());
        values.put("serverid", publisher.getServerId());
        values.put("head", publisher.getBigPic());
        db.replaceOrThrow("watch_anchor_history", null, values);
        closeIfUnused();
    }

    public void deleteWatchHistory(RoomPublisher publisher) {
        openDb();
        db.delete("watch_anchor_history", "anchoridx=?", new String[]{String.valueOf(publisher.getUserIdx())});
        closeIfUnused();
    }

    /**
     * Deletes only the rows belonging to the currently logged-in user.
     */
    public void clearWatchHistory() {
        openDb();
        db.delete("watch_anchor_history", "useridx=?", new String[]{String.valueOf(SubBean.get().getIdx())});
        closeIfUnused();
    }

    /**
     * Returns at most the 20 most recently saved anchors for the current user, newest first by id.
     */
    public List<RoomPublisher> getWatchHistory() {
        openDb();
        List<RoomPublisher> list = new ArrayList<>();
        String s = " select * from watch_anchor_history where useridx=" + SubBean.get().getIdx() + " order by id desc limit 20";
        Cursor c = db.rawQuery(s, null);
        while (c.moveToNext()) {
            RoomPublisher roomPublisher = new RoomPublisher();
            roomPublisher.setUserIdx(c.getLong(c.getColumnIndexOrThrow("anchoridx")));
            roomPublisher.setAnchorName(c.getString(c.getColumnIndexOrThrow("name")));
            roomPublisher.setBigPic(c.getString(c.getColumnIndexOrThrow("head")));
            roomPublisher.setRoomId(c.getInt(c.getColumnIndexOrThrow("roomid")));
            roomPublisher.setServerId(c.getInt(c.getColumnIndexOrThrow("serverid")));
            list.add(roomPublisher);
        }

        c.close();
        closeIfUnused();
        return list;
    }

    ///////////////////chat//////////////////////


    private List<RoomSub> roomSubs = null;


    /**
     * Created on first use and reused afterwards. It always opens the chat database through
     * ImDbHelper with the application context.
     */
    private DaoSession getDaoSession() {
        if (daoSession == null) {
            ImDbHelper helper = new ImDbHelper(App.getContext());
            SQLiteDatabase database = helper.getWritableDatabase();
            DaoMaster daoMaster = new DaoMaster(database);
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }


    /**
     * Stores one message and keeps one conversation row per (loginIdx, counterpart) in step with
     * it. It always returns true.
     */
    public boolean saveChatMessage(ChatDetailInfo chatDetailInfo, long loginIdx) {
        long last_time = chatDetailInfo.getTimeRubs();
        // A message is tagged with TabTime 1 unless a tagged message between the same two users
        // lies less than five minutes before it. Tagged messages therefore mark the start of each
        // five-minute group.
        boolean tag = isRecentDuplicate(chatDetailInfo.getFromIdx(), chatDetailInfo.getToIdx(), last_time);
        if (!tag) chatDetailInfo.setTabTime(1);
        chatDetailInfo.setLoginIdx(loginIdx);
        // Stores the sender's profile for incoming messages so that loadChatDetails can join it by
        // FromIdx. Content type 99 is excluded.
        if (chatDetailInfo.getFromIdx() != loginIdx && chatDetailInfo.getContentType() != 99L) {
            getDaoSession().insertOrReplace(chatDetailInfo.getFromUserInfo());
        }
        int serialNumber = chatDetailInfo.getSerialNumber();
        long idx;
        String photo;
        String name;
        // The counterpart is the recipient when the logged-in user sent the message, and the
        // sender otherwise. Its photo and name become the conversation's title and image.
        if (chatDetailInfo.getFromIdx() == loginIdx) {
            idx = chatDetailInfo.getToIdx();
            photo = chatDetailInfo.getToUserInfo().getPhoto();
            name = chatDetailInfo.getToUserInfo().getNickname();
        } else {
            idx = chatDetailInfo.getFromIdx();
            photo = chatDetailInfo.getFromUserInfo().getPhoto();
            name = chatDetailInfo.getFromUserInfo().getNickname();
        }
        // The existing conversation rows are looked up before the message is inserted. Any rows
        // found drive the update branch below.
        QueryBuilder<ChatListInfo> query1 = getDaoSession().queryBuilder(ChatListInfo.class);
        query1.where(query1.and(ChatListInfoDao.Properties.LoginIdx.eq(loginIdx), ChatListInfoDao.Properties.OtherIdx.eq(idx)));
        List<ChatListInfo> chatListInfos = query1.list();
        getDaoSession().insert(chatDetailInfo);
        String content = describeMessage((int) chatDetailInfo.getContentType(), chatDetailInfo.getContent());
        if (chatListInfos.size() == 0) {
            ChatListInfo chatListInfo = new ChatListInfo();
            chatListInfo.setLoginIdx(loginIdx);
            chatListInfo.setOtherIdx(idx);
            chatListInfo.setOtherPhoto(photo);
            chatListInfo.setTitle(name);
            chatListInfo.setContent(content);
            // A new conversation starts with 1 unread, except for content type 98, which starts at
            // 0.
            chatListInfo.setUnread(chatDetailInfo.getContentType() == 98L ? 0 : 1);
            chatListInfo.setTime(chatDetailInfo.getTimeRubs());
            chatListInfo.setSerialNumber(serialNumber);
            chatListInfo.setExtand(chatDetailInfo.getExtand());
            chatListInfo.setSystemFlag(chatDetailInfo.getSystemFlag());
            getDaoSession().insert(chatListInfo);
        } else {
            ChatListInfo chatListInfo = chatListInfos.get(0);
            chatListInfo.setLoginIdx(loginIdx);
            chatListInfo.setOtherIdx(idx);
            chatListInfo.setOtherPhoto(photo);
            chatListInfo.setTitle(name);
            chatListInfo.setContent(content);
            // An existing conversation's unread count grows by one for every message that is not
            // content type 98.
            if (chatDetailInfo.getContentType() != 98L) {
                chatListInfo.setUnread(chatListInfo.getUnread() + 1);
            }
            chatListInfo.setSerialNumber(serialNumber);
            chatListInfo.setTime(chatDetailInfo.getTimeRubs());
            chatListInfo.setExtand(chatDetailInfo.getExtand());
            chatListInfo.setSystemFlag(chatDetailInfo.getSystemFlag());
            getDaoSession().update(chatListInfo);
            // Extra rows for the same pair are deleted after the first one is updated, so at most
            // one row per pair remains afterwards.
            if (chatListInfos.size() != 1) {
                for (int i = 1; i < chatListInfos.size(); i++) {
                    getDaoSession().delete(chatListInfos.get(i));
                }
            }
        }
        return true;
    }

    /**
     * Looks at messages in either direction between the two ids that have TabTime 1 and takes the
     * one with the latest TimeRubs. With no such message it returns false.
     */
    private boolean isRecentDuplicate(long loginIdx, long idx, long time) {
        QueryBuilder<ChatDetailInfo> qb = getDaoSession().queryBuilder(ChatDetailInfo.class);
        qb.whereOr(qb.and(ChatDetailInfoDao.Properties.FromIdx.eq(loginIdx), ChatDetailInfoDao.Properties.ToIdx.eq(idx)),
                qb.and(ChatDetailInfoDao.Properties.FromIdx.eq(idx), ChatDetailInfoDao.Properties.ToIdx.eq(loginIdx)));
        List<ChatDetailInfo> chatDetailInfos = qb.where(ChatDetailInfoDao.Properties.TabTime.eq("1")).orderDesc(ChatDetailInfoDao.Properties.TimeRubs).list();
        if (chatDetailInfos.size() == 0) {
            return false;
        }
        ChatDetailInfo chatDetailInfo = chatDetailInfos.get(0);
        // 5 * 60 * 1000 = 300000 ms. If the last tagged message is at 1000000 and time is 1200000,
        // the gap of 200000 gives true. At 1400000 the gap of 400000 gives false.
        return time - chatDetailInfo.getTimeRubs() < (5 * 60 * 1000);
    }

    /**
     * Adds giftNum to GiftNum of the highest-id message whose GiftId equals type. For example, a
     * row holding 3 with giftNum 2 ends at 5.
     */
    public void updateGiftNum(int giftNum, int type) {
        String sql = "update CHAT_DETAIL_INFO set " + ChatDetailInfoDao.Properties.GiftNum.columnName + " = " + ChatDetailInfoDao.Properties.GiftNum.columnName + " +? where "
                + ChatDetailInfoDao.Properties.Id.columnName + " =(select " + ChatDetailInfoDao.Properties.Id.columnName + " from CHAT_DETAIL_INFO where "
                + ChatDetailInfoDao.Properties.GiftId.columnName + " =?  order by " + ChatDetailInfoDao.Properties.Id.columnName + " desc limit 1)";
        Log.e("chat_db", "updateChatDetailInfo: " + sql);
        getDaoSession().getDatabase().execSQL(sql, new Object[]{giftNum, type});
        // The raw UPDATE bypasses greenDAO's entity cache, so the cache is cleared to stop stale
        // GiftNum values being returned.
        getDaoSession().clearDaoCache();
    }


    /**
     * The login idx is read when this method is called, not when someone subscribes. Each
     * subscription re-runs the query and emits one list, then completes.
     */
    public Observable<List<ChatListInfo>> observeChatList() {
        final long loginIdx = SubBean.get().getIdx();
        return Observable.<List<ChatListInfo>>create(e -> loadChatList(loginIdx, e))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * page is zero-based and selects 20 messages per page, newest first.
     */
    public Observable<List<ChatDetailInfo>> observeChatDetails(long idx, int page) {
        final long loginIdx = SubBean.get().getIdx();
        return Observable.<List<ChatDetailInfo>>create(e -> loadChatDetails(loginIdx, idx, page, e))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Removes the conversation row for this pair and the messages between the two users with raw
     * SQL. The DAO cache is then cleared so deleted entities are not served from memory.
     */
    public void deleteChatWith(long idx) {
        long login_idx = SubBean.get().getIdx();
        String sql = "delete from CHAT_LIST_INFO where " + ChatListInfoDao.Properties.LoginIdx.columnName + " =" + login_idx + " and " + ChatListInfoDao.Properties.OtherIdx.columnName + "=" + idx;
        getDaoSession().getDatabase().execSQL(sql);
        String sql2 = "delete from CHAT_DETAIL_INFO where (" + ChatDetailInfoDao.Properties.FromIdx.columnName + "= " + login_idx + " and " + ChatDetailInfoDao.Properties.ToIdx.columnName + " = " + idx + ")" +
                " or (" + ChatDetailInfoDao.Properties.FromIdx.columnName + "= " + idx + " and " + ChatDetailInfoDao.Properties.ToIdx.columnName + " = " + login_idx + ") " +
                " and " + ChatDetailInfoDao.Properties.LoginIdx.columnName + "=" + login_idx;
        getDaoSession().getDatabase().execSQL(sql2);
        getDaoSession().clearDaoCache();
    }

    /**
     * Sets the pair's unread count to 0 and marks their messages as read. Messages of content type
     * 3 are left unchanged by the second update.
     */
    public void markChatRead(long idx) {
        long login_idx = SubBean.get().getIdx();
        String sql = "update CHAT_LIST_INFO set " + ChatListInfoDao.Properties.Unread.columnName + " = 0 where " + ChatListInfoDao.Properties.LoginIdx.columnName + "=? and " + ChatListInfoDao.Properties.OtherIdx.columnName + " = ?";
        getDaoSession().getDatabase().execSQL(sql, new Object[]{login_idx, idx});
        String sql2 = "update CHAT_DETAIL_INFO set " + ChatDetailInfoDao.Properties.Read.columnName + " = 1 where (" + ChatDetailInfoDao.Properties.FromIdx.columnName + "= " + login_idx + " and " + ChatDetailInfoDao.Properties.ToIdx.columnName + " = " + idx + ")" +
                " or (" + ChatDetailInfoDao.Properties.FromIdx.columnName + "= " + idx + " and " + ChatDetailInfoDao.Properties.ToIdx.columnName + " = " + login_idx + ")" +
                "and " + ChatDetailInfoDao.Properties.ContentType.columnName + "!=3 and " + ChatDetailInfoDao.Properties.LoginIdx.columnName + "=" + login_idx;
        getDaoSession().getDatabase().execSQL(sql2);
        getDaoSession().clearDaoCache();
    }

    /**
     * Emits every conversation of the login, most recent Time first, then completes.
     */
    private void loadChatList(long loginIdx, final ObservableEmitter<List<ChatListInfo>> e) throws Throwable {
        QueryBuilder<ChatListInfo> listInfoQueryBuilder = getDaoSession().queryBuilder(ChatListInfo.class);
        listInfoQueryBuilder.where(ChatListInfoDao.Properties.LoginIdx.eq(loginIdx));
        List<ChatListInfo> list = listInfoQueryBuilder.orderDesc(ChatListInfoDao.Properties.Time).list();
        e.onNext(list);
        e.onComplete();
    }


    private void loadChatDetails(long loginIdx, long idx, int page, final ObservableEmitter<List<ChatDetailInfo>> e) throws Throwable {
        List<ChatDetailInfo> details = new ArrayList<>();
        // The LEFT OUTER JOIN keeps messages whose sender has no stored profile; their user
        // columns come back null. For page 2, OFFSET is 40, which gives the messages ranked 41 to
        // 60 by time.
        String sql = "SELECT a.*,b.* from CHAT_DETAIL_INFO as a  LEFT OUTER JOIN CHAT_USER_INFO as b" +
                " on a." + ChatDetailInfoDao.Properties.FromIdx.columnName + " = b." + ChatUserInfoDao.Properties.UserIdx.columnName +
                " where (a." + ChatDetailInfoDao.Properties.FromIdx.columnName + "=" + loginIdx + " and a." + ChatDetailInfoDao.Properties.ToIdx.columnName + "=" + idx + ") " +
                " or (a." + ChatDetailInfoDao.Properties.FromIdx.columnName + "=" + idx + " and a." + ChatDetailInfoDao.Properties.ToIdx.columnName + "=" + loginIdx + ") " +
                " and " + ChatDetailInfoDao.Properties.LoginIdx.columnName + "=" + loginIdx +
                " order by a." + ChatDetailInfoDao.Properties.TimeRubs.columnName + " desc limit 20 OFFSET " + page * 20 + ";";
        Cursor cursor = getDaoSession().getDatabase().rawQuery(sql, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            ChatDetailInfo detailInfo = new ChatDetailInfo();
            // Offset 0 reads the message columns from the a.* part of the joined row.
            getDaoSession().getChatDetailInfoDao().readEntity(cursor, detailInfo, 0);
            // Only messages from the other user get a sender profile attached; the logged-in
            // user's own messages are left without one.
            if (detailInfo.getFromIdx() != loginIdx) {
                // the joined user columns start after the 17 message columns
                ChatUserInfo info = new ChatUserInfo();
                getDaoSession().getChatUserInfoDao().readEntity(cursor, info, 17);
                detailInfo.setFromUserInfo(info);
            }
            details.add(detailInfo);
            cursor.moveToNext();
        }
        cursor.close();
        e.onNext(details);
        e.onComplete();
    }

    /**
     * Turns a message into the preview text shown in the conversation list. Types 2, 3, 5, 97 and
     * 98 become a fixed localized string, and other types keep their content unchanged.
     */
    private String describeMessage(int contentType, String content) {
        switch (contentType) {
            case 2:
                content = App.getContext().getString(R.string.picture_mes);
                break;
            case 4:
                BtSmallServiceMsg mes = null;
                // Type 4 content is JSON, and its context field becomes the preview. Any
                // exception, including one from a null parse result, gives an empty preview.
                try {
                    mes = GsonUtils.fromJson2(content, BtSmallServiceMsg.class);
                    content = mes.getContext();
                } catch (Exception e) {
                    content = "";
                }
                break;
            case 3:
                content = App.getContext().getString(R.string.voice_mes);
                break;
            case 5:
                content = App.getContext().getString(R.string.gift_mes);
                break;
            case 97:
                content = App.getContext().getString(R.string.voice_call);
                break;
            case 98:
                content = App.getContext().getString(R.string.telphone_mes);
                break;
        }
        return content;
    }
}
