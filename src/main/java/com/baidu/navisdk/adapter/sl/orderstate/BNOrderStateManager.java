/*
 * Tracks the state of one on-demand order as a state machine. Six state objects keyed 0 to 5 are
 * built once, and the current one sits on top of a stack. addOrder resets the data, gives the
 * order info to every state object and enters the order's own starting state. updateOrder switches
 * state only when the given ID matches the ID stored by addOrder. Each switch exits the old top
 * before entering the new state, and state 5 is exited at once and wipes the order data. Distance,
 * time and route-plan queries go to latestOrderState.
 */
package com.baidu.navisdk.adapter.sl.orderstate;

import android.text.TextUtils;

import com.baidu.navisdk.adapter.impl.BNRoutePlanNode;
import com.baidu.navisdk.adapter.impl.g_2;
import com.baidu.navisdk.adapter.sl.BNOrderInfo;
import com.baidu.navisdk.util.common.LogUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

/**
 * 订单状态管理器
 * Singleton 即INSTANCE
 * 新增订单 调用 addOrder()，更新即时订单状态:updateOrder()
 */
 public enum BNOrderStateManager {
    /**
     * The only constant, so all callers share one manager; the constructor runs once, when the
     * enum class is initialized.
     */
    INSTANCE;
    public final static String TAG = "BNOrderStateManager";

    // 栈管理当前的状态
    public Stack<BNBaseOrderState> curOrderStateStack;
    /**
     * Maps each state number to its state object; the same objects are reused for every order.
     */
    public HashMap<Integer, BNBaseOrderState> orderStateHashMap;
    /**
     * Reassigned on every pushState, to null if the number has no entry; clearData leaves it set,
     * so after state 5 queries still reach the finish state.
     */
    public BNBaseOrderState latestOrderState;
    public int                     latestOrderStateNum;
    public BNOrderInfo latestOrderInfo;
    /**
     * Set by addOrder and nulled by clearData; updateOrder rejects any ID that differs from it.
     */
    public String latestOrderId;

    /**
     * 构造方法
     */
    BNOrderStateManager() {
        initData();
    }

    /**
     * 清理数据
     */
    private void clearData() {
        // Clears the stack and each state's order info but keeps the map and its state objects.
        if (curOrderStateStack != null) {
            curOrderStateStack.clear();
        }

        if (orderStateHashMap != null && orderStateHashMap.size() > 0) {
            for (Map.Entry<Integer, BNBaseOrderState> entry : orderStateHashMap.entrySet()) {
                entry.getValue().setLatestOrderInfo(null);
            }
        }
        latestOrderInfo = null;
        latestOrderStateNum = 0;
        latestOrderId = null;
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Null checks let addOrder call this again without replacing existing state objects.
        if (orderStateHashMap == null) {
            orderStateHashMap = new HashMap<>();
            orderStateHashMap.put(0, new BNInvalidOrderState());
            orderStateHashMap.put(1, new BNWaitingForServiceOrderState());
            orderStateHashMap.put(2, new BNPickupPassengerOrderState());
            orderStateHashMap.put(3, new BNWaitingForPassengerOrderState());
            orderStateHashMap.put(4, new BNSendPassengerOrderState());
            orderStateHashMap.put(5, new BNFinishOrderState());
        }

        if (curOrderStateStack == null) {
            curOrderStateStack = new Stack<>();
        }
    }

    /**
     * 切换到指定的订单状态，退出栈顶的旧状态；状态为5(结束)时随即退出并清理数据
     * @param orderState 订单状态号
     * @return 是否成功切换
     */
    private boolean pushState(int orderState) {
        if (curOrderStateStack == null || orderStateHashMap == null) {
            LogUtil.out(TAG, "pushState() return for stack=" + curOrderStateStack + ", map=" + orderStateHashMap);
            return false;
        }

        // Looked up before the old top exits, so pushState(7) still exits the current state,
        // leaves latestOrderState null and returns false with nothing pushed.
        latestOrderState = orderStateHashMap.get(orderState);
        if (curOrderStateStack.size() > 0 && curOrderStateStack.peek() != null) {
            BNBaseOrderState stateTop = curOrderStateStack.peek();
            if (stateTop != null) {
                if (stateTop.getLatestOrderInfo() != null) {
                    LogUtil.out(TAG, "pushState() last order state="
                            + stateTop.getLatestOrderInfo().orderState);
                }

                stateTop.exit();
            }
        }

        if (latestOrderState == null) {
            LogUtil.out(TAG, "pushState() return for latest order is null.");
            return false;
        }

        latestOrderState.enter();
        curOrderStateStack.push(latestOrderState);

        // The finish state is entered, pushed and then exited; clearData empties the stack and
        // latestOrderId, so a later updateOrder with the old ID is rejected.
        if (orderState == 5) {
            latestOrderState.exit();
            clearData();
        }

        return true;
    }

    /**
     * 开启新即时订单
     *
     * */
    public boolean addOrder(BNOrderInfo orderInfo) {
        if(orderInfo == null) {
            return false;
        }
        LogUtil.out(TAG, "addOrder() oid=" + orderInfo.orderId);

        // Resets the route-plan flag on g_2.a() before any checks, even if pushState later fails.
        g_2.a().setRoutePlanOk(false);
        clearData();

        if (orderStateHashMap == null || curOrderStateStack == null) {
            initData();
        }

        latestOrderInfo = orderInfo;
        latestOrderId = orderInfo.orderId;
        // The starting state comes from the order itself, so an order can begin at, for example,
        // state 2.
        latestOrderStateNum = latestOrderInfo.orderState;

        // Every state object gets the same info, not only the one about to be entered.
        for (Map.Entry<Integer, BNBaseOrderState> entry : orderStateHashMap.entrySet()) {
            entry.getValue().setLatestOrderInfo(latestOrderInfo);
        }

        // An order whose state is already 5 is entered, exited and cleared within this call.
        return pushState(latestOrderStateNum);
    }

    /**
     * 获取已经行走的距离
     */
    public long getAlreadyTravelDistance() {
        // Returns 0 until a state has been entered.
        if(latestOrderState == null) {
            return 0;
        } else {
            return latestOrderState.getAlreadyTravelDistance();
        }
    }

    /**
     * 获取已经花费的时间
     */
    public long getAlreadyTravelTime() {
        if(latestOrderState == null) {
            return 0;
        } else {
            return latestOrderState.getAlreadyTravelTime();
        }
    }

    /**
     * 获取最新的订单状态
     */
    public int getLastestOrderStateNum() {
        // Returns 0, the key of the invalid state, when the containers are missing.
        if (curOrderStateStack == null || orderStateHashMap == null) {
            return 0;
        }
        return latestOrderStateNum;
    }

    /**
     * 根据订单状态号来获取订单状态
     */
    public BNBaseOrderState getOrderState(int orderStateNum) {
        if (curOrderStateStack == null || orderStateHashMap == null) {
            return null;
        }
        return orderStateHashMap.get(orderStateNum);
    }

    /**
     * 是否没有目的地的即时订单
     */
    public boolean isNoDestinationOrder() {
        if (latestOrderInfo == null) {
            return false;
        }
        // A null endNode marks an order without a destination.
        if (latestOrderInfo.endNode == null) {
            LogUtil.out(TAG, "isNoDestinationOrder() true");
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取最新的订单信息是否路线规划成功
     */
    public boolean isRoutePlanOK() {
        if (latestOrderState != null) {
            if (LogUtil.OUT_LOGGABLE) {
                LogUtil.out(TAG, "isRoutePlanOK() " + latestOrderState.isRoutePlanOK());
            }
            return latestOrderState.isRoutePlanOK();
        } else {
            if (LogUtil.OUT_LOGGABLE) {
                LogUtil.out(TAG, "isRoutePlanOK() false for null");
            }
            return false;
        }
    }

    /**
     * 设置最新的订单信息是否路线规划成功
     */
    public void setRoutePlanOK(boolean isRoutePlanOK) {
        // Only the current state object is updated; before any order this call does nothing.
        if (latestOrderState != null) {
            latestOrderState.setRoutePlanOK(isRoutePlanOK);
        }
    }

    /**
     * 是否需要再次请求路线规划
     */
    public boolean tryAgain() {
        if(latestOrderState != null) {
            return latestOrderState.tryAgain();
        }
        return false;
    }

    /**
     * 更新即时订单信息，只用到了订单ID和状态
     * @param orderId, 即时订单ID
     * @param orderState, 即时订单状态号
     */
    public boolean updateOrder(String orderId, int orderState) {
        LogUtil.out(TAG, "updateOrder() orderId=" + orderId + ", state=" + orderState);

        g_2.a().setRoutePlanOk(false);

        // TextUtils.equals treats two nulls as equal and compares other values by content.
        if (!TextUtils.equals(orderId, latestOrderId)) {
            LogUtil.out(TAG, "updateOrder --> 订单ID与当前的ID不匹配");
            LogUtil.out(TAG, "updateOrder() return for 订单ID与当前的ID不匹配");
            return false;
        }

        // Stored before the switch, and pushState's result is ignored: updateOrder(id, 9) returns
        // true, sets the number to 9 and leaves latestOrderState null.
        latestOrderStateNum = orderState;
        pushState(latestOrderStateNum);

        return true;
    }

    /**
     * 更新订单的结束点，然后更新订单到所有状态中
     */
    public void updateOrderEndNode(BNRoutePlanNode endNode) {
        LogUtil.out(TAG, "updateOrder() endNode=" + endNode);
        if (latestOrderInfo == null) {
            return;
        }
        //更新结束点
        latestOrderInfo.endNode = endNode;

        //更新订单
        for (Map.Entry<Integer, BNBaseOrderState> entry : orderStateHashMap.entrySet()) {
            entry.getValue().setLatestOrderInfo(latestOrderInfo);
        }
    }
}
