/*
 * Tracks one run of a named unit: a generated id, the current node and a counter. The name-only
 * constructor generates the id, while the three-argument one takes the id and node as given. reset
 * starts a new run under the same name.
 */
package com.tortelix.library.data;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import java.util.Map;

/**
 * 单元信息
 */
public class UnitBean {

    /**
     * 单元名称
     */
    public String unitName;

    /**
     * 单元唯一id
     */
    public String unitId;

    /**
     * 当前节点
     */
    public String currentNodeId;

    /**
     * 容忍度
     */
    public int toleranceBeans;

    public UnitBean(String name){
        unitName=name;
        genUnitId();
    }

    public UnitBean(String name , String unitId,String nodeId){
        this.unitName=name;
        this.unitId=unitId;
        this.currentNodeId=nodeId;
    }

    /**
     * The counter starts at 0 from either constructor, but reset sets it to 1.
     */
    public void addTolerance(){
        toleranceBeans+=1;
    }

    /**
     * 生成 单元唯一标识
     */
    public void genUnitId(){
        if(TextUtils.isEmpty(unitName)){
            return;
        }
        // The id is the name followed by the current milliseconds: unit "pay" at 1000 ms gives
        // "pay1000". An empty or null name leaves unitId unchanged, and two calls in the same
        // millisecond give the same id.
        unitId=unitName+System.currentTimeMillis();
    }


    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getCurrentNodeId() {
        return currentNodeId;
    }

    public void setCurrentNodeId(String currentNodeId) {
        this.currentNodeId = currentNodeId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getUnitId() {
        return unitId;
    }

    public int getToleranceBeans() {
        return toleranceBeans;
    }

    public Map<String,Object> obtainStartTrackerParam(){
        Map<String,Object> param=new ArrayMap<>();
        param.put("unitId",unitId);
        param.put("unitName",unitName);
        // startTime is the moment this map is built, not when the unit was created.
        param.put("startTime",System.currentTimeMillis());
        return param;
    }


    /**
     * 重置 单位
     */
    public void reset(){
        // If the name is empty, the previous id survives the reset.
        genUnitId();
        this.currentNodeId=null;
        this.toleranceBeans=1;
    }

    @Override
    public String toString() {
        return "UnitBean{" +
                "unitName='" + unitName + '\'' +
                ", unitId='" + unitId + '\'' +
                ", currentNodeId='" + currentNodeId + '\'' +
                ", toleranceBeans='" + toleranceBeans + '\'' +
                '}';
    }
}
