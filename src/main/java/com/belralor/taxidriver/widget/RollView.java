/*
 * Shows items from a RollAdapter one row at a time. When there are at least two items, it rolls
 * the next one up from below on a timer. There are two child views: the visible row and the row
 * waiting beneath it. A Timer posts doRoll to the UI thread, and a ValueAnimator moves both rows
 * up by one item height. The same animation changes the view width from the first row's measured
 * width to the second's. At the end, the top child is recycled through the adapter as the new
 * bottom row. onMeasure and onLayout read state, scrollOffset and firstSize, which the animator
 * updates, so each frame calls requestLayout.
 */
package com.belralor.taxidriver.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belralor.taxidriver.R;

import app.booster.TrackedTimer;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 垂直滚动
 */
public class RollView extends ViewGroup {

    /**
     * In IDLE, onMeasure records fresh row widths; in ROLL those widths stay fixed while the
     * animator drives firstSize and scrollOffset.
     */
    public static int IDLE_STATE = 0;   // 空闲状态
    public static int ROLL_STATE = 1;   // 滚动状态
    public int state = IDLE_STATE;     // 当前状态
    /**
     * Is the vertical shift applied to both rows in ROLL state; it runs from 0 down to
     * -itemHeight.
     */
    public int scrollOffset = 0;
    /**
     * Are the widths of the top row and of the row below; a roll animates the view width from
     * firstSize toward secondSize.
     */
    public int firstSize = 0;
    public int secondSize = 0;
    public int itemHeight = 0;
    public Timer timer;
    public ValueAnimator animator;
    public RollAdapter adapter;
    /**
     * Is the data index the next recycled row will show; it wraps to 0 after the last item.
     */
    public int adapterIndex = 0;
    public RollAnimatorUpdateListener updateListener;

    public OnItemClickListener onItemClickListener;
    /**
     * Is set by the adaptive-width branch of onMeasure; while it is true, even exact width specs
     * take that branch.
     */
    public boolean measuring = false;
    /**
     * Is the largest AT_MOST width seen so far; it only grows, and it caps child width in the
     * adaptive branch.
     */
    public int maxWidth = 0;
    public int duration = 400;
    public int period = 3000;
    public boolean autoRolling = false;

    public void setOnItemClick(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        // Reapplies listeners to the existing children, because click handlers are attached only
        // while a listener is set.
        updateClickListeners();
    }

    /**
     * Are two listeners, one per child slot, stored in the row tags; a recycled child keeps its
     * listener, and only the index changes.
     */
    public ItemClickListener firstClickListener = new ItemClickListener(0);
    public ItemClickListener secondClickListener = new ItemClickListener(1);

    public RollView(Context context) {
        super(context);
    }

    public RollView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public RollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the timer and discards the animator, so no roll is posted to a detached view.
        reset();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        View child = null;
        if (childCount > 0) {
            child = getChildAt(0);
        }
        View childOne = null;
        if (childCount > 1) {
            childOne = getChildAt(1);
        }

