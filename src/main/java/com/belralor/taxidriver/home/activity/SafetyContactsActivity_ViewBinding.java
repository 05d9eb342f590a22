/*
 * Looks up the three views of SafetyContactsActivity by id, assigns them to its public fields, and
 * nulls them again on unbind; the activity's ButterKnife.bind(this) call installs this binding.
 */
package com.belralor.taxidriver.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.CommonToolBar;

import butterknife.internal.Utils;

/**
 * 紧急联系人列表
 */
public class SafetyContactsActivity_ViewBinding implements Unbinder {
    public SafetyContactsActivity target;

    @UiThread
    public SafetyContactsActivity_ViewBinding(SafetyContactsActivity target) {
        // Searches from the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SafetyContactsActivity_ViewBinding(SafetyContactsActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, when the id is missing or the view has
        // another type.
        target.contactsTitleBar = Utils.findRequiredViewAsType(source, R.id.contacts_titleBar, "field 'contactsTitleBar'", CommonToolBar.class);
        target.contactsList = Utils.findRequiredViewAsType(source, R.id.contacts_list, "field 'contactsList'", RecyclerView.class);
        target.tvAddContacts = Utils.findRequiredViewAsType(source, R.id.tv_add_contacts, "field 'tvAddContacts'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Works once: a second call throws because target is already null. Nulling the fields
        // stops the activity holding the views after unbind.
        SafetyContactsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.contactsTitleBar = null;
        target.contactsList = null;
        target.tvAddContacts = null;
    }
}
