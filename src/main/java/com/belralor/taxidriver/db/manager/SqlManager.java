/*
 * Wraps LitePal behind a lazily created singleton so callers save, update, delete and query model
 * objects through one place. initDB registers NoticeMessage in a database of the given name at
 * version 1 and switches LitePal to it, so it has to run before the other calls that should reach
 * that database. The plain methods block, while the async ones deliver their results to the given
 * callback.
 */
package com.belralor.taxidriver.db.manager;

import com.belralor.taxidriver.db.sqlentity.NoticeMessage;

import java.util.List;

import org.litepal.LitePal;
import org.litepal.LitePalDB;
import org.litepal.crud.DataSupport;
import org.litepal.crud.callback.FindMultiCallback;
import org.litepal.crud.callback.SaveCallback;
import org.litepal.tablemanager.Connector;

public class SqlManager {
    private volatile static SqlManager instance;

    private SqlManager() {
    }

    /**
     * Double-checked locking: the volatile field makes the second null check see an instance built
     * by another thread, so only one is created.
     */
    public static SqlManager getInstance() {
        if (instance == null) {
            synchronized (SqlManager.class) {
                if (instance == null) {
                    instance = new SqlManager();
                }
            }
        }
        return instance;
    }
    /**
     * Reports whether the current database can be opened; any exception, whatever its cause, gives
     * false.
     */
    public static boolean isExist(){
        try {
            Connector.getDatabase();
            return true;
        } catch (Exception e) {
            return false;
        }
    }
    public void initDB(String dbname){
        // Version fixed at 1 with NoticeMessage as the only mapped class.
        LitePalDB litePalDB = new LitePalDB(dbname, 1);
        litePalDB.addClassName(NoticeMessage.class.getName());
        LitePal.use(litePalDB);
    }

    // 保存数据
    public void save(DataSupport data) {
        data.save();
    }

    public void saveThrows(DataSupport data) {
        data.saveThrows();
    }

    public void saveAsync(DataSupport data, SaveCallback callback) {
        data.saveAsync().listen(callback);
    }

    public void saveAll(List<DataSupport> dataList) {
        DataSupport.saveAll(dataList);
    }

    // 修改数据
    public void update(DataSupport data, long id) {
        data.update(id);
    }

    public void updateAll(DataSupport data, String... conditions) {
        data.updateAll(conditions);
    }

    // 删除数据
    public void deleteByID(Class<?> modelClass, long id) {
        DataSupport.delete(modelClass, id);
    }

    public void deleteAll(Class<?> modelClass, String... conditions) {
        DataSupport.deleteAll(modelClass, conditions);
    }

    public void delete(DataSupport data) {
        // An object that was never saved is skipped, so deleting it does nothing instead of
        // targeting a row that does not exist.
        if (data.isSaved()) {
            data.delete();
        }
    }

    // 查询数据
    public Object queryByID(Class<?> modelClass, long id) {
        return DataSupport.find(modelClass, id);
    }

    public Object queryFirst(Class<?> modelClass) {
        return DataSupport.findFirst(modelClass);
    }

    public Object queryLast(Class<?> modelClass) {
        return DataSupport.findLast(modelClass);
    }

    public List<?> queryAll(Class<?> modelClass) {
        return DataSupport.findAll(modelClass);
    }

    public void queryAllAsync(Class<?> modelClass, FindMultiCallback callback) {
        DataSupport.findAllAsync(modelClass).listen(callback);
    }

    public void queryAllDesc(Class<?> modelClass, FindMultiCallback callback) {
        // Highest id first; the query runs asynchronously and the list goes to the callback
        // instead of being returned.
        DataSupport.order("id desc")
                .findAsync(modelClass)
                .listen(callback);
    }

    public void queryIsRead(Class<?> modelClass, FindMultiCallback callback) {
        // Matches rows whose read column holds 0; like the other async queries, results arrive
        // only through the callback.
        DataSupport.where("read = ?", "0")
                .findAsync(modelClass)
                .listen(callback);
    }
}