        // Needs both children; with fewer, nothing is placed. In IDLE the first row sits at the
        // top with the second below it; in ROLL both move by the negative scrollOffset, so they
        // slide up together. The view is one item tall, so the lower row stays out of sight until
        // it slides in.
        if (childCount > 0 && child != null && childOne != null) {
            if (state == IDLE_STATE) {
                // 首行
                int childLeft = 0;
                int childTop = 0;
                int childRight = childLeft + child.getMeasuredWidth();
                int childBottom = childTop + child.getMeasuredHeight();
                child.layout(childLeft, childTop, childRight, childBottom);

                // 末行
                childLeft = 0;
                childTop = childOne.getMeasuredHeight();
                childRight = childLeft + childOne.getMeasuredWidth();
                childBottom = child.getMeasuredHeight() * 2;
                childOne.layout(childLeft, childTop, childRight, childBottom);
            } else {
                // 首行
                int childLeft = 0;
                // Halfway through a roll with itemHeight 60, scrollOffset is -30, so the top row
                // spans -30 to 30 and the second row spans 30 to 90.
                int childTop = 0 + scrollOffset;
                int childRight = childLeft + child.getMeasuredWidth();
                int childBottom = childTop + child.getMeasuredHeight();
                child.layout(childLeft, childTop, childRight, childBottom);

                // 末行
                childLeft = 0;
                childTop = childOne.getMeasuredHeight() + scrollOffset;
                childRight = childLeft + childOne.getMeasuredWidth();
                childBottom = child.getMeasuredHeight() * 2 + scrollOffset;
                childOne.layout(childLeft, childTop, childRight, childBottom);

            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childCount = getChildCount();
        View child = null;
        if (childCount > 0) {
            child = getChildAt(0);
        }
        View childOne = null;
        if (childCount > 1) {
            childOne = getChildAt(1);
        }
        // Without two children, the default ViewGroup measuring applies.
        if (childCount > 0 && child != null && childOne != null) {
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int heightSpec;
            int widthSpec;
            if (heightMode == MeasureSpec.EXACTLY) {
                heightSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY);
            } else {
                // A size of Integer.MAX_VALUE >> 2 still fits the size bits of a MeasureSpec, so
                // it works as an almost unbounded AT_MOST height.
                heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
            }
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            // In the fixed-width path both rows get the full exact width, so firstSize equals
            // secondSize and the width does not animate.
            if (widthMode == MeasureSpec.EXACTLY && !measuring) {
                measuring = false;
                widthSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY);

                child.measure(widthSpec, heightSpec);
                childOne.measure(widthSpec, heightSpec);

                // Widths are recorded only while idle; during a roll firstSize belongs to the
                // animator and must not be overwritten.
                if (state == IDLE_STATE) {
                    // 普通状态
                    firstSize = widthSize;
                    secondSize = widthSize;
                }
                itemHeight = child.getMeasuredHeight();
                // The view is always exactly one row tall, measured from the first child, and
                // exactly firstSize wide.
                super.onMeasure(
                        MeasureSpec.makeMeasureSpec(firstSize, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
            } else {
                // 自适应宽度
                measuring = true;
                // In the adaptive path, rows are measured at most maxWidth wide, or unbounded for
                // UNSPECIFIED, and the view takes the top row's own width.
                if (widthMode == MeasureSpec.AT_MOST) {
                    maxWidth = Math.max(widthSize, maxWidth);
                }
                if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.EXACTLY) {
                    widthSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST);
                } else {
                    widthSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
                }

                child.measure(widthSpec, heightSpec);
                childOne.measure(widthSpec, heightSpec);

                if (state == IDLE_STATE) {
                    // 普通状态
                    firstSize = child.getMeasuredWidth();
                    secondSize = childOne.getMeasuredWidth();
                }

                itemHeight = child.getMeasuredHeight();

                super.onMeasure(
                        MeasureSpec.makeMeasureSpec(firstSize, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY)
                );
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Rolling runs only while the window is visible and there is more than one item; hiding
        // the window stops the timer but lets a running animation finish.
        if (visibility == View.VISIBLE && adapter != null && adapter.getData() != null && adapter.getData().size() > 1) {
            // start
            startTimer();
            requestLayout();
        } else if (visibility == View.INVISIBLE || visibility == View.GONE) {
            // end
            stopTimer();
        }
    }

    public void setAdapter(RollAdapter adapter) {
        // Every call rebuilds from scratch. The old animator and timer are dropped, the children
        // are removed, and the old adapter's observer is cleared so its notifyDataChanged no
        // longer reaches this view.
        reset();
        removeAllViews();
        if (this.adapter != null) {
            this.adapter.setObserver(null);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.setObserver(adapterObserver);
        }
        // A null or empty list leaves the view with no children.
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            View child = adapter.createView(getContext(), this, null, adapter.getData().get(0));
            if (child != null) {
                // Tags record which data index each row shows and which slot listener it uses;
                // updateClickListeners and the end of each roll read them.
                child.setTag(R.id.onclick_index, 0);
                child.setTag(R.id.onclick_listener, firstClickListener);
            }
            // A blank View stands in when the adapter returns null, so there are still two
            // children.
            addView(child != null ? child : new View(getContext()));

            View childOne;
            int index = 1;
            // With a single item, both rows show item 0 and no timer starts.
            if (adapter.getData().size() == 1) {
                // 只有一条数据
                index = 0;
                childOne = adapter.createView(getContext(), this, null, adapter.getData().get(index));
            } else {
                // 两条以上数据，需要滚动
                childOne = adapter.createView(getContext(), this, null, adapter.getData().get(index));
                // adapterIndex is the item after the two now shown: with 3 items the rows show 0
                // and 1 and the next is 2; with 2 items the next wraps to 0.
                if (adapter.getData().size() == 2) {
                    adapterIndex = 0;
                } else {
                    adapterIndex = 2;
                }
                startTimer();
            }
            if (childOne != null) {
                childOne.setTag(R.id.onclick_index, index);
                childOne.setTag(R.id.onclick_listener, secondClickListener);
            }
            addView(childOne != null ? childOne : new View(getContext()));

            // Only item 0 is reported as shown here; later reports come from the end of each roll.
            notifyItemShown(0);
            updateClickListeners();
            requestLayout();
        }
    }

