package com.tencent.pangu.mapbiz.api.resource;

/**
 * What a traffic bubble on a route shows: the text content of the base class, a second line
 * about traffic lights (light_text, empty for none) and the extra type (27 draws the lights).
 */
public class TrafficBubbleDrawDescriptor extends BubbleDrawDescriptor {
    public String light_text = "";
    public int extra_type;

    @Override
    public String toString() {
        return "TrafficBubbleDrawDescriptor{light_text='" + light_text + "', extra_type=" + extra_type
                + ", " + super.toString() + '}';
    }
}
