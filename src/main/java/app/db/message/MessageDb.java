/*
 * Wraps LitePal storage for notice messages, chat messages and same-way history records, shared
 * through one instance from getInstance. initDatabase must run first: it registers the three
 * entity classes on a LitePalDB and switches LitePal to it, so the static LitePal calls here
 * target that database. Most writes and list queries run asynchronously and hand results to
 * LitePal callbacks, or pass a null listener when no result is needed. The unread and pending
 * counts, the unread-per-class map and the history lookup run synchronously on the calling thread.
 */
package app.db.message;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.belralor.taxidriver.db.sqlentity.ChatMessage;
import com.belralor.taxidriver.db.sqlentity.NoticeMessage;
import com.belralor.taxidriver.db.sqlentity.SameWayHistory;

import java.util.HashMap;

import org.litepal.LitePal;
import org.litepal.LitePalDB;
import org.litepal.crud.LitePalSupport;
import org.litepal.crud.callback.CountCallback;
import org.litepal.crud.callback.FindMultiCallback;
import org.litepal.crud.callback.SaveCallback;
import org.litepal.tablemanager.Connector;

public class MessageDb {

    public MessageDb() {
    }

    /**
     * The holder's static field is created once, when InstanceHolder is first initialized, so
     * every caller of getInstance shares one MessageDb and the database field that initDatabase
     * sets on it.
     */
    public static MessageDb getInstance() {
        return MessageDb.InstanceHolder.get();
    }

    public static class InstanceHolder {
        public final static MessageDb instance = new MessageDb();

        public static MessageDb get() {
            return instance;
        }
    }

    /**
     * LitePal.use switches LitePal's global connection to this database, so later static LitePal
     * calls in this class run against it; until this runs, database is null and isVersionCurrent
     * throws a NullPointerException.
     */
    public void initDatabase(String name) {
        database = new LitePalDB(name, 6);
        database.addClassName(NoticeMessage.class.getName());
        database.addClassName(ChatMessage.class.getName());
        database.addClassName(SameWayHistory.class.getName());
        LitePal.use(database);
    }

    /**
     * Sets isRead to "1" on every notice of the given class; the second condition excludes
     * pushClass "4", so calling this with "4" updates no rows.
     */
    public void markReadByPushClass(String pushClass) {
        ContentValues values = new ContentValues();
        values.put("isRead", "1");
        LitePal.updateAllAsync(NoticeMessage.class, values, "pushClass = ? and pushClass != ?", pushClass, "4").listen(null);
    }

    /**
     * Removes notices whose pushClass is null or empty; with group by pushClass such rows would
     * otherwise form their own group in findNoticeGroups and in the unread map.
     */
    public void deleteEmptyNotices() {
        String[] conditions = {"pushClass is null or pushClass = ''"};
        LitePal.deleteAllAsync(NoticeMessage.class, conditions).listen(null);
    }

    /**
     * Writes the message's fields to the row whose id is the message's own id, without waiting for
     * the result.
     */
    public void updateNotice(NoticeMessage noticeMessage) {
        noticeMessage.updateAsync(noticeMessage.getId()).listen(null);
    }

    /**
     * 更新乘客聊天消息中指定字段的值
     *
     * @param passengerId 乘客ID
     * @param syncKey     只更新不超过该值的消息
     * @param flag        消息标记
     * @param column      要更新的字段
     * @param value       字段的新值
     **/
    public void updateChatMessages(String passengerId, String syncKey, String flag, String column, String value) {
        // The column name goes straight into ContentValues, so it must name a real ChatMessage
        // column; only this passenger's rows with the given flag and a syncKey not above the given
        // one are changed.
        ContentValues values = new ContentValues();
        values.put(column, value);
        LitePal.updateAllAsync(ChatMessage.class, values, "passengerId = ? and syncKey <= ? and flag = ?", passengerId, syncKey, flag).listen(null);
    }

    public void findChatMessages(String passengerId, FindMultiCallback callback) {
        // Ascending id gives the passenger's messages in insertion order.
        LitePal.where("passengerId = ?", passengerId).order("id").findAsync(ChatMessage.class).listen(callback);
    }

    public void findNoticesByPushClass(String pushClass, FindMultiCallback callback) {
        // Newest id first, one push class only, and rows whose tempMessage is "1" are left out.
        LitePal.where("tempMessage != ? and pushClass = ?", "1", pushClass).order("id desc").findAsync(NoticeMessage.class).listen(callback);
    }

