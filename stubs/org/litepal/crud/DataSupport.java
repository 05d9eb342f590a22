// Stand-in for LitePal (org.litepal, not served by Maven Central here): the older name of the model base class and its static API.
package org.litepal.crud;

import org.litepal.FluentQuery;
import org.litepal.LitePal;
import org.litepal.crud.async.FindMultiExecutor;

import java.util.Collection;
import java.util.List;

public class DataSupport extends LitePalSupport {

    public static FluentQuery where(String... conditions) {
        return LitePal.where(conditions);
    }

    public static FluentQuery order(String column) {
        return LitePal.order(column);
    }

    public static <T> T find(Class<T> modelClass, long id) {
        return LitePal.find(modelClass, id);
    }

    public static <T> T findFirst(Class<T> modelClass) {
        return LitePal.findFirst(modelClass);
    }

    public static <T> T findLast(Class<T> modelClass) {
        return LitePal.findLast(modelClass);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return LitePal.findAll(modelClass);
    }

    public static FindMultiExecutor findAllAsync(Class<?> modelClass) {
        return LitePal.findAllAsync(modelClass);
    }

    public static int delete(Class<?> modelClass, long id) {
        // As in LitePal.delete here, only this table's row goes. LitePal also removes associated
        // rows that reference it.
        return LitePal.delete(modelClass, id);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return LitePal.deleteAll(modelClass, conditions);
    }

    public static <T extends LitePalSupport> void saveAll(Collection<T> collection) {
        LitePal.saveAll(collection);
    }
}
