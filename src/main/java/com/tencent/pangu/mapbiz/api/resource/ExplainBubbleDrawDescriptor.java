package com.tencent.pangu.mapbiz.api.resource;

import java.util.ArrayList;
import java.util.List;

/**
 * What an explain bubble on a route shows: the first line (content), the items of the second
 * line and the scene the explanation belongs to (it picks the colours and whether an icon shows).
 */
public class ExplainBubbleDrawDescriptor extends BubbleDrawDescriptor {
    public String content = "";
    public List<String> second_content = new ArrayList<>();
    public int scene_type;

    @Override
    public String toString() {
        return "ExplainBubbleDrawDescriptor{content='" + content + "', second_content=" + second_content
                + ", scene_type=" + scene_type + ", " + super.toString() + '}';
    }
}
