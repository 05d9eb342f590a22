/*
 * Fills the view fields of MyPageActivity from a view tree and clears them again on unbind,
 * following ButterKnife's Unbinder contract. The one-argument constructor searches the activity's
 * window decor view, and the two-argument one searches any root it is given. Every lookup is
 * required, so the layout must hold each listed id, and unbind may run at most once per binding.
 */
package com.belralor.taxidriver.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.widget.CircleImageView;

public class MyPageActivity_ViewBinding implements Unbinder {
    public MyPageActivity target;

    @UiThread
    public MyPageActivity_ViewBinding(MyPageActivity target) {
        // Uses the whole window as the search root, so this constructor only works after the
        // activity has set its content view. Before that, the required lookups below find nothing
        // and throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyPageActivity_ViewBinding(MyPageActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent from source or the view is not of the
        // given class. The quoted field text goes into that error message, so a broken binding can
        // be traced to its field.
        target.userHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'userHeadView'", CircleImageView.class);
        target.userInfoLayout = Utils.findRequiredViewAsType(source, R.id.userInfoLayout, "field 'userInfoLayout'", RelativeLayout.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        target.companyInfo = Utils.findRequiredViewAsType(source, R.id.companyInfo, "field 'companyInfo'", TextView.class);
        target.registerDurationTim = Utils.findRequiredViewAsType(source, R.id.register_duration_time, "field 'registerDurationTim'", TextView.class);
        target.taxiRideNum = Utils.findRequiredViewAsType(source, R.id.taxi_ride_num, "field 'taxiRideNum'", TextView.class);
        target.lastwaeekVictory = Utils.findRequiredViewAsType(source, R.id.last_week_victory, "field 'lastwaeekVictory'", TextView.class);
        target.configurationView = Utils.findRequiredViewAsType(source, R.id.advertising_configuration_zone, "field 'configurationView'", RecyclerView.class);
        target.getOrangeStar = Utils.findRequiredViewAsType(source, R.id.getOrangeStar, "field 'getOrangeStar'", TextView.class);
        target.headShdow=Utils.findRequiredViewAsType(source, R.id.head_shadow, "field 'headShdow'", ImageView.class);
        // lineVer and shadow are looked up without a type, so they stay plain View fields and
        // accept any kind of widget in the layout.
        target.lineVer=Utils.findRequiredView(source, R.id.line_ver, "field 'lineVer'");
        target.bgCircle=Utils.findRequiredViewAsType(source, R.id.bg_circle, "field 'bgCircle'", ImageView.class);
        target.victoryShadow=Utils.findRequiredViewAsType(source, R.id.victory_shadow, "field 'victoryShadow'", ImageView.class);
        target.nestedScrollView=Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.shadow=Utils.findRequiredView(source, R.id.shadow, "field 'shadow'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MyPageActivity target = this.target;
        // A second unbind on the same binding fails here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Nulling these fields drops the activity's references to its views. Any view access
        // through these activity fields after unbind meets null.
        target.userHeadView = null;
        target.userInfoLayout = null;
        target.userName = null;
        target.companyInfo = null;
        target.registerDurationTim = null;
        target.taxiRideNum = null;
        target.lastwaeekVictory = null;
        target.configurationView = null;
        target.getOrangeStar = null;
        target.headShdow=null;
        target.lineVer=null;
        target.bgCircle=null;
        target.victoryShadow=null;
        target.nestedScrollView=null;
        target.shadow=null;

    }
}
