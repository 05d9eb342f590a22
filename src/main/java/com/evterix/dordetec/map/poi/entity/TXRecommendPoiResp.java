package com.evterix.dordetec.map.poi.entity;

import java.util.List;

/** The Tencent recommended pick-up point service's answer (JSON, read with Gson). */
public class TXRecommendPoiResp {
    public int status;
    public String message;
    public List<TXMapPointEntity> data;

    public List<TXMapPointEntity> getData() {
        return data;
    }
}
