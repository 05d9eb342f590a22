/*
 * Holds the location reporting parameters that LocationHandler reads in init and reconfigure. The
 * upload interval, distance threshold and reportFreqHigh are set through the setters, while the
 * low frequency is read live from dynamic config.
 */
package im.handler;

import com.belralor.config.entity.ConfigDynamicConfig;

import app.config.dynamic.DynamicConfig;

public class LocationConfig {
    /**
     * Fallback that loadReportFreqLow returns when no dynamic config is available; LocationHandler
     * uses it as seconds between reports.
     */
    public final static int DEFAULT_REPORT_FREQ = 15;

    public int reportFreqLow;

    public int reportFreqHigh;

    public int distanceThresholdMeters;

    public int uploadIntervalSec;


    public int getReportFreqHigh() {
        return reportFreqHigh;
    }

    public int getReportFreqLow() {
        return reportFreqLow;
    }


    public int getDistanceThresholdMeters() {
        return distanceThresholdMeters;
    }

    public int getUploadIntervalSec() {
        return uploadIntervalSec;
    }

    /**
     * Reads the dynamic config on every call instead of the reportFreqLow field, so each init or
     * reconfigure sees the current remote value.
     */
    public int loadReportFreqLow() {
        ConfigDynamicConfig configGlobal = DynamicConfig.getInstance().getDynamicConfig();
        if (configGlobal != null) {
            return configGlobal.getreport_location_freq_low();
        }
        return DEFAULT_REPORT_FREQ;
    }

    public void setReportFreqHigh(int reportFreqHigh) {
        this.reportFreqHigh = reportFreqHigh;
    }

    public void setReportFreqLow(int reportFreqLow) {
        this.reportFreqLow = reportFreqLow;
    }

    public void setDistanceThresholdMeters(int distanceThresholdMeters) {
        this.distanceThresholdMeters = distanceThresholdMeters;
    }

    public void setUploadIntervalSec(int uploadIntervalSec) {
        this.uploadIntervalSec = uploadIntervalSec;
    }
}
