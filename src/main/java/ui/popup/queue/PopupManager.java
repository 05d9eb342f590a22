/*
 * Keeps a queue of popups and shows one at a time, choosing the item with the largest priority
 * value. Items enter through enqueue, or receive a popup later through enqueueForId. Listeners on
 * each popup flag the item as ready when shown; on dismiss they unflag it, remove it and show the
 * next highest item. The priority also serves as the id for findById, removeById and showById. The
 * shared list is created lazily on the first enqueue, every method is synchronized on the single
 * instance, and both clearing methods also reset PopupState.
 */
package ui.popup.queue;

import android.app.Activity;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 弹窗管理类，按优先级，将弹窗按优先级(1,2,3,4,5)显示顺序为：5,4,3,2,1
 */
public class PopupManager {

    public static final int PRIORITY_LOW = 0;
    public static final int PRIORITY_MEDIUM = 1;
    public static final int PRIORITY_HIGH = 2;

    public static PopupManager instance;
    /**
     * Stays null until the first enqueue, which is why every reader checks it for null.
     */
    public List<PopupItem> items;

    /**
     * Created on first call; the second null check inside the class lock prevents two threads from
     * each creating an instance.
     */
    public static PopupManager getInstance() {
        if (instance == null) {
            synchronized (PopupManager.class) {
                if (instance == null) {
                    instance = new PopupManager();
                }
            }
        }
        return instance;
    }

    /**
     * 查找优先级最高的item
     */
    private synchronized PopupItem findHighestPriority() {
        // The strict > keeps the earliest index among equal priorities, e.g. priorities [2, 5, 5]
        // select index 1.
        int maxPriority = -1;
        int index = -1;
        if (items != null) {
            int size = items.size();
            for (int i = 0; i < size; i++) {
                PopupItem item = items.get(i);
                if (i == 0) {
                    maxPriority = item.getPriority();
                    index = 0;
                    continue;
                }
                if (item.getPriority() > maxPriority) {
                    maxPriority = item.getPriority();
                    index = i;
                }
            }
            if (index != -1) {
                return items.get(index);
            }
        }
        return null;
    }

    /**
     * 查找已回调onShow（正在显示）的item
     */
    @Nullable
    private synchronized PopupItem findShowable() {
        if (items != null) {
            int size = items.size();
            for (int i = 0; i < size; i++) {
                PopupItem item = items.get(i);
                // isReady is set by the onShow listener and cleared on dismiss, so this returns
                // the first popup currently on screen.
                if (item != null && item.getPopup() != null && item.isReady()) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * 入队，将弹窗添加到队列中，弹窗关闭后按优先级展示下一个弹窗
     */
    public synchronized void enqueue(Activity activity, PopupItem item) {
        if (item != null) {
            if (items == null) {
                items = new ArrayList<>();
            }
            if (item.getPopup() != null) {
                item.getPopup().addOnShowListener(() -> {
                    item.setReady(true);
                });

                item.getPopup().addOnDismissListener(() -> {
                    item.setReady(false);
                    // Removing before showNext keeps the dismissed item from being selected again
                    // as the highest.
                    items.remove(item);
                    showNext(activity);
                });
            }
            // Items are added even without a popup, so enqueueForId can later attach one by id.
            items.add(item);
        }
    }

    private synchronized void showNext(Activity activity) {
        PopupItem highestPriorityItem = findHighestPriority();
        // If the highest item is not showable, nothing is shown, even when lower items are
        // showable.
        if (highestPriorityItem != null && highestPriorityItem.isShowable() && highestPriorityItem.getPopup() != null) {
            highestPriorityItem.getPopup().show(activity);
        }
    }

    /**
     * 为已在队列中的item设置弹窗并置为可展示，然后尝试显示该弹窗
     */
    public synchronized void enqueueForId(Activity activity, int id, Popup popup) {
        PopupItem item = findById(id);
        if (item != null) {
            // Listeners are attached whenever this item gets a popup it did not already have.
            if (item.getPopup() != popup) {
                popup.addOnShowListener(() -> {
                    item.setReady(true);
                });

                popup.addOnDismissListener(() -> {
                    item.setReady(false);
                    items.remove(item);
                    showNext(activity);
                });
            }
            // The flag and popup must be set before showById, which checks both.
            item.setShowable(true);
            item.setPopup(popup);
            showById(activity, id);
        }
    }

    private synchronized PopupItem findById(int id) {
        if (items != null) {
            int size = items.size();
            for (int i = 0; i < size; i++) {
                PopupItem item = items.get(i);
                // Matches on priority, so with duplicate priorities the first one in the list
                // wins.
                if (item != null && item.getPriority() == id) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * 根据优先级删除item
     */
    public synchronized void removeById(int id) {
        PopupItem item = findById(id);
        // Items without a popup are not removed, and the popup of a removed item is not dismissed
        // here.
        if (item != null && item.getPopup() != null) {
            if (items != null) {
                items.remove(item);
            }
        }
    }

    /**
     * 显示最高优先级的弹窗
     */
    public synchronized void showTop(Activity activity) {
        PopupItem item = findHighestPriority();
        // Unlike showById, this does not check whether another popup is already on screen.
        if (item != null && item.isShowable()) {
            Popup popup = item.getPopup();
            if (popup != null) {
                popup.show(activity);
            }
        }
    }

    /**
     * 当前没有正在显示的弹窗，且该弹窗优先级不低于最高优先级时，显示该弹窗
     */
    public synchronized void showById(Activity activity, int id) {
        PopupItem item = findById(id);
        // findShowable returning null means no queued popup is currently shown.
        if (item != null && item.getPopup() != null && findShowable() == null) {
            int itemPriority = item.getPriority();
            PopupItem highestPriorityItem = findHighestPriority();
            if (highestPriorityItem != null &&
                    item.isShowable() &&
                    itemPriority >= highestPriorityItem.getPriority() &&
                    item.getPopup() != null) {
                item.getPopup().show(activity);
            }
        }
    }

    public synchronized void dismissAll() {
        if (items != null) {
            int size = items.size();
            for (int i = 0; i < size; i++) {
                if (items.get(i) == null) {
                    continue;
                }
                Popup popup = items.get(i).getPopup();
                if (popup != null) {
                    popup.dismiss();
                }
            }
            // Cleared after the loop so every popup is reached through the list first.
            items.clear();
        }
        PopupState.getInstance().clear();
    }

    /**
     * With dismiss false the queue is emptied but popups already on screen stay visible.
     */
    public synchronized void clearQueue(boolean dismiss) {
        if (items != null) {
            if (dismiss) {
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    if (items.get(i) == null) {
                        continue;
                    }
                    Popup popup = items.get(i).getPopup();
                    if (popup != null) {
                        popup.dismiss();
                    }
                }
            }
            items.clear();
        }
        PopupState.getInstance().clear();
    }
}
