/*
 * Static entry point that forwards unit, node and event reports to QoEHelper once init has run.
 * init sets the initialized flag and then calls QoEHelper.init. Until then, startUnit, stopUnit,
 * sendEvent and sendNode return without doing anything, while the two register methods and
 * testNativeCrash forward regardless. Every method is synchronized on the class, so calls from
 * different threads run one at a time. init and the four report methods catch and print exceptions
 * instead of throwing.
 */
package com.tortelix.library;

import android.app.Application;

import androidx.annotation.NonNull;

import com.tortelix.library.config.QoEEventType;
import com.tortelix.library.data.UriMappingBean;

import app.qoe.QoEHelper;
import app.qoe.listener.QoeEventListener;

import xcrash.XCrash;

import java.util.List;
import java.util.Map;

public final class QoE {

    /**
     * Set to true before QoEHelper.init runs, so if that call throws, the flag stays true and a
     * later init returns at once without retrying.
     */
    public static boolean initialized=false;

    /**
     * 获取  是否                  初始化
     * @return true 已初始化
     */
    public static boolean getInitStatus(){
        return initialized;
    }

    public static synchronized void init(Application context) {
        if(initialized){
            return;
        }
        initialized=true;
        try {
            QoEHelper.init(context);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Does not check initialized, so a reporter can be registered before init.
     */
    public static synchronized void registerTrackerImp(QoeEventListener tracker) {
        QoEHelper.setReporter(tracker);
    }

    /**
     * 注册 uri code 映射
     * @param mappings           异常code列表
     */
    public static synchronized void registerUriMapping(List<UriMappingBean> mappings) {
        QoEHelper.setUriMappings(mappings);
    }


    /**
     *开始执行Unit
     * @param unit   关键标识，唯一性
     */
    public static synchronized void startUnit(String unit) {
        try {
            if(!initialized){
                return;
            }
            QoEHelper.startUnit(unit);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public static synchronized void stopUnit(String unit) {
        try {
            if(!initialized){
                return;
            }
            QoEHelper.stopUnit(unit);

        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     *  发送业务事件
     * @param unit   关键标识，唯一性
     * @param node   节点名称
     */
    public static synchronized void sendEvent(@NonNull String unit, @NonNull String node,@NonNull String eventAction,@NonNull String eventType,Map<String,String> dataMap) {
        try {
            if(!initialized){
                return;
            }
            // Every event sent through this facade is tagged QoEEventType.BUSINESS; dataMap may be
            // null.
            QoEHelper.reportEvent(unit,node, QoEEventType.BUSINESS,eventAction,eventType,dataMap);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     *  发送业务事件
     * @param unit   关键标识，唯一性
     * @param node   节点名称
     */
    public static synchronized void sendEvent(@NonNull String unit, @NonNull String node,@NonNull String eventAction,@NonNull String eventType) {
        // Passes a null data map; calling the other synchronized overload works because the class
        // lock is reentrant.
        sendEvent(unit,node, eventAction,eventType,null);
    }

    /**
     *  发送节点信息
     * @param unit   关键标识，唯一性
     * @param node   节点名称
     */
    public static synchronized void sendNode(@NonNull String unit, @NonNull String node) {
        try {
            if(!initialized){
                return;
            }
           QoEHelper.reportNode(unit,node);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public static synchronized void testNativeCrash(){
        XCrash.testNativeCrash(true);
    }

}
