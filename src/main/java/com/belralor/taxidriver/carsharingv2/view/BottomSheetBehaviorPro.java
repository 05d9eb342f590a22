/*
 * Makes a view inside a CoordinatorLayout slide vertically as a sheet that rests at expanded,
 * collapsed, hidden, half-expanded, a top anchor, a bottom anchor, or a custom stop that returns
 * to collapsed after a delay. onLayoutChild turns the configured heights into top offsets from the
 * parent's top edge and places the child at the offset for the current state. Direct touches move
 * the sheet through a ViewDragHelper, while an inner scrolling child moves it through the
 * nested-scroll callbacks. On release or scroll stop, a computeSettleTarget method writes a target
 * top and state into settleTarget, and SettleRunnable reposts itself each frame until the
 * animation ends, then commits the state. setStateInternal records committed states, toggles
 * sibling accessibility and notifies SheetCallback, while dispatchOnSlide reports progress between
 * stops.
 */
package com.belralor.taxidriver.carsharingv2.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.OverScroller;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.math.MathUtils;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.customview.view.AbsSavedState;
import androidx.customview.widget.ViewDragHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.taxidriver.R;

import app.ad.util.ReflectUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Offsets throughout are distances in pixels from the parent's top edge to the sheet's top, so a
 * smaller offset means a taller visible sheet; V is the type of the sheet view, obtained back from
 * a laid-out child with from(view).
 */
public class BottomSheetBehaviorPro<V extends View> extends CoordinatorLayout.Behavior<V> {

    /**
     * Marks int fields and parameters that hold one of the STATE_ constants below; it is retained
     * only in source and declares no list of allowed values.
     */
    @Retention(RetentionPolicy.SOURCE)
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public @interface State {
    }

    /**
     * In shouldHide, a release hides the sheet when its projected top lies more than this fraction
     * of peekHeight away from collapsedOffset, so with peekHeight 200 the projected distance must
     * exceed 100 px.
     */
    public static final float HIDE_THRESHOLD = 0.5f;

    /**
     * Turns the release velocity in px/s into a projected travel in shouldHide: 1500 px/s adds 150
     * px to the current top before the hide test.
     */
    public static final float HIDE_FRICTION = 0.1f;


    /**
     * Passing this to setPeekHeight switches to automatic collapsed height, and getPeekHeight
     * returns it while that mode is on instead of the computed height.
     */
    public static final int PEEK_HEIGHT_AUTO = -1;

    /**
     * Entered when ViewDragHelper starts a drag and on each nested pre-scroll that moves the sheet
     * freely.
     */
    public static final int STATE_DRAGGING = 1;


    /**
     * Held while a ViewDragHelper animation runs; SettleRunnable replaces it with the target state
     * when the animation ends.
     */
    public static final int STATE_SETTLING = 2;


    public static final int STATE_EXPANDED = 3;

    public static final int STATE_COLLAPSED = 4;


    public static final int STATE_HIDDEN = 5;


    public static final int STATE_HALF_EXPANDED = 6;

    /**
     * Rests at customOffset and schedules collapseRunnable after animationDelay, so this state
     * falls back to collapsed unless a drag or nested scroll removes the pending callback first.
     */
    public static final int STATE_CUSTOM = 7;
    /**
     * Both anchor states are reachable only while hasTopAnchor or hasBottomAnchor is set;
     * otherwise startSettlingAnimation turns a request for them into collapsed.
     */
    public static final int STATE_TOP_ANCHOR = 8;
    public static final int STATE_BOTTOM_ANCHOR = 9;

    /**
     * 下拉超过折叠位置时，是否以一半的距离跟随
     */
    public boolean halfExpandAllowed = true;

    /**
     * Set by setHalfExpandedHeight for a positive height and cleared for zero or less; the settle
     * target methods skip the half-expanded stop while it is false.
     */
    public boolean hasHalfExpanded = false;

    public boolean hasTopAnchor = false;

    public boolean hasBottomAnchor = false;

    /**
     * These heights are measured up from the parent's bottom; onLayoutChild turns each into an
     * offset as max(0, parentHeight - height), so a height of 0 maps to parentHeight.
     */
    public int halfExpandedHeight = 0;
    public int topAnchorHeight = 0;
    public int bottomAnchorHeight = 0;

    /**
     * Visible height for STATE_CUSTOM, set only through setCustomAnchor.
     */
    public int customHeight = 0;

    /**
     * Fixed collapsed height used while peekHeightAuto is false; setPeekHeight stores it clamped
     * to at least 0.
     */
    public int peekHeight;

    public boolean peekHeightAuto;

    /**
     * Lower bound for the automatic collapsed height, loaded from a dimension resource on the
     * first auto-mode layout and kept afterwards.
     */
    public int peekHeightMin;

    /**
     * Visible height in the collapsed state, recomputed each layout from peekHeight or from the
     * automatic formula.
     */
    public int collapsedHeight;

    /**
     * Offset at which the sheet's bottom meets the parent's bottom; a child taller than the parent
     * gets 0, so its lower part stays off screen when expanded.
     */
    public int expandedOffset;

    public int halfExpandedOffset;

    public int topAnchorOffset;


    public int bottomAnchorOffset;

    public int customOffset;
    /**
     * Child and parent heights from the previous layout pass; onLayoutChild compares them with the
     * new ones to detect a size change before overwriting them.
     */
    public int childHeight;
    public int parentHeight;

    /**
     * dy of the latest nested pre-scroll: positive means the content moved up, negative down;
     * onStopNestedScroll uses its sign to pick the settle direction, and it is reset to 0 on
     * scroll start and on a non-touch stop.
     */
    public int lastNestedDy;

    /**
     * 上滑时是否展开，false 时上滑直接回到折叠位置
     */
    public boolean nestedScrollExpands = true;

    /**
     * When true, tryCaptureView, onTouchEvent and onStartNestedScroll all refuse to move the
     * sheet.
     */
    public boolean nestedScrollLocked = false;

    /**
     * 是否正在拖动
     */
    public boolean dragging = false;


    /**
     * Starts collapsed, so a sheet laid out before any setState call is placed at collapsedOffset.
     */
    @State
    public int state = STATE_COLLAPSED;

    /**
     * Created in the first onLayoutChild, in the same pass that first sets viewRef; the settle
     * paths use it without a null check once a view is known.
     */
    public ViewDragHelper dragHelper;


    /**
     * Set when the child is not shown or when ACTION_DOWN lands outside both the sheet and its
     * scrolling child; while set, the sheet neither intercepts nor consumes the gesture, and
     * ACTION_UP or ACTION_CANCEL in onInterceptTouchEvent clears it.
     */
    public boolean ignoreTouch;

    /**
     * When true, shouldHide answers yes regardless of position or speed, so a hideable sheet
     * released downward hides instead of stopping at collapsed.
     */
    public boolean skipCollapsed;

    /**
     * Gates every move to STATE_HIDDEN and lets nested scrolling pull the sheet below
     * collapsedOffset at full rate.
     */
    public boolean hideable;

    /**
     * NestedScrollView的滚动位置，用以重新布局后恢复
     */
    public int[] savedScrollOffset = new int[]{0, 0};

    /**
     * 最大滑动速度
     */
    public float maxFlingVelocity;


    /**
     * True once a nested pre-scroll has run since the last onStartNestedScroll; onStopNestedScroll
     * settles only when it is set and clears it afterwards.
     */
    public boolean nestedScrolled;

    /**
     * Weak reference to the sheet view, replaced on every layout pass; it is null until the first
     * layout, which is how settleToState tells that no layout has happened yet.
     */
    public WeakReference<V> viewRef;


    /**
     * Holds the first view in the sheet's subtree with nested scrolling enabled, searched again on
     * every layout; the reference may hold null when there is none.
     */
    public WeakReference<View> nestedScrollingChildRef;

