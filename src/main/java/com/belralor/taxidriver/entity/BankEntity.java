/*
 * One selectable bank in a bank list, bound to layout_item_bank_list, with a url binding adapter
 * that loads the bank's logo. Clicking an item returns the bank name and cid to the calling
 * activity as a RESULT_OK result and closes the current screen.
 */
package com.belralor.taxidriver.entity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.belralor.business.adapter.CommonRecyclerViewAdapter;
import com.belralor.taxidriver.R;

import app.image.ImageLoadBuilder;

public class BankEntity extends CommonRecyclerViewAdapter.WeightedItem {
    public String logo_image_url;
    public String bank_ename;
    public String bank_name;
    public String cid;
    public String description;


    @Override
    public int getVariableId() {
        return 11;
    }

    @Override
    public int getLayout() {
        return R.layout.layout_item_bank_list;
    }

    /**
     * The view's context must be an Activity because it is cast directly, and the receiving
     * activity must read the two extras under exactly these keys.
     */
    public void click(View view){
        Intent intent = new Intent();
        intent.putExtra("result_code_select_bank_name",bank_name);
        intent.putExtra("result_code_select_bank_cid",cid);
        ((Activity)view.getContext()).setResult(Activity.RESULT_OK,intent);
        ((Activity)view.getContext()).finish();
    }

    @BindingAdapter(value = "url")
    public static void loadHead(ImageView view, String url){
        ImageLoadBuilder.fromUrl(url).setImageView(view).into(view.getContext());
    }


}