    public void findNoticeGroups(FindMultiCallback callback) {
        // The group by clause rides inside the where string, so the callback gets one
        // NoticeMessage per pushClass; which row of each group SQLite returns is not fixed by this
        // query.
        LitePal.where("tempMessage != ? group by pushClass", "1").findAsync(NoticeMessage.class).listen(callback);
    }

    public void findNotices(FindMultiCallback callback) {
        LitePal.where("tempMessage != ?", "1").order("id desc").findAsync(NoticeMessage.class).listen(callback);
    }

    public void findLatest(Class<?> modelClass, int count, FindMultiCallback callback) {
        // Works for any registered model class; count caps the rows, taken from the highest id
        // down.
        LitePal.order("id desc").limit(count).findAsync(modelClass).listen(callback);
    }

    public void findRecentSameWay(FindMultiCallback callback) {
        // At most 20 history entries, latest time first; saveOrUpdateHistory refreshes time for a
        // repeated place, so it moves back to the top.
        LitePal.limit(20).order("time desc").findAsync(SameWayHistory.class).listen(callback);
    }

    /**
     * Raw SQL that counts only isread = 0 and, unlike countUnread, does not skip temporary
     * notices. Column 0 is the class and column 1 its count; a class with no unread notices has no
     * key, so map.get returns null for it rather than 0. The cursor is closed before returning.
     */
    public HashMap<String, Integer> getUnreadCountByClass() {
        Cursor cursor = LitePal.findBySQL("select pushclass ,count(*) as number from  noticemessage  where isread = 0  group by pushclass");
        HashMap<String, Integer> map = new HashMap<>();
        while (cursor.moveToNext()) {
            map.put(cursor.getString(0), cursor.getInt(1));
        }
        cursor.close();
        return map;
    }

    public int countUnread(String pushClass) {
        // A null or empty pushClass counts unread, non-temporary notices across all classes;
        // otherwise only the given class is counted.
        if (TextUtils.isEmpty(pushClass)) {
            return LitePal.where("isRead = ? and tempMessage != ?", "0", "1").count(NoticeMessage.class);
        }
        return LitePal.where("isRead = ? and pushClass = ? and tempMessage != ?", "0", pushClass, "1").count(NoticeMessage.class);
    }

    public void countUnreadAsync(CountCallback callback) {
        // Same count as countUnread with an empty class, delivered to the callback instead of
        // returned.
        LitePal.where("isRead = ? and tempMessage != ?", "0", "1").countAsync(NoticeMessage.class).listen(callback);
    }

    public int countPendingChat(String passengerId) {
        // The flag 101 is turned into a string because the where arguments are strings;
        // countChatAsync uses the same condition.
        return LitePal.where("passengerId = ? and flag = ?", passengerId, String.valueOf(101)).count(ChatMessage.class);
    }

    public void countChatAsync(String passengerId, CountCallback callback) {
        LitePal.where("passengerId = ? and flag = ?", passengerId, String.valueOf(101)).countAsync(ChatMessage.class).listen(callback);
    }

    public void saveAsync(LitePalSupport message, SaveCallback callback) {
        message.saveAsync().listen(callback);
    }

    public void saveOrUpdateHistory(SameWayHistory historyMsg) {
        // A place is matched on latitude, longitude and shortAddress together, and the lookup runs
        // synchronously. Exactly one match only gets its time updated; no match, or two or more,
        // saves the record as a new row.
        if (LitePal.where("latitude =? and longitude=? and shortAddress=?", historyMsg.latitude, historyMsg.longitude, historyMsg.shortAddress).find(historyMsg.getClass()).size() == 1) {
            ContentValues values = new ContentValues();
            values.put("time", historyMsg.time);
            LitePal.updateAllAsync(SameWayHistory.class, values, "latitude =? and longitude=? and shortAddress=?", historyMsg.latitude, historyMsg.longitude, historyMsg.shortAddress).listen(null);
        } else {
            historyMsg.saveAsync().listen(null);
        }
    }

    public static boolean isDatabaseReady() {
        try {
            // Any exception while obtaining the database is reported as false instead of being
            // thrown.
            Connector.getDatabase();
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    public LitePalDB database;

    public boolean isVersionCurrent() {
        // Compares the version held by the database that initDatabase created.
        return database.getVersion() == 5;
    }
}