    public SheetCallback callback;

    /**
     * Fed by both onInterceptTouchEvent and onTouchEvent, recycled by reset on each ACTION_DOWN
     * and obtained again lazily on the next event.
     */
    public VelocityTracker velocityTracker;

    /**
     * Becomes a real pointer id only when ACTION_DOWN lands on the scrolling child; reset and
     * ACTION_UP or ACTION_CANCEL return it to INVALID_POINTER.
     */
    public int activePointerId;

    /**
     * Y of the last ACTION_DOWN, compared with the current Y to decide whether a move has passed
     * the touch slop.
     */
    public int initialTouchY;

    /**
     * True from an ACTION_DOWN inside the scrolling child until ACTION_UP or ACTION_CANCEL;
     * tryCaptureView refuses capture meanwhile, leaving that gesture to nested scrolling.
     */
    public boolean nestedScrollChildTouched;


    /**
     * parentHeight - collapsedHeight; a top greater than this means the sheet has been pulled
     * below its collapsed position.
     */
    public int collapsedOffset;


    /**
     * Last value sent to onSlideChanged, so that callback fires only when the slide offset differs
     * from the previous one.
     */
    public float lastSlideOffset = -1;

    /**
     * Posted with animationDelay when entering STATE_CUSTOM; drag start, nested scroll start and a
     * new custom settle remove it before it can run.
     */
    public Runnable collapseRunnable = () -> setState(STATE_COLLAPSED);


    /**
     * 进入自定义状态后，自动收起前的延迟
     */
    public long animationDelay;

    /**
     * Saved accessibility importance of the sheet's siblings while the sheet is open; non-null
     * means values are already saved, and it is dropped after they are restored.
     */
    public Map<View, Integer> importantForAccessibilityMap;

    /**
     * Output of the computeSettleTarget methods: index 0 is the target top, index 1 the target
     * state. It is shared scratch space, so callers read it right after each call.
     */
    public int[] settleTarget = new int[2];

    /**
     * 偏移量监听
     */
    public OnOffsetChangedListener offsetListener;

    public final ViewDragHelper.Callback dragCallback =
            new ViewDragHelper.Callback() {

                // Called by ViewDragHelper to decide whether a touch may grab the sheet; only the
                // sheet view itself can be captured, and only when none of the refusals below
                // apply.
                @Override
                public boolean tryCaptureView(@NonNull View child, int pointerId) {
                    if (nestedScrollLocked) {
                        // 当前由NestedScroller控制
                        return false;
                    }
                    if (state == STATE_DRAGGING) {
                        return false;
                    }

                    if (nestedScrollChildTouched) {
                        return false;
                    }
                    // When expanded and this pointer is the one recorded on the scrolling child, a
                    // list that can still scroll up keeps the gesture so its content scrolls
                    // instead of the sheet.
                    if (state == STATE_EXPANDED && activePointerId == pointerId) {
                        View scroll = nestedScrollingChildRef.get();
                        if (scroll != null && scroll.canScrollVertically(-1)) {
                            return false;
                        }
                    }
                    return viewRef != null && viewRef.get() == child;
                }

                @Override
                public void onViewPositionChanged(
                        @NonNull View changedView, int left, int top, int dx, int dy) {
                    // Each drag or settle step reports the new top, so slide callbacks follow both
                    // the finger and the animation.
                    dispatchOnSlide(top);
                }

                @Override
                public void onViewDragStateChanged(int state) {
                    // Only the start of a drag is forwarded; the idle and settling outcomes are
                    // committed by onViewReleased and SettleRunnable instead.
                    if (state == ViewDragHelper.STATE_DRAGGING) {
                        setStateInternal(STATE_DRAGGING);
                    }
                }

                @Override
                public void onViewReleased(@NonNull View releasedChild, float xVelocity, float yVelocity) {
                    // Picks the rest position in priority order: below collapsed, upward fling,
                    // hide, mostly vertical downward move, then nearest stop. Velocities are in
                    // screen coordinates, so a negative yVelocity means the finger moved up.
                    int top;
                    int state;
                    // Checked first, so a sheet released below collapsedOffset returns to
                    // collapsed and is never hidden by a release, even when hideable.
                    if (releasedChild.getTop() > collapsedOffset) {//可见部分很少不管什么速度都直接展示折叠态
                        top = collapsedOffset;
                        state = STATE_COLLAPSED;
                    } else if (yVelocity < 0.f) {
                        computeSettleTargetForUpward(releasedChild);
                        top = settleTarget[0];
                        state = settleTarget[1];
                    } else if (hideable && shouldHide(releasedChild, yVelocity)
                            && (releasedChild.getTop() > collapsedOffset
                            || Math.abs(xVelocity) < Math.abs(yVelocity))) {
                        top = parentHeight;
                        state = STATE_HIDDEN;
                    } else if (yVelocity != 0.f && !(Math.abs(xVelocity) > Math.abs(yVelocity))) {
                        computeSettleTargetForDownward(releasedChild);
                        top = settleTarget[0];
                        state = settleTarget[1];
                    } else {
                        // With no vertical velocity, or a mostly horizontal release, the sheet
                        // goes to whichever stop is nearest.
                        computeSettleTarget(releasedChild);
                        top = settleTarget[0];
                        state = settleTarget[1];
                    }
                    // settleCapturedViewAt returns false when the view already sits at the target,
                    // in which case the state is committed at once with no animation.
                    if (dragHelper.settleCapturedViewAt(releasedChild.getLeft(), top)) {
                        setStateInternal(STATE_SETTLING);
                        ViewCompat.postOnAnimation(releasedChild, new SettleRunnable(releasedChild, state));
                    } else {
                        setStateInternal(state);
                    }
                }

                @Override
                public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
                    if (dy > 0) {
                        int oTop = top - dy;
                        if (oTop >= collapsedOffset) {
                            top = oTop + dy / 2;
                        }
                    }
                    return MathUtils.clamp(
                            top, getExpandedOffset(), parentHeight);
                }

