/*
 * Holds one queued popup with its priority, duration, showable flag, ready flag and tag, built
 * through the nested Builder, which copies its fields into a new item. PopupManager reads priority
 * both for ordering and as the id looked up by findById, and flips ready from the popup's show and
 * dismiss listeners.
 */
package ui.popup.queue;

public class PopupItem {

    public Popup popup; //弹窗
    /**
     * Higher values are shown first. PopupManager also matches this value against the id passed to
     * enqueueForId, showById and removeById, so items with equal priority cannot be told apart by
     * id.
     */
    public int priority; //优先级，5，4，3，2，1
    public int duration; //持续时间
    /**
     * Items that are not showable stay in the queue but are skipped by showTop, showById and the
     * step that runs after a dismiss; enqueueForId sets this to true.
     */
    public boolean showable; //表示是否可展示
    /**
     * The builder does not set this, so every new item starts false until its popup's show
     * listener fires.
     */
    public boolean ready; //是否已回调onShow
    public String tag;

    /**
     * Builder fields left unset give a null popup, priority 0, duration 0, showable false and a
     * null tag.
     */
    public PopupItem(Builder builder) {
        this.popup = Builder.getPopup(builder);
        this.priority = Builder.getPriority(builder);
        this.duration = Builder.getDuration(builder);
        this.showable = Builder.isShowable(builder);
        this.tag = Builder.getTag(builder);
    }

    public void setPopup(Popup popup) {
        this.popup = popup;
    }

    public Popup getPopup() {
        return popup;
    }

    public String getTag() {
        return tag;
    }

    public int getDuration() {
        return duration;
    }

    public boolean isShowable() {
        return showable;
    }

    public boolean isReady() {
        return ready;
    }

    public int getPriority() {
        return priority;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setShowable(boolean showable) {
        this.showable = showable;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public static class Builder {
        public Popup popup;
        public int priority;
        public int duration;
        public boolean showable;
        public String tag;

        /**
         * Static readers used by the PopupItem constructor to copy the builder's values.
         */
        public static Popup getPopup(Builder builder) {
            return builder.popup;
        }

        public static int getPriority(Builder builder) {
            return builder.priority;
        }

        public static int getDuration(Builder builder) {
            return builder.duration;
        }

        public static boolean isShowable(Builder builder) {
            return builder.showable;
        }

        public static String getTag(Builder builder) {
            return builder.tag;
        }

        public Builder setPopup(Popup popup) {
            this.popup = popup;
            return this;
        }

        public Builder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public String getTag() {
            return tag;
        }

        public Builder setShowable(boolean showable) {
            this.showable = showable;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /**
         * Each call makes a new item from the builder's current values, so one builder can produce
         * several items.
         */
        public PopupItem build() {
            return new PopupItem(this);
        }
    }
}
