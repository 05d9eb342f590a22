package app.map.ride2;

/**
 * As a RideSource, getRide here may also return null.
 */
public interface RideView extends RideSource {

    void refreshView();

    void reset();

    void onDetached();

    void onReady();

    void setPhase(int status);

    void bindIds(String taxiRideId, String unionId);
}
