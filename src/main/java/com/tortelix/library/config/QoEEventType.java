/*
 * Each custom event type pairs a type id with a priority; QoE.sendEvent always uses BUSINESS,
 * which is id 4, priority 2.
 */
package com.tortelix.library.config;

/**
 *  上报自定义事件 类型
 *
 */
public enum  QoEEventType {

    CRASH(1,5),
    ANT(2,5),
    NET(3,2),
    BUSINESS(4,2),
    ;


    public int getTypeId() {
        return typeId;
    }

    public int typeId;

    public int priority;

    // 构造方法
    QoEEventType(int typeId,int priority) {
        this.typeId = typeId;
        this.priority=priority;
    }

}
