/*
 * Read and write access to a ride's status and sctx_sdk value, plus passenger, pickup,
 * destination, planned start and closed state.
 */
package app.map.ride2;

import com.belralor.taxidriver.entity.MapPointEntity;

public interface RideDetails {

    int getStatus();

    void setStatus(int businessStatus);

    boolean hasSCTXOpened();

    void setSctx_sdk(int sdk);

    int getSctx_sdk();

    String getPassengerCid();

    String getTogetherRideUnionId();

    String getPlanStartTime();

    MapPointEntity getFromPoi();

    MapPointEntity getToPoi();

    boolean isClosed();
}
