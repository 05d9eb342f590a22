package com.evterix.dordetec.map.geocoder.entity;

import java.util.List;

/** The Tencent web geocoder's answer (JSON, read with Gson): the fields TencentGenCoder reads. */
public class TxGenCoderEntity {
    public int status;
    public String message;
    public Result result;

    public static class Result {
        public Location location;
        public FormattedAddresses formatted_addresses;
        public AddressComponent address_component;
        public AdInfo ad_info;
        public List<Poi> pois;
    }

    public static class Location {
        public double lat;
        public double lng;
    }

    public static class FormattedAddresses {
        public String recommend;
    }

    public static class AddressComponent {
        public String province;
        public String city;
        public String district;
    }

    public static class AdInfo {
        public String city_code;
    }

    public static class Poi {
        public String id;
        public String title;
        public String address;
        public String _distance;
        public String _dir_desc;
        public Location location;
    }
}
