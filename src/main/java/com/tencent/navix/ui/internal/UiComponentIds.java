/*
 * Maps each UI component kind from the public configuration to the view id of its widget in the
 * library layout, using the generated ids in the publish R class. A kind without a case yields -1,
 * so callers must treat -1 as meaning no view.
 */
package com.tencent.navix.ui.internal;

import com.tencent.navix.publish.R;
import com.tencent.navix.ui.api.config.UIComponentConfig;

public class UiComponentIds {

    public static int getComponentViewId(UIComponentConfig.UIComponent component) {
        // Fallback returned for any kind the switch does not name; a null component instead throws
        // NullPointerException when the switch reads it.
        int id = -1;
        switch (component) {
            case INFO_VIEW: {
                id = R.id.navix_ui_info;
                break;
            }
            case ENLARGE_INFO_VIEW: {
                id = R.id.navix_ui_enlarged;
                break;
            }
            case GUIDE_LANE_VIEW: {
                id = R.id.navix_ui_guide_lane;
                break;
            }
            case BOTTOM_PANEL_VIEW: {
                id = R.id.navix_ui_bottom_view;
                break;
            }
            case SPEED_VIEW_VIEW: {
                id = R.id.navix_ui_speed_view;
                break;
            }
            case SERVICE_AREA_VIEW: {
                id = R.id.navix_ui_rest_area;
                break;
            }
            case ROAD_LIMIT_VIEW: {
                id = R.id.navix_ui_road_limit;
                break;
            }
            case TRAFFIC_BAR_VIEW: {
                id = R.id.navix_ui_traffic_bar;
                break;
            }
            case ROUTE_EXPLAIN_VIEW: {
                id = R.id.navix_ui_route_explain;
                break;
            }
            case CONTINUE_VIEW: {
                id = R.id.navix_ui_continue_nav;
                break;
            }
            case PREVIEW_SWITCH_VIEW: {
                id = R.id.navix_ui_preview;
                break;
            }
            // Maps to the id named navix_ui_reroute_ext_group, which is a different id from the
            // one REROUTE_SWITCH_VIEW uses below.
            case ROAD_TYPE_SWITCH_VIEW: {
                id = R.id.navix_ui_reroute_ext_group;
                break;
            }
            case MAP_TRAFFIC_SWITCH_VIEW: {
                id = R.id.navix_ui_traffic_switch;
                break;
            }
            case ZOOM_CONTROLLER_VIEW: {
                id = R.id.navix_ui_zoom_controller;
                break;
            }
            case TTS_MUTE_SWITCH_VIEW: {
                id = R.id.navix_ui_tts_switch;
                break;
            }
            case REROUTE_SWITCH_VIEW: {
                id = R.id.navix_ui_reroute;
                break;
            }
            // Reached only by constants without a case above, which leaves id at -1.
            default: {
                break;
            }
        }

        return id;
    }
}
