package app.map.ride;

/**
 * The driver's SCTX report settings: how often the position is reported (seconds), the car's plate,
 * its plate-limit text, the status text shown to the passenger and the route preference.
 */
public class SctxOptions {
    private int reportPeriod;
    private String plateNumber;
    private String plateLimitText;
    private String statusText;
    private int routePreference;
    private boolean fullRoute;

    public int getReportPeriod() {
        return reportPeriod;
    }

    public SctxOptions setReportPeriod(int seconds) {
        this.reportPeriod = seconds;
        return this;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public SctxOptions setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
        return this;
    }

    public String getPlateLimitText() {
        return plateLimitText;
    }

    public SctxOptions setPlateLimitText(String plateLimitText) {
        this.plateLimitText = plateLimitText;
        return this;
    }

    public String getStatusText() {
        return statusText;
    }

    public SctxOptions setStatusText(String statusText) {
        this.statusText = statusText;
        return this;
    }

    public int getRoutePreference() {
        return routePreference;
    }

    public SctxOptions setRoutePreference(int routePreference) {
        this.routePreference = routePreference;
        return this;
    }

    /** Whether the whole route, not the compressed one, is reported. */
    public boolean isFullRoute() {
        return fullRoute;
    }

    public SctxOptions setFullRoute(boolean fullRoute) {
        this.fullRoute = fullRoute;
        return this;
    }
}
