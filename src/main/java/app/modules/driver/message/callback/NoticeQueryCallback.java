package app.modules.driver.message.callback;

import android.view.View;

import com.belralor.taxidriver.db.sqlentity.NoticeMessage;
import com.belralor.taxidriver.message.fragment.NotificationFragment;

import org.litepal.crud.callback.FindMultiCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Result of NotificationFragment's notice query: fills the fragment's list, or shows its empty
 * text when no notice is stored.
 */
public class NoticeQueryCallback implements FindMultiCallback {
    private final NotificationFragment fragment;

    public NoticeQueryCallback(NotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> void onFinish(List<T> list) {
        NotificationFragment.dismissLoadingFor(fragment);
        if (fragment.getView() == null) {
            return;
        }
        List<NoticeMessage> messages = NotificationFragment.setNoticeMessages(fragment,
                list != null ? (List<NoticeMessage>) list : new ArrayList<>());
        boolean empty = messages.isEmpty();
        NotificationFragment.getEmptyView(fragment).setVisibility(empty ? View.VISIBLE : View.GONE);
        NotificationFragment.getRecyclerView(fragment).setVisibility(empty ? View.GONE : View.VISIBLE);
        NotificationFragment.refreshItemsFor(fragment, messages);
    }
}
