/*
 * Shows a system tip chosen by an integer type: setTipType stores the type and rebinds, getTipText
 * maps it to a string resource, and onTipClick posts event 1805 for the two verification types.
 */
package com.belralor.taxidriver.home.viewholder;

import androidx.annotation.IntDef;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.R;

import app.message.MessageBus;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class HomePageSystemTipsViewHolder extends BaseViewHolder {

    public static final int TYPE_NET_ERROR = 0;

    public static final int TYPE_CHECKING = 1;

    public static final int TYPE_VERIFY_FAIL = 2;

    public static final int TYPE_OTHER = 3;

    /**
     * Source retention means the annotation is checked by lint only; any int can still be stored
     * at run time.
     */
    @IntDef({
            TYPE_NET_ERROR,
            TYPE_CHECKING,
            TYPE_VERIFY_FAIL,
            TYPE_OTHER,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface SystemTipType {
    }

    @SystemTipType
    public int tipType;

    public HomePageSystemTipsViewHolder(ViewDataBinding binding) {
        super(binding);
    }

    public void setTipType(@SystemTipType int tipType) {
        this.tipType = tipType;
        binding.setVariable(10, this);
        binding.executePendingBindings();
    }

    public String getTipText() {
        switch (tipType) {

            case TYPE_NET_ERROR:
                return itemView.getContext().getString(R.string.net_error_tips);

            case TYPE_CHECKING:
                return itemView.getContext().getString(R.string.verify_status_checking);

            case TYPE_VERIFY_FAIL:
                return itemView.getContext().getString(R.string.verify_status_fail);

        }
        // TYPE_OTHER and any unlisted value yield null text.
        return null;
    }

    public void onTipClick() {
        // Only the checking and verify-fail types react to a click; net-error and other tips do
        // nothing.
        switch (tipType) {

            case TYPE_CHECKING:
            case TYPE_VERIFY_FAIL:
                MessageBus.getInstance().postEmpty(1805);
                break;

        }
    }

}
