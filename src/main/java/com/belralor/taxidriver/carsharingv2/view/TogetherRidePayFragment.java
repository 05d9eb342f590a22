/*
 * Takes a typed amount and starts collection for the current sub-ride. A text watcher trims the
 * field back to PRICE_PATTERN and restyles it as it changes between empty and filled. Tapping the
 * status area hides the keyboard, shows progress and calls viewModel.initPay with the sub-ride's
 * taxi ride id and the parsed amount, and the pay-init observer set in onCreate closes the
 * progress. refresh fills the title and price from getTogetherSubRide, and a keyboard listener
 * lifts the status area above the soft keyboard.
 */
package com.belralor.taxidriver.carsharingv2.view;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.databinding.FragmentTogetherRidePayBinding;
import com.belralor.taxidriver.entity.TogetherRideDetailResp;
import com.belralor.taxidriver.order.fragment.RideWaitingSendOrderStatusFragment;

import app.util2.KeyboardUtils;
import app.ad.util.FontUtils;
import carsharing.dialog.EventTracker;
import app.driver.util.NumberUtils;
import app.keyboard.SoftKeyboardListener;
import ride.util.RideUtils;

import java.util.Locale;

/**** 弹框：发起收款 ****/

public final class TogetherRidePayFragment extends TogetherBaseFragment {

    /**
     * Assigned in onCreateView. The keyboard listener, the text watcher and refresh all read it.
     */
    public FragmentTogetherRidePayBinding binding;

    public static TogetherRidePayFragment newInstance() {
        return new TogetherRidePayFragment();
    }

    /**
     * Sets the bottom margin of statusTextParent to the keyboard height while the keyboard shows
     * and to 0 when it hides. For a keyboard 800px tall the bottom margin becomes 800. Layout
     * params that are not MarginLayoutParams are left alone.
     */
    private void setupKeyboardListener() {
        new SoftKeyboardListener(activity).setListener((isKeyboardVisible, keyboardHeight) -> {
            ViewGroup.LayoutParams layoutParams = binding.statusTextParent.getLayoutParams();
            if (isKeyboardVisible) {
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(0, 0, 0, keyboardHeight);
                    binding.statusTextParent.setLayoutParams(layoutParams);
                    binding.statusTextParent.requestLayout();
                }
            } else {
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(0, 0, 0, 0);
                    binding.statusTextParent.setLayoutParams(layoutParams);
                    binding.statusTextParent.requestLayout();
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound to the fragment's lifecycle rather than the view's. It closes the progress for any
        // emission: success, failure or null.
        viewModel.getPayInitResult().observe(this, resp -> {
            dismissProgressDialog();
        });
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_together_ride_pay, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides the keyboard opened in onViewCreated when the view goes away.
        KeyboardUtils.hideKeyboardFromActivity(activity);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.priceText.setTypeface(FontUtils.getDemiBoldTypeface());
        binding.priceEditText.addTextChangedListener(amountTextWatcher);
        // The Done action hides the keyboard and returns true, which consumes the event. Other
        // actions return false.
        binding.priceEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardUtils.hideKeyboard(activity, binding.priceEditText);
                return true;
            }
            return false;
        });
        binding.statusTextParent.setOnClickListener(v -> {
            KeyboardUtils.hideKeyboard(activity, binding.priceEditText);
            TogetherRideDetailResp.TogetherSubRideEntity subRide = getTogetherSubRide();
            // With no view model or no sub-ride, it stops after hiding the keyboard and before any
            // progress dialog is shown.
            if (null == viewModel || null == subRide) return;
            showProgressDialog();
            // Null text is passed to parseFloatSafe as null, and the parsed number goes to initPay
            // together with the taxi ride id.
            viewModel.initPay(subRide.getTaxiRideId(), NumberUtils.parseFloatSafe( binding.priceEditText.getText() != null ? binding.priceEditText.getText().toString() : null));
            
            //埋点收银发起
            EventTracker.trackRideEventWithNum("sjd_carpool_sendInvoice_cilck"
                ,0
                ,subRide.getTaxiRideId()
                ,0
                ,0
                ,0);
        });
        // The field is focused and the keyboard opened only after the watcher and listeners are
        // attached.
        setupKeyboardListener();
        binding.priceEditText.requestFocus();
        KeyboardUtils.showKeyboard(activity, binding.priceEditText);
    }

    /**
     * Without a sub-ride it does nothing beyond the base refresh. The title uses the masked phone
     * suffix from RideUtils.
     */
    @Override
    public void refresh() {
        super.refresh();
        TogetherRideDetailResp.TogetherSubRideEntity subRide = getTogetherSubRide();
        if (null == subRide) return;
        binding.titleText.setText(String.format(Locale.getDefault(), "向「%s」乘客发起收款", RideUtils.maskSubRidePhoneSuffix(subRide)));
        binding.priceText.setText(subRide.getPrice());
    }

    /**
     * Only afterTextChanged acts; the other two callbacks are empty.
     */
    public final TextWatcher amountTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            formatInput(TogetherRidePayFragment.this, binding.priceEditText);
        }
    };

    /**
     * Static entry point that passes the field to the fragment's own formatAmount.
     */
    public static void formatInput(TogetherRidePayFragment togetherRidePayFragment, EditText priceEditText) {
        togetherRidePayFragment.formatAmount(priceEditText);
    }

    private void formatAmount(EditText priceEditText) {
        Editable content = priceEditText.getText();
        // Text that fails PRICE_PATTERN loses the character before the caret, or its last one when
        // the caret is not inside the text. Because the delete re-runs the watcher, trimming
        // repeats until the text matches or is empty.
        if (!RideWaitingSendOrderStatusFragment.PRICE_PATTERN.matcher(content).matches() && content.length() > 0) {
            RideWaitingSendOrderStatusFragment.dropRejectedChar(priceEditText);
        } else {
            // Empty text gets the regular typeface at 16sp. Filled text gets the fake-bold
            // demi-bold typeface at 20sp, and the caret moves to the end.
            if (TextUtils.isEmpty(content)) {
                priceEditText.getPaint().setFakeBoldText(false);
                priceEditText.setTypeface(Typeface.DEFAULT);
                priceEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            } else {
                priceEditText.getPaint().setFakeBoldText(true);
                priceEditText.setTypeface(FontUtils.getDemiBoldTypeface());
                priceEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                priceEditText.setSelection(priceEditText.getText().length());
            }
        }
    }
}
