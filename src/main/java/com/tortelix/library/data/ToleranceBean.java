/*
 * Mutable per-unit settings: a name, a global count and two per-type levels, all public and
 * reached through plain accessors. Only addLevel changes a value on its own.
 */
package com.tortelix.library.data;

/**
 * 用户配置  数据信息
 */
public class ToleranceBean {

    /**
     * 单元名称
     */
    public String unitName;

    /**
     * 全局 容忍次数
     */
    public int level;

    /**
     *  ANR类型 上报等级
     */
    public int anrTypeLevel;


    /**
     *  Crash类型 上报等级
     */
    public int crashTypeLevel;




    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }


    public int getAnrTypeLevel() {
        return anrTypeLevel;
    }

    public void setAnrTypeLevel(int anrTypeLevel) {
        this.anrTypeLevel = anrTypeLevel;
    }

    public int getCrashTypeLevel() {
        return crashTypeLevel;
    }

    public void setCrashTypeLevel(int crashTypeLevel) {
        this.crashTypeLevel = crashTypeLevel;
    }

    /**
     * Has no upper bound; one step past Integer.MAX_VALUE wraps the count to a negative value.
     */
    public void addLevel(){
        level+=1;
    }
}
