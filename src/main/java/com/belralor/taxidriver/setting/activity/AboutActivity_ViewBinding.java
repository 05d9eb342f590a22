/*
 * ButterKnife binder for AboutActivity. The constructor looks up the twelve annotated views by id
 * in a source view and writes them into the activity's fields, and unbind sets them back to null.
 * The one-argument constructor uses the window's decor view as the source, so the content view
 * must already be set.
 */
package com.belralor.taxidriver.setting.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.taxidriver.R;

public class AboutActivity_ViewBinding implements Unbinder {
  public AboutActivity target;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // The decor view contains the content view, so every id set by setContentView is reachable
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type, so a layout change surfaces here.
    target.checkUpdate = Utils.findRequiredViewAsType(source, R.id.checkUpdate, "field 'checkUpdate'", RelativeLayout.class);
    target.scAutoDown = Utils.findRequiredViewAsType(source, R.id.sc_auto_download, "field 'scAutoDown'", ImageView.class);
    target.weChatOfficialTv = Utils.findRequiredViewAsType(source, R.id.wechat_official_tv, "field 'weChatOfficialTv'", TextView.class);
    target.weChatOfficialLl = Utils.findRequiredViewAsType(source, R.id.wechat_official, "field 'weChatOfficialLl'", RelativeLayout.class);
    target.goodReputation = Utils.findRequiredViewAsType(source, R.id.good_reputation, "field 'goodReputation'", TextView.class);
    target.userProtocol = Utils.findRequiredViewAsType(source, R.id.user_protocol, "field 'userProtocol'", TextView.class);
    target.sysLog = Utils.findRequiredViewAsType(source, R.id.tv_sys_log, "field 'sysLog'", TextView.class);
    target.settingAboutTv = Utils.findRequiredViewAsType(source, R.id.setting_about_tv, "field 'settingAboutTv'", TextView.class);
    target.appVersion = Utils.findRequiredViewAsType(source, R.id.app_version, "field 'appVersion'", TextView.class);
    target.goBack = Utils.findRequiredViewAsType(source, R.id.go_back, "field 'goBack'", ImageView.class);
    target.certificateInfo = Utils.findRequiredViewAsType(source, R.id.certificate_info, "field 'certificateInfo'", TextView.class);
    target.ipcRecordInfo = Utils.findRequiredViewAsType(source, R.id.IPC_record_info, "field 'ipcRecordInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields means the fields are released only once.
    this.target = null;

    target.checkUpdate = null;
    target.scAutoDown = null;
    target.weChatOfficialTv = null;
    target.weChatOfficialLl = null;
    target.goodReputation = null;
    target.userProtocol = null;
    target.sysLog = null;
    target.settingAboutTv = null;
    target.appVersion = null;
    target.goBack = null;
    target.certificateInfo = null;
    target.ipcRecordInfo = null;
  }
}
