package com.belralor.taxidriver.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.lang.reflect.Method;

/**
 * A radio group whose radio buttons may sit at any depth below it (inside item rows), not only as
 * its direct children: checking one button unchecks the one checked before. The buttons' own
 * check listeners stay free for the screens that use them.
 */
public class MultiRadioGroup extends RadioGroup {

    private int checkedButtonId = View.NO_ID;
    private boolean updating;

    private final CompoundButton.OnCheckedChangeListener childListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            if (updating || !isChecked) {
                if (!isChecked && button.getId() == checkedButtonId && !updating) {
                    checkedButtonId = View.NO_ID;
                }
                return;
            }
            updating = true;
            if (checkedButtonId != View.NO_ID && checkedButtonId != button.getId()) {
                View old = findViewById(checkedButtonId);
                if (old instanceof RadioButton) {
                    ((RadioButton) old).setChecked(false);
                }
            }
            updating = false;
            checkedButtonId = button.getId();
        }
    };

    public MultiRadioGroup(Context context) {
        super(context);
    }

    public MultiRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (!(child instanceof RadioButton)) {
            attachNested(child);
        }
    }

    private void attachNested(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            if (button.getId() == View.NO_ID) {
                button.setId(View.generateViewId());
            }
            if (button.isChecked()) {
                childListener.onCheckedChanged(button, true);
            }
            setWidgetListener(button);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                attachNested(group.getChildAt(i));
            }
        }
    }

    /**
     * Uses the widget listener slot that RadioGroup itself uses for its direct children, so the
     * button's public check listener is left to the caller.
     */
    private void setWidgetListener(CompoundButton button) {
        try {
            Method m = CompoundButton.class.getDeclaredMethod("setOnCheckedChangeWidgetListener", CompoundButton.OnCheckedChangeListener.class);
            m.setAccessible(true);
            m.invoke(button, childListener);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("radio button cannot join the group", e);
        }
    }

    @Override
    public int getCheckedRadioButtonId() {
        return checkedButtonId != View.NO_ID ? checkedButtonId : super.getCheckedRadioButtonId();
    }
}
