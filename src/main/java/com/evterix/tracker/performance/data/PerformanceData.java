/*
 * Serializable value holder for one performance sample: CPU usage, memory usage, FPS and an alarm
 * flag for each. The copy constructor duplicates another sample, and toString formats the three
 * readings with percent, MB and fps units.
 */
package com.evterix.tracker.performance.data;

import java.io.Serializable;

public class PerformanceData implements Serializable {

    //CPU利用率

    public float cpuUsage;

    //Memory

    public float memUsage;

    //FPS

    public int fps;

    //CPU指标是否报警

    public boolean cpuAlarm = false;

    //Mem指标是否报警

    public boolean memAlarm = false;

    //FPS指标是否报警

    public boolean fpsAlarm = false;

    public void setCpuAlarm(boolean cpuAlarm) {

        this.cpuAlarm = cpuAlarm;

    }

    public void setMemUsage(float memUsage) {

        this.memUsage = memUsage;

    }

    public void setMemAlarm(boolean memAlarm) {

        this.memAlarm = memAlarm;

    }

    public boolean isCpuAlarm() {

        return cpuAlarm;

    }

    public boolean isFpsAlarm() {

        return fpsAlarm;

    }

    /**
     * A null source leaves every field at its default, 0 readings and false alarms, the same as
     * the no-argument constructor.
     */
    public PerformanceData(PerformanceData data) {

        if (data == null) {

            return;

        }

        cpuAlarm = data.cpuAlarm;

        cpuUsage = data.cpuUsage;

        memAlarm = data.memAlarm;

        memUsage = data.memUsage;

        fpsAlarm = data.fpsAlarm;

        fps = data.fps;

    }

    public PerformanceData() {

    }

    public boolean isMemAlarm() {

        return memAlarm;

    }

    @Override

    public String toString() {

        // For cpuUsage 12.5, memUsage 80 and fps 60 this returns {currentCPUUsage=12.5%,
        // currentMemUsage=80.0MB, currentFPS=60fps}.
        return "{" +

                "currentCPUUsage=" + cpuUsage +

                "%, currentMemUsage=" + memUsage +

                "MB, currentFPS=" + fps +

                "fps" +

                '}';

    }

    public float getCpuUsage() {

        return cpuUsage;

    }

    public void setFpsAlarm(boolean fpsAlarm) {

        this.fpsAlarm = fpsAlarm;

    }

    public float getMemUsage() {

        return memUsage;

    }

    public void setCpuUsage(float cpuUsage) {

        this.cpuUsage = cpuUsage;

    }

    public int getFps() {

        return fps;

    }

    public void setFps(int fps) {

        this.fps = fps;

    }
}
