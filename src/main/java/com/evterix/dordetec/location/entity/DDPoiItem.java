package com.evterix.dordetec.location.entity;

import com.evterix.dordetec.map.poi.entity.DDRecommendPointEntity;

/** A place the POI search found near the driver, offered as a recommended pick-up place. */
public class DDPoiItem extends DDRecommendPointEntity {
}
