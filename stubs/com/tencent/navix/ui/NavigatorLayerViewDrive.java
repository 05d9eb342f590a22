// Stand-in for the Tencent navigation SDK's NavigatorLayerViewDrive: the UI layer laid over a drive navigation's
// map. It holds the bottom panel with the exit button and the voice switch; the UI component config shows or hides
// each of its views by the SDK's view ids.
package com.tencent.navix.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.tencent.navix.publish.R;
import com.tencent.navix.ui.api.config.UIComponentConfig;
import com.tencent.navix.ui.internal.UiComponentIds;

import java.util.Map;

public class NavigatorLayerViewDrive extends FrameLayout {

    private UIComponentConfig config = UIComponentConfig.builder(null).build();

    public NavigatorLayerViewDrive(Context context) {
        super(context);
        LinearLayout bottom = new LinearLayout(context);
        bottom.setId(R.id.navix_ui_bottom_view);
        bottom.setOrientation(LinearLayout.HORIZONTAL);
        bottom.setBackgroundColor(0xFFFFFFFF);

        Button exit = new Button(context);
        exit.setId(R.id.navix_ui_bottom_exit_confirm);
        exit.setText(R.string.navix_ui_exit);
        bottom.addView(exit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        ToggleButton tts = new ToggleButton(context);
        tts.setId(R.id.navix_ui_tts_switch);
        tts.setChecked(true);
        bottom.addView(tts, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        addView(bottom, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setUIComponentConfig(UIComponentConfig config) {
        this.config = config;
        for (Map.Entry<UIComponentConfig.UIComponent, Boolean> e : config.getConfig().entrySet()) {
            int id = UiComponentIds.getComponentViewId(e.getKey());
            View view = id == -1 ? null : findViewById(id);
            if (view != null) view.setVisibility(Boolean.TRUE.equals(e.getValue()) ? VISIBLE : GONE);
        }
    }

    public UIComponentConfig getUIComponentConfig() {
        return config;
    }
}
