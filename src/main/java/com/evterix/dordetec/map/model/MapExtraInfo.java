package com.evterix.dordetec.map.model;

/** Options a map view is made with: the custom map style files (assets) and whether they are used. */
public class MapExtraInfo {

    public boolean isCustomEnable;
    public String stylePath;
    public String extraPath;
}
