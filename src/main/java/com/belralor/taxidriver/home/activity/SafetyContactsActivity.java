/*
 * Shows the emergency contacts from the user profile in a vertical list, and opens the add-contact
 * screen from a button. onCreate binds the views and sets up the layout manager and divider.
 * onResume then fetches "user/profile/emergency" on every resume. The response is turned into
 * adapter items, which replace the contents of the one list the adapter was built on. The divider
 * and the add button both switch at more than two contacts. onCreate must run before any response
 * arrives, because the callback uses itemDecoration, tvAddContacts and contactsList.
 */
package com.belralor.taxidriver.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belralor.business.adapter.CommonItemDecoration;
import com.belralor.business.adapter.CommonRecyclerViewAdapter;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.CommonToolBar;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.entity.EmergencyContactEntity;
import com.belralor.taxidriver.entity.EmergencyContactResp;

import app.net.http.ApiClient;
import app.net.http.ApiRequest;
import app.util3.DensityUtils;
import app.util3.StatusBarUtil;
import app.home.items.EmergencyContactItem;
import app.ad.util.IntentFlags;

import java.util.ArrayList;
import java.util.List;

/**
 * 紧急联系人列表
 */
public class SafetyContactsActivity extends DidaBaseActivity {

    @BindView(R.id.contacts_titleBar)
    public CommonToolBar contactsTitleBar;
    @BindView(R.id.contacts_list)
    public RecyclerView contactsList;
    @BindView(R.id.tv_add_contacts)
    public TextView tvAddContacts;

    /**
     * Holds the last non-empty response list; an empty or null response leaves it unchanged.
     */
    public List<EmergencyContactEntity> contacts;
    /**
     * The same list instance the adapter was constructed with; it is cleared and refilled in
     * place, never reassigned, so the field and the adapter share one list.
     */
    public List<CommonRecyclerViewAdapter.WeightedItem> adapterItems;
    public CommonRecyclerViewAdapter adapter;
    public CommonItemDecoration itemDecoration;

    /**
     * Launch entry point; the intent carries no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, SafetyContactsActivity.class);
        IntentFlags.addNewTaskFlag(starter, context);
        context.startActivity(starter);
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    /**
     * Creates the list and adapter on the first response only; contactsList must already be bound,
     * so this works only after onCreate's ButterKnife.bind.
     */
    private void ensureAdapter() {
        if (adapterItems == null) {
            adapterItems = new ArrayList<>();
        }
        if (adapter == null) {
            adapter = new CommonRecyclerViewAdapter(adapterItems, this);
            contactsList.setAdapter(adapter);
        }
    }

    private void requestContacts() {
        ApiRequest.create("user/profile/emergency")
                .get(new ApiClient.ApiCallback<EmergencyContactResp>() {
                    @Override
                    public void onSuccess(EmergencyContactResp resp) {
                        // A null list and an empty list both fall to the else branch, which
                        // empties the screen.
                        if (resp.contact_info != null && resp.contact_info.size() > 0) {
                            contacts = resp.contact_info;
                            // This local list shadows the field, so the field is touched only
                            // after every entity has been converted.
                            List<CommonRecyclerViewAdapter.WeightedItem> adapterItems = new ArrayList<>();
                            for (EmergencyContactEntity entity : contacts) {
                                adapterItems.add(EmergencyContactItem.fromEntity(entity));
                            }
                            ensureAdapter();
                            SafetyContactsActivity.this.adapterItems.clear();
                            SafetyContactsActivity.this.adapterItems.addAll(adapterItems);
                            // Dividers show only above two items, e.g. three contacts show
                            // dividers while two do not.
                            itemDecoration.setDividerVisible(SafetyContactsActivity.this.adapterItems.size() > 2);
                            adapter.setItems(SafetyContactsActivity.this.adapterItems);
                            // Same threshold as the divider, since each entity yields one item:
                            // three contacts hide the add button, two or fewer show it.
                            if (resp.contact_info.size() > 2) {
                                tvAddContacts.setVisibility(View.GONE);
                            } else {
                                tvAddContacts.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // This branch does not change tvAddContacts, so the button keeps the
                            // visibility set by the previous response.
                            ensureAdapter();
                            SafetyContactsActivity.this.adapterItems.clear();
                            adapter.setItems(SafetyContactsActivity.this.adapterItems);
                        }
                    }

                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safety_contacts);
        ButterKnife.bind(this);
        StatusBarUtil.fitViewToStatusBar(this, findViewById(R.id.safety_center_status_bar), false, 0);
        tvAddContacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddSafetyCintactsActivity.launchAdd(SafetyContactsActivity.this);
            }
        });
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        contactsList.setLayoutManager(mLayoutManager);
        // A 0.5 dp line converted to pixels, created here before any request so the response
        // callback can toggle it.
        itemDecoration = new CommonItemDecoration(this, 0, DensityUtils.dpToPx(this, 0.5f),
                ContextCompat.getColor(this, R.color.color_e5e6ea), false);
        contactsList.addItemDecoration(itemDecoration);
    }

    @Override
    public void onResume() {
        // Sent before super.onResume, on the first show and again on each return, such as after
        // the add screen closes.
        requestContacts();
        super.onResume();
    }

}
