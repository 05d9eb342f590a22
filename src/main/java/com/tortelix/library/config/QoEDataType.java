package com.tortelix.library.config;

/**
 *  上报数据  类型
 *
 */
public enum  QoEDataType {

    /**
     * Codes run 1 to 3 in declaration order; code is public and not final.
     */
    UNIT(1),           //片段信息
    NODE(2),            // 节点信息
    EVENT(3);     //  事件信息


    public int code;

    // 构造方法
    QoEDataType(int code) {
        this.code = code;
    }

}
