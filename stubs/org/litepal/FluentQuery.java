// Stand-in for LitePal (org.litepal, not served by Maven Central here): chained query.
package org.litepal;

import android.database.Cursor;

import org.litepal.crud.Mapper;
import org.litepal.crud.async.CountExecutor;
import org.litepal.crud.async.FindMultiExecutor;
import org.litepal.tablemanager.Connector;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike LitePal, this query has no column selection or eager loading, and each call builds raw
 * SQL from the stored clauses and maps the rows through Mapper.
 */
public class FluentQuery {
    String[] conditions;
    String orderBy;
    String limit;
    String offset;

    public FluentQuery where(String... conditions) {
        this.conditions = conditions;
        return this;
    }

    public FluentQuery order(String column) {
        this.orderBy = column;
        return this;
    }

    public FluentQuery limit(int value) {
        this.limit = String.valueOf(value);
        return this;
    }

    public FluentQuery offset(int value) {
        this.offset = String.valueOf(value);
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        StringBuilder sql = new StringBuilder("select * from ").append(Mapper.tableName(modelClass));
        String clause = Mapper.clause(conditions);
        if (clause != null) sql.append(" where ").append(clause);
        if (orderBy != null) sql.append(" order by ").append(orderBy);
        if (limit != null) {
            sql.append(" limit ").append(limit);
            if (offset != null) sql.append(" offset ").append(offset);
        }
        List<T> out = new ArrayList<>();
        try (Cursor c = Mapper.db(modelClass).rawQuery(sql.toString(), Mapper.args(conditions))) {
            while (c.moveToNext()) out.add(Mapper.fromCursor(modelClass, c));
        }
        return out;
    }

    public FindMultiExecutor findAsync(final Class<?> modelClass) {
        return new FindMultiExecutor(() -> find(modelClass));
    }

    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = limit(1).find(modelClass);
        return list.isEmpty() ? null : list.get(0);
    }

    public int count(Class<?> modelClass) {
        StringBuilder sql = new StringBuilder("select count(1) from ").append(Mapper.tableName(modelClass));
        String clause = Mapper.clause(conditions);
        if (clause != null) sql.append(" where ").append(clause);
        try (Cursor c = Mapper.db(modelClass).rawQuery(sql.toString(), Mapper.args(conditions))) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    public CountExecutor countAsync(final Class<?> modelClass) {
        return new CountExecutor(() -> count(modelClass));
    }
}
