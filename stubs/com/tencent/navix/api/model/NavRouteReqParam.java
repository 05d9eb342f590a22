// Stand-in for the Tencent navigation SDK's NavRouteReqParam: route request parameters; its travel mode and vehicle
// type.
package com.tencent.navix.api.model;

public class NavRouteReqParam {

    public enum TravelMode implements NavEnum<Integer> {
        TravelModeDriving(0), TravelModeWalking(1), TravelModeRiding(2);

        public final int value;

        TravelMode(int value) {
            this.value = value;
        }

        @Override
        public Integer asValue() {
            return value;
        }
    }

    public enum VehicleType implements NavEnum<Integer> {
        VehicleTypeCar(0), VehicleTypeBike(1), VehicleTypeEBike(2), VehicleTypeLegs(3);

        public final int value;

        VehicleType(int value) {
            this.value = value;
        }

        @Override
        public Integer asValue() {
            return value;
        }
    }
}
