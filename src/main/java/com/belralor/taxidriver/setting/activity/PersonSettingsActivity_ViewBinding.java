/*
 * Fills the five view fields of PersonSettingsActivity by id and clears them again. Construction
 * looks each view up under a root view, the window's decor view by default, and fails if a view is
 * missing or has the wrong type. unbind nulls the same fields and may be called only once per
 * binding.
 */
package com.belralor.taxidriver.setting.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.widget.GlobalBottomNavigationBar;

public class PersonSettingsActivity_ViewBinding implements Unbinder {
  public PersonSettingsActivity target;

  @UiThread
  public PersonSettingsActivity_ViewBinding(PersonSettingsActivity target) {
    // Uses the decor view as the root so every view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonSettingsActivity_ViewBinding(PersonSettingsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view's type does not match; the
    // quoted field name is used in that error message.
    target.changePsd = Utils.findRequiredViewAsType(source, R.id.changPsdw, "field 'changePsd'", TextView.class);
    target.changePhone = Utils.findRequiredViewAsType(source, R.id.changePhone, "field 'changePhone'", TextView.class);
    target.cancellationAccount = Utils.findRequiredViewAsType(source, R.id.cancellationAccount, "field 'cancellationAccount'", TextView.class);
    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.ivTopBg, "field 'ivTopBg'", ImageView.class);
    target.globalBottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.globalBottomNavigationBar, "field 'globalBottomNavigationBar'", GlobalBottomNavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonSettingsActivity target = this.target;
    // A second unbind throws because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its target before nulling the fields, so it keeps no reference to the
    // activity afterward.
    this.target = null;

    target.changePsd = null;
    target.changePhone = null;
    target.cancellationAccount = null;
    target.ivTopBg = null;
    target.globalBottomNavigationBar = null;
  }
}