                @Override
                public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                    return child.getLeft();
                }

                @Override
                public int getViewVerticalDragRange(@NonNull View child) {
                    return parentHeight;
                }
            };

    /**
     * Both sizes come from the last layout pass and are 0 before the first one.
     */
    public int getChildHeight() {
        return childHeight;
    }

    public int getParentHeight() {
        return parentHeight;
    }

    /**
     * @return 当前可见部分的高度
     */
    public int getVisibleHeight() {
        if (viewRef != null && viewRef.get() != null) {
            return (parentHeight - viewRef.get().getTop());
        }
        return 0;
    }

    /**
     * 半展开位置在折叠位置与全展开位置之间所占的比例
     */
    @FloatRange(from = 0f, to = 1f)
    public float getHalfExpandedRatio() {
        if (collapsedOffset - getExpandedOffset() != 0) {
            return ((collapsedOffset - halfExpandedOffset) * 1.0f / (collapsedOffset - getExpandedOffset()));
        }
        return 0.5f;
    }

    public int getHalfExpandedHeight() {
        return halfExpandedHeight;
    }

    public int getBottomAnchorHeight() {
        return bottomAnchorHeight;
    }

    public int getTopAnchorHeight() {
        return topAnchorHeight;
    }

    /**
     * 上锚点位置在折叠位置与全展开位置之间所占的比例
     */
    @FloatRange(from = 0f, to = 1f)
    public float getTopAnchorRatio() {
        if (collapsedOffset - topAnchorOffset != 0 && collapsedOffset - getExpandedOffset() != 0) {
            return ((collapsedOffset - topAnchorOffset) * 1.0f / (collapsedOffset - getExpandedOffset()));
        }
        return 0.25f;
    }

    /**
     * 自定义位置在折叠位置与全展开位置之间所占的比例
     */
    @FloatRange(from = 0f, to = 1f)
    public float getCustomRatio() {
        if (collapsedOffset - getExpandedOffset() != 0) {
            return ((collapsedOffset - customOffset) * 1.0f / (collapsedOffset - getExpandedOffset()));
        }
        return 0f;
    }

    public boolean isHideable() {
        return hideable;
    }

    /**
     * Read by onNestedPreScroll: when false, a touch pull below collapsed on a non-hideable sheet
     * is not consumed at all, so the sheet stays put.
     */
    public void setHalfExpandAllowed(boolean allow) {
        halfExpandAllowed = allow;
    }

    /**
     * When false, any upward nested scroll snaps the sheet straight to collapsedOffset in a single
     * pre-scroll step.
     */
    public void setNestedScrollExpands(boolean expands) {
        nestedScrollExpands = expands;
    }

    /**
     * 锁定后不再响应拖动和嵌套滑动
     *
     * @param lock
     */
    public void setNestedScrollLocked(boolean lock) {
        nestedScrollLocked = lock;
    }

    @State
    public final int getState() {
        return state;
    }

    /**
     * Public entry for moving the sheet; asking for the current state does nothing. Leaving
     * expanded for a lower resting state first returns the scrolling child to its start, then the
     * move is delegated to settleToState.
     */
    public final void setState(@State int state) {
        if (state == this.state) {
            return;
        }
        if (this.state == STATE_EXPANDED && (state == STATE_COLLAPSED || state == STATE_HALF_EXPANDED || state == STATE_TOP_ANCHOR || state == STATE_BOTTOM_ANCHOR || state == STATE_CUSTOM)) {
            if (nestedScrollingChildRef != null && nestedScrollingChildRef.get() != null) {
                if (nestedScrollingChildRef.get() instanceof RecyclerView) {
                    RecyclerView rv = (RecyclerView) nestedScrollingChildRef.get();
                    rv.scrollToPosition(0);
                } else if (nestedScrollingChildRef.get() instanceof NestedScrollView) {
                    stopNestedScrollerFling((NestedScrollView) nestedScrollingChildRef.get());
                    nestedScrollingChildRef.get().scrollTo(0, 0);
                } else {
                    nestedScrollingChildRef.get().scrollTo(0, 0);
                }
            }
        }
        settleToState(state);
    }

    private void stopNestedScrollerFling(NestedScrollView nestedScrollView) {
        // Reads the private mScroller field of NestedScrollView by name through ReflectUtils and
        // aborts the scroller if it is still running; if the lookup yields anything other than an
        // OverScroller, nothing happens.
        Object mScroll = ReflectUtils.getFieldValue(nestedScrollView, "mScroller");
        if (mScroll != null && mScroll instanceof OverScroller) {
            OverScroller mScroller = (OverScroller) mScroll;
            if (!mScroller.isFinished()) {
                mScroller.abortAnimation();
            }
        }
    }

    public boolean hasTopAnchor() {
        return hasTopAnchor;
    }

    public boolean hasBottomAnchor() {
        return hasBottomAnchor;
    }


    /**
     * Decides whether a release should hide the sheet. skipCollapsed answers yes at once, and a
     * top above collapsed answers no. Otherwise the top is projected by velocity: peekHeight 200,
     * collapsedOffset 1800, top 1820 and 1000 px/s give 1920, and 120 / 200 = 0.6 > 0.5 hides. At
     * 500 px/s the projected top is 1870, giving 0.35, so the sheet stays. With peekHeight 0, any
     * nonzero distance divides to infinity and hides.
     */
    public boolean shouldHide(View child, float yVelocity) {
        if (skipCollapsed) {
            return true;
        }
        if (child.getTop() < collapsedOffset) {
            // It should not hide, but collapse.
            return false;
        }
        final float newTop = child.getTop() + yVelocity * HIDE_FRICTION;
        return (Math.abs(newTop - collapsedOffset) / (float) peekHeight) > HIDE_THRESHOLD;
    }

    /**
     * Returns the behavior attached to a CoordinatorLayout child, throwing
     * IllegalArgumentException when the view has other layout params or carries a different
     * behavior; the final cast is unchecked.
     */
    public static <V extends View> BottomSheetBehaviorPro<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior behavior =
                ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof BottomSheetBehaviorPro)) {
            throw new IllegalArgumentException(
                    "The view is not associated with BottomSheetBehavior");
        }
        return (BottomSheetBehaviorPro<V>) behavior;
    }

    /**
     * Vertical velocity in pixels per second for activePointerId, capped at maxFlingVelocity; it
     * returns 0 when no tracker exists, as after reset.
     */
    private float getYVelocity() {
        if (velocityTracker == null) {
            return 0f;
        }
        velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
        return velocityTracker.getYVelocity(activePointerId);
    }

    /**
     * Returns the scrolling child only when it is a NestedScrollView, so scroll-position saving
     * and restoring in onLayoutChild skips other scrolling views.
     */
    private NestedScrollView findNestedScrollView() {
        if (nestedScrollingChildRef != null && nestedScrollingChildRef.get() != null) {
            if (nestedScrollingChildRef.get() instanceof NestedScrollView) {
                return (NestedScrollView) nestedScrollingChildRef.get();
            }
        }
        return null;
    }

    private void calculateCollapsedOffset() {
        // For example, parent 2000 and collapsed height 300 put the collapsed top at 1700.
        collapsedOffset = parentHeight - collapsedHeight;
    }

    /**
     * Called on each ACTION_DOWN so velocity and pointer tracking start fresh for the new gesture.
     */
    private void reset() {
        activePointerId = ViewDragHelper.INVALID_POINTER;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * When the sheet opens, it saves each sibling's accessibility importance and hides those
     * siblings from accessibility; when it closes, it restores the saved values. The early return
     * on an existing map keeps a second open call, such as expanded after half-expanded, from
     * saving the already hidden values over the originals.
     */
    private void updateImportantForAccessibility(boolean expanded) {
        if (viewRef == null) {
            return;
        }

        ViewParent viewParent = viewRef.get().getParent();
        if (!(viewParent instanceof CoordinatorLayout)) {
            return;
        }

        CoordinatorLayout parent = (CoordinatorLayout) viewParent;
        final int childCount = parent.getChildCount();
        // Below Jelly Bean the map is never created, so siblings are hidden on open but nothing is
        // saved or restored on close.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && expanded) {
            if (importantForAccessibilityMap != null) {
                return;
            } else {
                importantForAccessibilityMap = new HashMap<>(childCount);
            }
        }

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            if (child == viewRef.get()) {
                continue;
            }

            if (!expanded) {
                if (importantForAccessibilityMap != null
                        && importantForAccessibilityMap.containsKey(child)) {
                    // Restores the original important for accessibility value of the child view.
                    ViewCompat.setImportantForAccessibility(
                            child, importantForAccessibilityMap.get(child));
                }
            } else {
                // Saves the important for accessibility value of the child view.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    importantForAccessibilityMap.put(child, child.getImportantForAccessibility());
                }

                ViewCompat.setImportantForAccessibility(
                        child, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
            }
        }

        // Dropping the map after restoring lets the next open save fresh values.
        if (!expanded) {
            importantForAccessibilityMap = null;
        }
    }

    /**
     * Maps a top to a slide offset: 0 at collapsed, 1 at expanded, and negative below collapsed
     * down to -1 at parentHeight. With parent 2000, collapsed 1700 and expanded 500, top 1100
     * gives 600 / 1200 = 0.5 and top 1850 gives -150 / 300 = -0.5. onSlide receives every
     * computable value, and onSlideChanged receives only values that changed.
     */
    public void dispatchOnSlide(int top) {
        View bottomSheet = viewRef.get();
        if (bottomSheet != null && callback != null) {
            // -100000 表示无法计算偏移比例，不回调
            float slideOffset = -100000.0f;
            if (top > collapsedOffset) {
                if ((parentHeight - collapsedOffset) != 0) {
                    slideOffset = (float) (collapsedOffset - top) / (parentHeight - collapsedOffset);
                }
            } else if ((collapsedOffset - getExpandedOffset()) != 0) {
                slideOffset = (float) (collapsedOffset - top) / (collapsedOffset - getExpandedOffset());
            }
            if (slideOffset != -100000.0f) {
                callback.onSlide(bottomSheet, slideOffset);
            }
            if (slideOffset != -100000.0f && lastSlideOffset != slideOffset) {
                callback.onSlideChanged(bottomSheet, slideOffset);
                lastSlideOffset = slideOffset;
            }
        }
    }

    /**
     * Reports PEEK_HEIGHT_AUTO rather than the computed height while auto mode is on.
     */
    public final int getPeekHeight() {
        return peekHeightAuto ? PEEK_HEIGHT_AUTO : peekHeight;
    }

    /**
     * For attaching in code; peekHeight stays 0 with auto mode off, and maxFlingVelocity stays 0
     * because no ViewConfiguration is read here.
     */
    public BottomSheetBehaviorPro() {
    }

    public BottomSheetBehaviorPro(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Reads the Material BottomSheetBehavior_Layout attributes by index: index 2 is used as
        // the peek height, index 1 as hideable and index 3 as skipCollapsed.
        TypedArray a =
                context.obtainStyledAttributes(
                        attrs, com.google.android.material.R.styleable.BottomSheetBehavior_Layout);

        // The raw value is inspected first so that a value whose data equals PEEK_HEIGHT_AUTO
        // switches to auto mode instead of being read as a dimension; a missing attribute also
        // falls back to auto through the default.
        TypedValue value = a.peekValue(2);
        if (value != null && value.data == PEEK_HEIGHT_AUTO) {
            setPeekHeight(value.data);
        } else {
            setPeekHeight(
                    a.getDimensionPixelSize(2, PEEK_HEIGHT_AUTO));
        }
        setHideable(
                a.getBoolean(1, false));
        setSkipCollapsed(
                a.getBoolean(3, false));

        a.recycle();

        ViewConfiguration configuration = ViewConfiguration.get(context);
        // Caps the velocity that getYVelocity reports.
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    @VisibleForTesting
    public int getPeekHeightMin() {
        return peekHeightMin;
    }

    public boolean getSkipCollapsed() {
        return skipCollapsed;
    }


    @Override
    public Parcelable onSaveInstanceState(CoordinatorLayout parent, V child) {
        return new SavedState(super.onSaveInstanceState(parent, child), state);
    }

    @Override
    public void onRestoreInstanceState(CoordinatorLayout parent, V child, Parcelable state) {
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(parent, child, ss.getSuperState());
        // A gesture or animation cannot resume after restore, so those transient states come back
        // as collapsed.
        if (ss.savedState == STATE_DRAGGING || ss.savedState == STATE_SETTLING) {
            this.state = STATE_COLLAPSED;
        } else {
            this.state = ss.savedState;
        }
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        int top = child.getTop();
        // Passes fitsSystemWindows on to the sheet when the parent uses it, so window insets also
        // reach the sheet.
        if (ViewCompat.getFitsSystemWindows(parent) && !ViewCompat.getFitsSystemWindows(child)) {
            child.setFitsSystemWindows(true);
        }
        // The scroll position is captured before the parent lays the child out and is written back
        // at the end when the sheet was at or above the expanded offset.
        NestedScrollView view = findNestedScrollView();
        if (view != null) {
            savedScrollOffset[0] = view.getScrollX();
            savedScrollOffset[1] = view.getScrollY();
        }
        // The parent places the child at its normal layout position, and the offsets below are
        // added on top of that position.
        parent.onLayoutChild(child, layoutDirection);

        boolean heightChange = false;
        // A parent with height 0 never counts as a change; otherwise the new sizes are compared
        // with those from the previous pass before being overwritten below.
        if (parent.getHeight() > 0) {
            if (parentHeight != parent.getHeight() || childHeight != child.getHeight()) {
                if (callback != null) {
                    callback.onLayoutChanged(parent.getHeight(), child.getHeight());
                }
                heightChange = true;
            }
        }

        // Offset the bottom sheet
        parentHeight = parent.getHeight();
        childHeight = child.getHeight();
        if (peekHeightAuto) {
            if (peekHeightMin == 0) {
                peekHeightMin =
                        parent.getResources().getDimensionPixelSize(R.dimen.design_bottom_sheet_peek_height_min);
            }
            // Automatic collapsed height leaves a 16:9 area of the parent's width above the sheet,
            // bounded below by peekHeightMin. For parent 2000 × 1080, 1080 * 9 / 16 = 607 in
            // integer math, so the collapsed height is 1393.
            collapsedHeight = Math.max(peekHeightMin, parentHeight - parent.getWidth() * 9 / 16);
        } else {
            collapsedHeight = peekHeight;
        }
        expandedOffset = Math.max(0, parentHeight - child.getHeight());
        halfExpandedOffset = Math.max(0, parentHeight - halfExpandedHeight);
        topAnchorOffset = Math.max(0, parentHeight - topAnchorHeight);
        bottomAnchorOffset = Math.max(0, parentHeight - bottomAnchorHeight);
        customOffset = Math.max(0, parentHeight - customHeight);
        calculateCollapsedOffset();
        // offset stays 0 for dragging, settling and unmatched states, which also keeps
        // offsetListener silent for them.
        int offset = 0;
        if (state == STATE_CUSTOM) {
            offset = customOffset;
            ViewCompat.offsetTopAndBottom(child, offset);
            // Schedules the fall back to collapsed after animationDelay.
            child.postDelayed(collapseRunnable, animationDelay);
        } else if (state == STATE_EXPANDED) {
            offset = getExpandedOffset();
            ViewCompat.offsetTopAndBottom(child, getExpandedOffset());
        } else if (state == STATE_HALF_EXPANDED) {
            offset = halfExpandedOffset;
            ViewCompat.offsetTopAndBottom(child, offset);
        } else if (state == STATE_TOP_ANCHOR) {
            offset = topAnchorOffset;
            ViewCompat.offsetTopAndBottom(child, offset);
        } else if (state == STATE_BOTTOM_ANCHOR) {
            offset = bottomAnchorOffset;
            ViewCompat.offsetTopAndBottom(child, offset);
        } else if (hideable && state == STATE_HIDDEN) {
            offset = parentHeight;
            ViewCompat.offsetTopAndBottom(child, offset);
        } else if (state == STATE_COLLAPSED) {
            offset = collapsedOffset;
            ViewCompat.offsetTopAndBottom(child, offset);
        } else if (state == STATE_DRAGGING || state == STATE_SETTLING) {
            // Restores the top from before this layout pass, so a layout during a drag or settle
            // does not make the sheet jump.
            ViewCompat.offsetTopAndBottom(child, top - child.getTop());
        }

        // Reports the visible height, parentHeight - offset, only after a size change while the
        // sheet rests at a nonzero offset.
        if (offsetListener != null && offset != 0 && state != STATE_DRAGGING && state != STATE_SETTLING && heightChange) {
            offsetListener.onOffsetChanged(parentHeight - offset);
        }

        if (dragHelper == null) {
            // The helper is created once and reused by later layouts.
            dragHelper = ViewDragHelper.create(parent, dragCallback);
        }
        viewRef = new WeakReference<>((V) child);
        nestedScrollingChildRef = new WeakReference<>(findScrollingChild(child));
        if (findNestedScrollView() != null) {
            // If the sheet was below the expanded offset before this pass, its content starts from
            // the top; otherwise the saved scroll is put back.
            if (top > getExpandedOffset()) {
                findNestedScrollView().scrollTo(0, 0);
            } else {
                findNestedScrollView().scrollTo(savedScrollOffset[0], savedScrollOffset[1]);
            }
        }
        // In these resting states the list always shows its first item. A list already at its top
        // is left alone: scrollToPosition requests a new layout, and asking for one on every
        // layout pass would lay the sheet out again on every frame.
        if (nestedScrollingChildRef.get() instanceof RecyclerView && (state == STATE_HALF_EXPANDED
                || state == STATE_COLLAPSED || state == STATE_TOP_ANCHOR || state == STATE_BOTTOM_ANCHOR)) {
            RecyclerView rv = (RecyclerView) nestedScrollingChildRef.get();
            if (rv.canScrollVertically(-1)) {
                rv.scrollToPosition(0);
            }
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        // A hidden sheet ignores the whole gesture, and the flag stays set until an ACTION_UP or
        // ACTION_CANCEL is handled here.
        if (!child.isShown()) {
            ignoreTouch = true;
            return false;
        }
        int action = event.getActionMasked();
        // Record the velocity
        if (action == MotionEvent.ACTION_DOWN) {
            reset();
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The end of a gesture clears the scrolling-child flag and pointer; an ignored
                // gesture ends here, and clearing ignoreTouch leaves the next gesture unaffected.
                nestedScrollChildTouched = false;
                activePointerId = ViewDragHelper.INVALID_POINTER;
                if (ignoreTouch) {
                    ignoreTouch = false;
                    return false;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                int initialX = (int) event.getX();
                initialTouchY = (int) event.getY();
                View scroll = nestedScrollingChildRef != null ? nestedScrollingChildRef.get() : null;
                // A touch that lands on the scrolling child records its pointer, which
                // tryCaptureView later compares and which marks the gesture as belonging to nested
                // scrolling.
                if (scroll != null && parent.isPointInChildBounds(scroll, initialX, initialTouchY)) {
                    activePointerId = event.getPointerId(event.getActionIndex());
                    nestedScrollChildTouched = true;
                }
                // Because reset cleared activePointerId on this same ACTION_DOWN, the pointer is
                // valid only when the scrolling child was hit, so the gesture is ignored when it
                // hit neither that child nor the sheet.
                ignoreTouch = activePointerId == ViewDragHelper.INVALID_POINTER
                        && !parent.isPointInChildBounds(child, initialX, initialTouchY);
                break;
            default:
        }
        if (!ignoreTouch && dragHelper != null && dragHelper.shouldInterceptTouchEvent(event)) {
            return true;
        }
        // 保证嵌套滑动
        View nestedScrollingChild = nestedScrollingChildRef != null ? nestedScrollingChildRef.get() : null;
        return action == MotionEvent.ACTION_MOVE
                && nestedScrollingChild != null
                && !ignoreTouch
                && state != STATE_DRAGGING
                && !parent.isPointInChildBounds(nestedScrollingChild, (int) event.getX(), (int) event.getY())
                && dragHelper != null
                && Math.abs(initialTouchY - event.getY()) > dragHelper.getTouchSlop();
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        if (!child.isShown()) {
            return false;
        }
        int action = event.getActionMasked();
        // An ACTION_DOWN that arrives while a drag is running is consumed without resetting any
        // tracking.
        if (state == STATE_DRAGGING && action == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_DOWN) {
            // ACTION_UP or ACTION_CANCEL is forwarded before dragging is cleared, so
            // ViewDragHelper releases the view and onViewReleased picks the rest position.
            if ((action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP)
                    && dragging) {
                if (dragHelper != null) {
                    dragHelper.processTouchEvent(event);
                }
            }
            dragging = false;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            reset();
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        if (action == MotionEvent.ACTION_MOVE
                && !ignoreTouch
                && !nestedScrollLocked
                && dragHelper != null
                && Math.abs(initialTouchY - event.getY()) > dragHelper.getTouchSlop()) {
            dragging = true;
            // captureChildView does not consult tryCaptureView, so on this path only ignoreTouch,
            // nestedScrollLocked and the touch slop decide whether the sheet moves; a pending
            // custom collapse is cancelled because the user has taken over.
            dragHelper.captureChildView(child, event.getPointerId(event.getActionIndex()));
            if (viewRef != null && viewRef.get() != null) {
                viewRef.get().removeCallbacks(collapseRunnable);
            }
        }
        if (dragging && dragHelper != null) {
            dragHelper.processTouchEvent(event);
        }
        return !ignoreTouch;
    }

    @Override
    public boolean onStartNestedScroll(
            @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull V child,
            @NonNull View directTargetChild,
            @NonNull View target,
            int axes,
            int type) {
        if (viewRef != null && viewRef.get() != null) {
            viewRef.get().removeCallbacks(collapseRunnable);
        }
        lastNestedDy = 0;
        nestedScrolled = false;
        if (nestedScrollLocked) {
            return false;
        }
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public boolean onNestedPreFling(
            @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull V child,
            @NonNull View target,
            float velocityX,
            float velocityY) {
        return target == nestedScrollingChildRef.get()
                && (state != STATE_EXPANDED
                || super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY));
    }

    @Override
    public void onNestedPreScroll(
            @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull V child,
            @NonNull View target,
            int dx,
            int dy,
            @NonNull int[] consumed, int type) {
        if (target != nestedScrollingChildRef.get()) {
            return;
        }
        int oldTop = child.getTop();
        int newTop = oldTop - dy;
        // During a fling, an upward fling or one while the list can still scroll up is left
        // entirely to the list; only a downward fling with the list at its top moves the sheet.
        if (type == ViewCompat.TYPE_NON_TOUCH && (dy > 0 || target.canScrollVertically(-1))) {
            return;
        }
        // scroll to up
        boolean dispatchStop = false;
        if (dy > 0) { // 上滑
            if (!nestedScrollExpands) {
                // The sheet is snapped to collapsedOffset; from oldTop 1200 with collapsedOffset
                // 1700, consumed is -500 and the sheet moves down 500.
                consumed[1] = oldTop - collapsedOffset;
                ViewCompat.offsetTopAndBottom(child, -consumed[1]);
                setStateInternal(STATE_COLLAPSED);
            } else {
                if (newTop < getExpandedOffset()) {
                    // Only the distance left to the expanded offset is consumed and the rest
                    // scrolls the list: oldTop 520, expanded 500 and dy 50 consume 20 and leave 30
                    // for the list.
                    consumed[1] = oldTop - getExpandedOffset();
                    ViewCompat.offsetTopAndBottom(child, -consumed[1]);
                    setStateInternal(STATE_EXPANDED);
                } else {
                    consumed[1] = dy;
                    ViewCompat.offsetTopAndBottom(child, -dy);
                    setStateInternal(STATE_DRAGGING);
                }
            }
        } else if (dy < 0 && !target.canScrollVertically(-1)) { // 下滑
            if (type == ViewCompat.TYPE_NON_TOUCH) {
                // A fling that would carry a non-hideable sheet below collapsed snaps it to
                // collapsedOffset; a fling slowed to a step of 1 px or less stops here, and faster
                // ones move the sheet by their full step.
                if (newTop > collapsedOffset && !hideable) {
                    consumed[1] = oldTop - collapsedOffset;
                    ViewCompat.offsetTopAndBottom(child, -consumed[1]);
                    setStateInternal(STATE_COLLAPSED);
                } else if (dy >= -1) {
                    dispatchStop = true;
                } else {
                    consumed[1] = dy;
                    ViewCompat.offsetTopAndBottom(child, -dy);
                    setStateInternal(STATE_DRAGGING);
                }
            } else {
                if (newTop > collapsedOffset && !hideable) { // 下拉动作处理
                    // A touch pull below collapsed on a non-hideable sheet moves it at half rate:
                    // dy -30 moves it down 15 and consumes -15, and integer halving makes dy -1
                    // move nothing.
                    if (halfExpandAllowed) {
                        consumed[1] = dy / 2;
                        ViewCompat.offsetTopAndBottom(child, -dy / 2);
                    }
                } else {
                    consumed[1] = dy;
                    ViewCompat.offsetTopAndBottom(child, -dy);
                }
                // Dragging is set even when nothing was consumed, so onStopNestedScroll still
                // settles the sheet afterwards.
                setStateInternal(STATE_DRAGGING);
            }
        }
        lastNestedDy = dy;
        nestedScrolled = true;
        dispatchOnSlide(child.getTop());
        // A fling that has slowed to 1 px is ended here by settling at once as a non-touch stop
        // instead of waiting for the fling to finish.
        if (dispatchStop) {
            onStopNestedScroll(coordinatorLayout, child, target, ViewCompat.TYPE_NON_TOUCH);
        }
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout,
                                   @NonNull V child, @NonNull View target, int type) {
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            lastNestedDy = 0;
        }
        // A sheet exactly at the expanded offset commits expanded at once, even for another target
        // or when no pre-scroll happened.
        if (child.getTop() == getExpandedOffset()) {
            setStateInternal(STATE_EXPANDED);
            return;
        }

        // Without a pre-scroll from this target since the last start, there is nothing to settle.
        if (target != nestedScrollingChildRef.get() || !nestedScrolled) {
            return;
        }
        int top, targetState;

        if (child.getTop() >= collapsedOffset) {
            top = collapsedOffset;
            targetState = STATE_COLLAPSED;

        } else if (lastNestedDy > 0) {
            computeSettleTargetForUpward(child);
            top = settleTarget[0];
            targetState = settleTarget[1];
        } else if (hideable && shouldHide(child, getYVelocity())) {
            top = parentHeight;
            targetState = STATE_HIDDEN;
        } else if (lastNestedDy == 0) {
            computeSettleTarget(child);
            top = settleTarget[0];
            targetState = settleTarget[1];

        } else {
            computeSettleTargetForDownward(child);
            top = settleTarget[0];
            targetState = settleTarget[1];
        }

        // smoothSlideViewTo animates without a captured view, which fits here because nested
        // scrolling moved the sheet through offsets and not through a drag.
        if (dragHelper.smoothSlideViewTo(child, child.getLeft(), top)) {
            setStateInternal(STATE_SETTLING);
            ViewCompat.postOnAnimation(child, new SettleRunnable(child, targetState));
        } else {
            setStateInternal(targetState);
        }
        // A further stop with no pre-scroll in between returns early instead of settling again.
        nestedScrolled = false;
    }

    /**
     * Picks the nearest enabled stop at or above the current top, checking bottom anchor, top
     * anchor, half-expanded and then expanded. This gives the next stop up when offsets decrease
     * in that order. With collapsed 1700, bottom anchor 1400, top anchor 1000, half 800 and
     * expanded 300, a top of 1200 lands on the top anchor at 1000.
     */
    private void computeSettleTargetForUpward(View released) {
        int top = released.getTop();
        int targetState, targetTop;
        if (top >= collapsedOffset) {
            targetTop = collapsedOffset;
            targetState = STATE_COLLAPSED;
            settleTarget[0] = targetTop;
            settleTarget[1] = targetState;
            return;
        } else if (hasBottomAnchor && top >= bottomAnchorOffset) {
            targetTop = bottomAnchorOffset;
            targetState = STATE_BOTTOM_ANCHOR;
            settleTarget[0] = targetTop;
            settleTarget[1] = targetState;
            return;
        } else if (hasTopAnchor && top >= topAnchorOffset) {
            targetTop = topAnchorOffset;
            targetState = STATE_TOP_ANCHOR;
            settleTarget[0] = targetTop;
            settleTarget[1] = targetState;
            return;
        } else if (hasHalfExpanded && top >= halfExpandedOffset) {
            targetTop = halfExpandedOffset;
            targetState = STATE_HALF_EXPANDED;
            settleTarget[0] = targetTop;
            settleTarget[1] = targetState;
            return;
        } else {
            targetState = STATE_EXPANDED;
            targetTop = getExpandedOffset();
            settleTarget[0] = targetTop;
            settleTarget[1] = targetState;
            return;
        }
    }

    /**
     * Mirror of the upward case, checking expanded, half-expanded, top anchor and bottom anchor in
     * that order. With the same offsets, a top of 900 passes expanded and half and lands on the
     * top anchor at 1000.
     */
    private void computeSettleTargetForDownward(View released) {
        int top = released.getTop();
        int targetState, targetTop;
        if (top <= getExpandedOffset()) {
            targetTop = getExpandedOffset();
            targetState = STATE_EXPANDED;
            settleTarget[0] = targetTop;
            settleTarget[1] = targetState;
            return;
        } else if (hasHalfExpanded && top <= halfExpandedOffset) {
            targetTop = halfExpandedOffset;
            targetState = STATE_HALF_EXPANDED;
            settleTarget[0] = targetTop;
            settleTarget[1] = targetState;
            return;
        } else if (hasTopAnchor && top <= topAnchorOffset) {
            targetTop = topAnchorOffset;
            targetState = STATE_TOP_ANCHOR;
            settleTarget[0] = targetTop;
            settleTarget[1] = targetState;
            return;
        } else if (hasBottomAnchor && top <= bottomAnchorOffset) {
            targetTop = bottomAnchorOffset;
            targetState = STATE_BOTTOM_ANCHOR;
            settleTarget[0] = targetTop;
            settleTarget[1] = targetState;
            return;
        } else {
            targetTop = collapsedOffset;
            targetState = STATE_COLLAPSED;
            settleTarget[0] = targetTop;
            settleTarget[1] = targetState;
            return;
        }
    }

    /**
     * Picks the nearest stop. Tops at or beyond the ends go to expanded or collapsed, and ties go
     * to the lower stop because the comparisons are strict. The bottom anchor is never chosen by
     * this method. With expanded 300, half 800, top anchor 1000 and collapsed 1700, a top of 950
     * lies in (800, 1000] and is 50 from the anchor against 150 from half, so it goes to the top
     * anchor.
     */
    public void computeSettleTarget(View released) {
        int top = released.getTop();
        int targetState, targetTop;
        if (top <= getExpandedOffset()) {
            targetTop = getExpandedOffset();
            targetState = STATE_EXPANDED;
            settleTarget[0] = targetTop;
            settleTarget[1] = targetState;
            return;
        } else if (top >= collapsedOffset) {
            targetTop = collapsedOffset;
            targetState = STATE_COLLAPSED;
            settleTarget[0] = targetTop;
            settleTarget[1] = targetState;
            return;
        }

        // With neither half-expanded nor top anchor enabled, only expanded and collapsed compete:
        // expanded 300 and collapsed 1700 send a top of 1000 to collapsed, since 700 is not less
        // than 700.
        if (!hasHalfExpanded && !hasTopAnchor) {
            if (Math.abs(top - getExpandedOffset()) < Math.abs(top - collapsedOffset)) {
                targetTop = getExpandedOffset();
                targetState = STATE_EXPANDED;
                settleTarget[0] = targetTop;
                settleTarget[1] = targetState;
                return;
            } else {
                targetTop = collapsedOffset;
                targetState = STATE_COLLAPSED;
                settleTarget[0] = targetTop;
                settleTarget[1] = targetState;
                return;
            }
        }

        if (hasTopAnchor && hasHalfExpanded) {
            if (top > getExpandedOffset() && top <= halfExpandedOffset) {
                if (Math.abs(top - getExpandedOffset()) < Math.abs(top - halfExpandedOffset)) {
                    targetTop = getExpandedOffset();
                    targetState = STATE_EXPANDED;
                    settleTarget[0] = targetTop;
                    settleTarget[1] = targetState;
                    return;
                } else {
                    targetTop = halfExpandedOffset;
                    targetState = STATE_HALF_EXPANDED;
                    settleTarget[0] = targetTop;
                    settleTarget[1] = targetState;
                    return;
                }
            } else if (top > halfExpandedOffset && top <= topAnchorOffset) {
                if (Math.abs(top - halfExpandedOffset) < Math.abs(top - topAnchorOffset)) {
                    targetTop = halfExpandedOffset;
                    targetState = STATE_HALF_EXPANDED;
                    settleTarget[0] = targetTop;
                    settleTarget[1] = targetState;
                    return;
                } else {
                    targetTop = topAnchorOffset;
                    targetState = STATE_TOP_ANCHOR;
                    settleTarget[0] = targetTop;
                    settleTarget[1] = targetState;
                    return;
                }
            } else if (top > topAnchorOffset && top <= collapsedOffset) {
                if (Math.abs(top - topAnchorOffset) < Math.abs(top - collapsedOffset)) {
                    targetTop = topAnchorOffset;
                    targetState = STATE_TOP_ANCHOR;
                    settleTarget[0] = targetTop;
                    settleTarget[1] = targetState;
                    return;
                } else {
                    targetTop = collapsedOffset;
                    targetState = STATE_COLLAPSED;
                    settleTarget[0] = targetTop;
                    settleTarget[1] = targetState;
                    return;
                }
            } else {
                // A top that falls in none of the segments, as when the offsets are not in
                // increasing order, goes to collapsed.
                targetTop = collapsedOffset;
                targetState = STATE_COLLAPSED;
                settleTarget[0] = targetTop;
                settleTarget[1] = targetState;
                return;
            }
        } else if (hasHalfExpanded) {
            if (top > getExpandedOffset() && top <= halfExpandedOffset) {
                if (Math.abs(top - getExpandedOffset()) < Math.abs(top - halfExpandedOffset)) {
                    targetTop = getExpandedOffset();
                    targetState = STATE_EXPANDED;
                    settleTarget[0] = targetTop;
                    settleTarget[1] = targetState;
                    return;
                } else {
                    targetTop = halfExpandedOffset;
                    targetState = STATE_HALF_EXPANDED;
                    settleTarget[0] = targetTop;
                    settleTarget[1] = targetState;
                    return;
                }
            } else if (top > halfExpandedOffset && top <= collapsedOffset) {
                if (Math.abs(top - halfExpandedOffset) < Math.abs(top - collapsedOffset)) {
                    targetTop = halfExpandedOffset;
                    targetState = STATE_HALF_EXPANDED;
                    settleTarget[0] = targetTop;
                    settleTarget[1] = targetState;
                    return;
                } else {
                    targetTop = collapsedOffset;
                    targetState = STATE_COLLAPSED;
                    settleTarget[0] = targetTop;
                    settleTarget[1] = targetState;
                    return;
                }
            } else {
                targetTop = collapsedOffset;
                targetState = STATE_COLLAPSED;
                settleTarget[0] = targetTop;
                settleTarget[1] = targetState;
                return;
            }
        } else {
            if (top > getExpandedOffset() && top <= topAnchorOffset) {
                if (Math.abs(top - getExpandedOffset()) < Math.abs(top - topAnchorOffset)) {
                    targetTop = getExpandedOffset();
                    targetState = STATE_EXPANDED;
                    settleTarget[0] = targetTop;
                    settleTarget[1] = targetState;
                    return;
                } else {
                    targetTop = topAnchorOffset;
                    targetState = STATE_TOP_ANCHOR;
                    settleTarget[0] = targetTop;
                    settleTarget[1] = targetState;
                    return;
                }
            } else if (top > topAnchorOffset && top <= collapsedOffset) {
                if (Math.abs(top - topAnchorOffset) < Math.abs(top - collapsedOffset)) {
                    targetTop = topAnchorOffset;
                    targetState = STATE_TOP_ANCHOR;
                    settleTarget[0] = targetTop;
                    settleTarget[1] = targetState;
                    return;
                } else {
                    targetTop = collapsedOffset;
                    targetState = STATE_COLLAPSED;
                    settleTarget[0] = targetTop;
                    settleTarget[1] = targetState;
                    return;
                }
            } else {
                targetTop = collapsedOffset;
                targetState = STATE_COLLAPSED;
                settleTarget[0] = targetTop;
                settleTarget[1] = targetState;
                return;
            }
        }
    }

    /**
     * Records a new state; repeating the current one does nothing, so no callback fires. Open
     * states hide siblings from accessibility, hidden and collapsed restore them, and dragging,
     * settling and custom leave them as they are. The sheet must already be known through viewRef.
     */
    public void setStateInternal(@State int state) {
        if (this.state == state) {
            return;
        }
        this.state = state;
        if (state == STATE_HALF_EXPANDED || state == STATE_TOP_ANCHOR || state == STATE_BOTTOM_ANCHOR || state == STATE_EXPANDED) {
            updateImportantForAccessibility(true);
        } else if (state == STATE_HIDDEN || state == STATE_COLLAPSED) {
            updateImportantForAccessibility(false);
        }
        View bottomSheet = viewRef.get();
        if (bottomSheet != null && callback != null) {
            callback.onStateChanged(bottomSheet, state);
        }
    }

    /**
     * Turns a requested state into a target top, with fallbacks for stops that are not enabled,
     * then animates there or commits at once when the sheet is already in place.
     */
    public void startSettlingAnimation(View child, int state) {
        int top;

        if (state == STATE_COLLAPSED) {
            top = collapsedOffset;
        } else if (state == STATE_HALF_EXPANDED) {
            top = halfExpandedOffset;
            // Without a half-expanded stop, a half offset at or above the expanded offset is
            // replaced by expanded.
            if (!hasHalfExpanded && halfExpandedOffset <= expandedOffset) {
                top = expandedOffset;
                state = STATE_EXPANDED;
            }
        } else if (state == STATE_EXPANDED) {
            top = getExpandedOffset();
        } else if (state == STATE_TOP_ANCHOR) {
            top = topAnchorOffset;
            if (!hasTopAnchor) {
                top = collapsedOffset;
                state = STATE_COLLAPSED;
            }
        } else if (state == STATE_BOTTOM_ANCHOR) {
            top = bottomAnchorOffset;
            if (!hasBottomAnchor) {
                top = collapsedOffset;
                state = STATE_COLLAPSED;
            }
        } else if (hideable && state == STATE_HIDDEN) {
            top = parentHeight;
        } else if (state == STATE_CUSTOM) {
            top = customOffset;
            // The earlier pending collapse is removed so that only the newly posted one remains.
            child.removeCallbacks(collapseRunnable);
            child.postDelayed(collapseRunnable, animationDelay);
        } else {
            // Any other state, including hidden when the sheet is not hideable, slides
            // to top 0.
            top = 0;
        }

        // When the sheet already sits at top, smoothSlideViewTo returns false and the state is
        // committed with no animation.
        if (dragHelper.smoothSlideViewTo(child, child.getLeft(), top)) {
            setStateInternal(STATE_SETTLING);
            ViewCompat.postOnAnimation(child, new SettleRunnable(child, state));
        } else {
            setStateInternal(state);
        }
    }

    /**
     * Before the first layout, there is no view to move, so a resting state is just recorded for
     * onLayoutChild to apply; dragging, settling and hidden on a non-hideable sheet are dropped.
     * With a layout pending on an attached view, the move waits for a post so the offsets come
     * from that layout.
     */
    private final void settleToState(int state) {
        if (viewRef == null
                && (state == STATE_COLLAPSED || state == STATE_EXPANDED
                || state == STATE_HALF_EXPANDED
                || state == STATE_TOP_ANCHOR || state == STATE_BOTTOM_ANCHOR || (hideable && state == STATE_HIDDEN)
                || state == STATE_CUSTOM)) {
            this.state = state;
        }
        if (viewRef == null) {
            return;
        }

        final V child = viewRef.get();
        if (child == null) {
            return;
        }

        ViewParent parent = child.getParent();
        if (parent != null && parent.isLayoutRequested() && ViewCompat.isAttachedToWindow(child)) {
            child.post(new Runnable() {
                @Override
                public void run() {
                    startSettlingAnimation(child, state);
                }
            });
        } else {
            startSettlingAnimation(child, state);
        }
    }

    private int getExpandedOffset() {
        return expandedOffset;
    }

    @VisibleForTesting
    public View findScrollingChild(View view) {
        if (ViewCompat.isNestedScrollingEnabled(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0, count = group.getChildCount(); i < count; i++) {
                View scrollingChild = findScrollingChild(group.getChildAt(i));
                if (scrollingChild != null) {
                    return scrollingChild;
                }
            }
        }
        return null;
    }

    public void setHideable(boolean hideable) {
        this.hideable = hideable;
    }

    public void setSkipCollapsed(boolean skipCollapsed) {
        this.skipCollapsed = skipCollapsed;
    }

    /**
     * PEEK_HEIGHT_AUTO turns auto mode on; any other value turns it off and stores the height, so
     * parent 2000 and peekHeight 300 give collapsedOffset 1700. A relayout is requested only while
     * the sheet is collapsed and known, and onLayoutChild recomputes collapsedOffset anyway.
     */
    public final void setPeekHeight(int peekHeight) {
        boolean layout = false;
        if (peekHeight == PEEK_HEIGHT_AUTO) {
            if (!peekHeightAuto) {
                peekHeightAuto = true;
                layout = true;
            }
        } else if (peekHeightAuto || this.peekHeight != peekHeight) {
            peekHeightAuto = false;
            this.peekHeight = Math.max(0, peekHeight);
            collapsedOffset = parentHeight - peekHeight;
            layout = true;
        }
        if (layout && state == STATE_COLLAPSED && viewRef != null) {
            View view = viewRef.get();
            if (view != null) {
                view.requestLayout();
            }
        }
    }

    /**
     * A height of 0 or less disables the stop and keeps the old height and offset. Otherwise the
     * offset is computed from the current parentHeight, which gives 0 before the first layout
     * until the requested layout recomputes it.
     */
    public final void setHalfExpandedHeight(int halfExpandedHeight) {
        if (halfExpandedHeight <= 0) {
            hasHalfExpanded = false;
            return;
        }
        this.halfExpandedHeight = halfExpandedHeight;
        this.halfExpandedOffset = Math.max(0, parentHeight - halfExpandedHeight);
        hasHalfExpanded = true;
        if (viewRef != null) {
            View view = viewRef.get();
            if (view != null) {
                view.requestLayout();
            }
        }
    }

    /**
     * Same rules as setHalfExpandedHeight, applied to the bottom anchor stop.
     */
    public void setBottomAnchorHeight(int bottomAnchorHeight) {
        if (bottomAnchorHeight <= 0) {
            hasBottomAnchor = false;
            return;
        }
        this.bottomAnchorHeight = bottomAnchorHeight;
        this.bottomAnchorOffset = Math.max(0, parentHeight - bottomAnchorHeight);
        hasBottomAnchor = true;
        if (viewRef != null) {
            View view = viewRef.get();
            if (view != null) {
                view.requestLayout();
            }
        }
    }

    /**
     * Same rules as setHalfExpandedHeight, applied to the top anchor stop.
     */
    public final void setTopAnchorHeight(int topAnchorHeight) {
        if (topAnchorHeight <= 0) {
            hasTopAnchor = false;
            return;
        }
        this.topAnchorHeight = topAnchorHeight;
        this.topAnchorOffset = Math.max(0, parentHeight - topAnchorHeight);
        hasTopAnchor = true;
        if (viewRef != null) {
            View view = viewRef.get();
            if (view != null) {
                view.requestLayout();
            }
        }
    }

    /**
     * Moves the sheet to a stop customHeight pixels tall and returns it to collapsed after delay
     * milliseconds. Unlike the anchor setters, it accepts any height, and the requested layout
     * recomputes customOffset from the current parent height.
     */
    public void setCustomAnchor(int customHeight, long delay) {
        this.customHeight = customHeight;
        this.customOffset = Math.max(0, parentHeight - customHeight);
        this.animationDelay = delay;
        setState(STATE_CUSTOM);
        if (viewRef != null) {
            View view = viewRef.get();
            if (view != null) {
                view.requestLayout();
            }
        }
    }

    public void setOffsetListener(OnOffsetChangedListener listener) {
        this.offsetListener = listener;
    }

    public void setCallback(SheetCallback callback) {
        this.callback = callback;
    }

    /**
     * Parcels the sheet state after the superclass state; writeToParcel and the Parcel constructor
     * must keep the same order.
     */
    public static class SavedState extends AbsSavedState {

        public final int savedState;

        public SavedState(Parcel source) {
            this(source, null);
        }

        public SavedState(Parcel source, ClassLoader loader) {
            super(source, loader);
            savedState = source.readInt();
        }

        public SavedState(Parcelable superState, @State int state) {
            super(superState);
            this.savedState = state;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(this.savedState);
        }

        /**
         * Used by the framework to rebuild SavedState; the ClassLoader variant passes the loader
         * on to the superclass state.
         */
        public static final Parcelable.Creator<SavedState> CREATOR =
                new ClassLoaderCreator<BottomSheetBehaviorPro.SavedState>() {
                    @Override
                    public BottomSheetBehaviorPro.SavedState createFromParcel(Parcel source) {
                        return new BottomSheetBehaviorPro.SavedState(source);
                    }

                    @Override
                    public BottomSheetBehaviorPro.SavedState createFromParcel(Parcel source, ClassLoader loader) {
                        return new BottomSheetBehaviorPro.SavedState(source, loader);
                    }

                    @Override
                    public BottomSheetBehaviorPro.SavedState[] newArray(int size) {
                        return new BottomSheetBehaviorPro.SavedState[size];
                    }
                };
    }

    /**
     * onStateChanged receives each committed state, onSlide every computable slide offset,
     * onSlideChanged only new offsets, and onLayoutChanged receives the new parent height as top
     * and child height as child before they are stored.
     */
    public static abstract class SheetCallback {

        public abstract void onStateChanged(@NonNull View bottomSheet,  int newState);

        public abstract void onSlide(@NonNull View bottomSheet, float slideOffset);

        public void onSlideChanged(View bottomSheet, float slideOffset) {
        }

        public abstract void onLayoutChanged(int top, int child);

    }

    /**
     * Posted on the animation timeline for a settle: each run advances ViewDragHelper one step and
     * reposts while it is still moving, then commits targetState; without a helper the state is
     * committed at once.
     */
    public class SettleRunnable implements Runnable {

        public final View view;

        @State
        public final int targetState;

        public SettleRunnable(View view, @State int targetState) {
            this.view = view;
            this.targetState = targetState;
        }

        @Override
        public void run() {
            if (dragHelper != null && dragHelper.continueSettling(true)) {
                ViewCompat.postOnAnimation(view, this);
            } else {
                setStateInternal(targetState);
            }
        }
    }

    /**
     * Receives the visible height, parentHeight minus the resting offset, from onLayoutChild after
     * a size change.
     */
    public interface OnOffsetChangedListener {
        void onOffsetChanged(int offset);
    }
}