    private void doRoll() {
        if (animator != null) {
            animator.cancel();
        }
        // itemHeight is 0 until the first measure pass, so a roll before that is skipped.
        if (itemHeight <= 0) {
            return;
        }
        // diff is negative when the next row is narrower: firstSize 300 and secondSize 200 give
        // start 300 and diff -100.
        int start = firstSize;
        int diff = secondSize - firstSize;
        state = ROLL_STATE;
        // The animator and its update listener are built once and then reused with fresh values;
        // reset sets animator to null, so the next roll builds them again.
        if (animator == null) {
            updateListener = new RollAnimatorUpdateListener(start, diff, itemHeight);
            animator = ValueAnimator.ofInt(0, itemHeight);
            animator.setDuration(duration);
            animator.addUpdateListener(updateListener);
            animator.addListener(animatorListener);
        } else {
            animator.cancel();
            updateListener.setValues(start, diff, itemHeight);
            animator.setIntValues(0, itemHeight);
        }

        animator.start();
    }

    private void startTimer() {
        if (timer != null) {
            timer.cancel();
        }
        // Any earlier timer is cancelled first, so only one schedule runs.
        timer = new TrackedTimer("\u200bcom.belralor.taxidriver.widget.RollView");
        // TimerTask runs on the timer thread, so the roll is posted to the UI thread. With the
        // defaults (period 3000, duration 400), the first roll comes after 3000 ms and later rolls
        // every 3400 ms, so each animation has time to finish.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                post(rollRunnable);
            }
        }, period, period + duration);
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public Runnable rollRunnable = new Runnable() {
        @Override
        public void run() {
            doRoll();
        }
    };

    public RollAdapter.DataObserver adapterObserver = new RollAdapter.DataObserver() {
        @Override
        public void onDataChanged() {
            // A data change rebuilds both rows from the start of the list through setAdapter.
            setAdapter(adapter);
        }
    };

    public Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Returning to IDLE lets the next measure pass record the new rows' widths.
            state = IDLE_STATE;
            if (getChildCount() >= 0) {
                // The top row, now scrolled out, is removed and passed to createNextItem as
                // convertView. The new row is appended, so the former second row becomes first,
                // and its index tag is reported through rollTo.
                View view = getChildAt(0);
                removeView(view);
                addView(createNextItem(view));
                view = getChildAt(0);
                if (view != null && view.getTag(R.id.onclick_index) != null) {
                    rollTo(((Integer) view.getTag(R.id.onclick_index)));
                }
            }
            // Clears the fade applied by the update listener, so both rows are opaque again.
            if (getChildCount() >= 2 && autoRolling) {
                final View first = getChildAt(0);
                final View second = getChildAt(1);
                first.setAlpha(1f);
                second.setAlpha(1f);
            }
            requestLayout();
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            // A cancel leaves the rows unchanged and only returns to the idle layout.
            state = IDLE_STATE;
            requestLayout();
        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

    private void reset() {
        // Update listeners are removed before cancel so the cancel pushes no further frame; the
        // animator is dropped so doRoll builds a new one.
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
        stopTimer();
    }

    private void updateClickListeners() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Copies each row's index tag into its slot listener; rows without both tags stay
            // unclickable.
            if (child != null && child.getTag(R.id.onclick_listener) != null && child.getTag(R.id.onclick_index) != null) {
                ItemClickListener listener = ((ItemClickListener) child.getTag(R.id.onclick_listener));
                listener.setIndex((Integer) child.getTag(R.id.onclick_index));
                if (onItemClickListener != null) {
                    child.setOnClickListener(listener);
                }
            }
        }
    }

    public void setAutoRolling(boolean autoRolling) {
        this.autoRolling = autoRolling;
    }

    private View createNextItem(View view) {
        // Outside the data range, the old view comes back unchanged. The convertView is passed
        // only if it is a TextView. The index tag moves to adapterIndex only if the returned view
        // carries a slot listener tag, as a reused row does. With 3 items, adapterIndex cycles 2,
        // 0, 1, 2.
        if (adapterIndex >= 0 && adapterIndex < adapter.getData().size()) {
            view = adapter.createView(getContext(), this, view instanceof TextView ? (TextView) view : null, adapter.getData().get(adapterIndex));
            ItemClickListener listener = view != null ? ((ItemClickListener) view.getTag(R.id.onclick_listener)) : null;
            if (listener != null) {
                listener.setIndex(adapterIndex);
                view.setTag(R.id.onclick_index, adapterIndex);
            }
            adapterIndex++;
            if (adapterIndex >= adapter.getData().size()) {
                adapterIndex = 0;
            }
            return view != null ? view : new View(getContext());
        }

        return view;
    }

    private void rollTo(int index) {
        notifyItemShown(index);
    }

    private void notifyItemShown(int index) {
        // A missing adapter or an out-of-range index is ignored.
        if (adapter == null || index < 0 || index >= adapter.getData().size()) {
            return;
        }
        adapter.onItemShown(adapter.getData().get(index), index);
    }

    /**
     * Holds the list the view reads on every rebuild and roll. setData alone does not refresh the
     * view; notifyDataChanged does, through the observer that setAdapter installs.
     */
    public abstract static class RollAdapter<T> {
        public List<T> data;

        public DataObserver observer;

        public RollAdapter(List<T> data) {
            this.data = data;
        }

        void setObserver(DataObserver observer) {
            this.observer = observer;
        }

        public List<T> getData() {
            return data;
        }

        public void setData(List<T> data) {
            this.data = data;
        }

        public void notifyDataChanged() {
            if (observer != null) {
                observer.onDataChanged();
            }
        }

        /**
         * 构造子条目视图
         */
        public abstract TextView createView(Context context, ViewGroup parent, TextView convertView, T data);

        /**
         * 当条目展示成功后回调
         */
        public void onItemShown(T data, int index) {

        }

        public interface DataObserver {
            void onDataChanged();
        }
    }

    public class RollAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

        public int startOffset;
        public int distance;
        public int range;

        public RollAnimatorUpdateListener(int startOffset, int distance, int range) {
            this.startOffset = startOffset;
            this.distance = distance;
            this.range = range;
        }

        public void setValues(int start, int diff, int itemHeight) {
            this.distance = diff;
            this.startOffset = start;
            this.range = itemHeight;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            int scrollValue = (int) animation.getAnimatedValue();
            // Width moves linearly with the scroll: with start 300, distance -100, range 60 and
            // scrollValue 30, firstWidth is 250 and scrollOffset is -30.
            int firstWidth = startOffset + (int) (1.0 * scrollValue / range * distance);
            setFirstSize(firstWidth);
            setScrollOffset(-scrollValue);

            if (getChildCount() >= 2 && autoRolling) {
                // With autoRolling on, the top row fades with the scroll (alpha 0.5 halfway, 0 at
                // the end) while the incoming row stays opaque.
                float alpha = 1.0f - scrollValue * 1.0f / range;
                if (alpha <= 0) {
                    alpha = 0;
                }
                final View first = getChildAt(0);
                final View second = getChildAt(1);
                first.setAlpha(alpha >= 1 ? 1 : alpha);
                second.setAlpha(1);
            }

            requestLayout();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View itemView, int itemIndex);
    }

    public class ItemClickListener implements OnClickListener {
        public int index;

        public ItemClickListener(int index) {
            this.index = index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            // Reports the data index last stored for this slot, not the child's position.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, index);
            }
        }
    }

    private int setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
        return scrollOffset;
    }

    private int setFirstSize(int firstSize) {
        this.firstSize = firstSize;
        return firstSize;
    }

}
