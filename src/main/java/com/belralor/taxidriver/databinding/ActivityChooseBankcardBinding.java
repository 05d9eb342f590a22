package com.belralor.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.belralor.taxidriver.R;

/**
 * Binding for R.layout.activity_choose_bankcard: the personal and bank card form with its agreement row. The layout declares no variables.
 */
public abstract class ActivityChooseBankcardBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.CheckBox cbUserAgreement;
    @NonNull
    public final com.belralor.taxidriver.app.base.CommonToolBar ctb;
    @NonNull
    public final com.belralor.taxidriver.account.widget.BankCardEditText etBankCardId;
    @NonNull
    public final android.widget.EditText etBankName;
    @NonNull
    public final com.belralor.taxidriver.account.widget.MobilePhoneEditText etPhoneNumber;
    @NonNull
    public final com.belralor.taxidriver.widget.GlobalBottomNavigationBar globalBottomNavigationBar;
    @NonNull
    public final android.widget.ImageView imgBg;
    @NonNull
    public final android.widget.ImageView ivPhoneNumberTips;
    @NonNull
    public final android.widget.LinearLayout llBottom;
    @NonNull
    public final android.widget.LinearLayout llParent;
    @NonNull
    public final android.widget.LinearLayout llPhoneNumber;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final android.view.View topView;
    @NonNull
    public final android.widget.TextView tvBankCardIdTitle;
    @NonNull
    public final android.widget.TextView tvBankInfo;
    @NonNull
    public final android.widget.TextView tvBankNameTitle;
    @NonNull
    public final android.widget.TextView tvId;
    @NonNull
    public final android.widget.TextView tvIdTitle;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvNameTitle;
    @NonNull
    public final android.widget.TextView tvPersonalInfo;
    @NonNull
    public final android.widget.TextView tvPhoneNumberTitle;
    @NonNull
    public final android.widget.TextView tvSubTitle;
    @NonNull
    public final android.widget.TextView tvUserAgreement;
    @NonNull
    public final android.view.View vPhoneNumberSplit;

    public ActivityChooseBankcardBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.CheckBox cbUserAgreement, com.belralor.taxidriver.app.base.CommonToolBar ctb, com.belralor.taxidriver.account.widget.BankCardEditText etBankCardId, android.widget.EditText etBankName, com.belralor.taxidriver.account.widget.MobilePhoneEditText etPhoneNumber, com.belralor.taxidriver.widget.GlobalBottomNavigationBar globalBottomNavigationBar, android.widget.ImageView imgBg, android.widget.ImageView ivPhoneNumberTips, android.widget.LinearLayout llBottom, android.widget.LinearLayout llParent, android.widget.LinearLayout llPhoneNumber, androidx.core.widget.NestedScrollView scrollView, android.view.View topView, android.widget.TextView tvBankCardIdTitle, android.widget.TextView tvBankInfo, android.widget.TextView tvBankNameTitle, android.widget.TextView tvId, android.widget.TextView tvIdTitle, android.widget.TextView tvName, android.widget.TextView tvNameTitle, android.widget.TextView tvPersonalInfo, android.widget.TextView tvPhoneNumberTitle, android.widget.TextView tvSubTitle, android.widget.TextView tvUserAgreement, android.view.View vPhoneNumberSplit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbUserAgreement = cbUserAgreement;
        this.ctb = ctb;
        this.etBankCardId = etBankCardId;
        this.etBankName = etBankName;
        this.etPhoneNumber = etPhoneNumber;
        this.globalBottomNavigationBar = globalBottomNavigationBar;
        this.imgBg = imgBg;
        this.ivPhoneNumberTips = ivPhoneNumberTips;
        this.llBottom = llBottom;
        this.llParent = llParent;
        this.llPhoneNumber = llPhoneNumber;
        this.scrollView = scrollView;
        this.topView = topView;
        this.tvBankCardIdTitle = tvBankCardIdTitle;
        this.tvBankInfo = tvBankInfo;
        this.tvBankNameTitle = tvBankNameTitle;
        this.tvId = tvId;
        this.tvIdTitle = tvIdTitle;
        this.tvName = tvName;
        this.tvNameTitle = tvNameTitle;
        this.tvPersonalInfo = tvPersonalInfo;
        this.tvPhoneNumberTitle = tvPhoneNumberTitle;
        this.tvSubTitle = tvSubTitle;
        this.tvUserAgreement = tvUserAgreement;
        this.vPhoneNumberSplit = vPhoneNumberSplit;
    }

    @NonNull
    public static ActivityChooseBankcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChooseBankcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityChooseBankcardBinding>inflateInternal(inflater, R.layout.activity_choose_bankcard, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityChooseBankcardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChooseBankcardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChooseBankcardBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityChooseBankcardBinding) bind(component, view, R.layout.activity_choose_bankcard);
    }
}
