package com.belralor.taxidriver.db.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.belralor.taxidriver.db.sqlentity.NoticeMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.litepal.crud.callback.FindMultiCallback;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Storage: notices are kept in the signed-in driver's message database. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SqlManagerTest {

    private static NoticeMessage notice(String pushClass, String title) {
        NoticeMessage n = new NoticeMessage();
        n.setPushClass(pushClass);
        n.setTitle(title);
        n.setRead("0");
        n.setPushTime(System.currentTimeMillis());
        return n;
    }

    @Test
    public void savesQueriesAndDeletesNoticesOfTheDriversDatabase() {
        LitePal.initialize(RuntimeEnvironment.getApplication());
        assertFalse(SqlManager.isExist());
        SqlManager.getInstance().initDB("10086.db");
        assertTrue(SqlManager.isExist());

        NoticeMessage first = notice("1", "系统通知");
        SqlManager.getInstance().save(first);
        SqlManager.getInstance().save(notice("2", "活动通知"));
        assertTrue(first.isSaved());

        List<String> titles = new ArrayList<>();
        SqlManager.getInstance().queryAllDesc(NoticeMessage.class, new FindMultiCallback() {
            @Override
            public <T> void onFinish(List<T> list) {
                for (T t : list) titles.add(((NoticeMessage) t).getTitle());
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("活动通知", "系统通知"), titles);

        // a changed row is written back in place, a deleted one is gone
        first.setRead("1");
        SqlManager.getInstance().update(first, first.getId());
        assertEquals("1", ((NoticeMessage) SqlManager.getInstance().queryByID(NoticeMessage.class, first.getId())).getRead());
        SqlManager.getInstance().delete(first);
        assertEquals(1, SqlManager.getInstance().queryAll(NoticeMessage.class).size());

        // another driver signs in: his own database, empty
        SqlManager.getInstance().initDB("10087.db");
        assertEquals(0, SqlManager.getInstance().queryAll(NoticeMessage.class).size());
    }
}
