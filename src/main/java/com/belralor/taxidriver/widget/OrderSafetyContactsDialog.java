/*
 * Shows a dialog with the emergency contacts passed to setContacts, or only an add-contact link
 * when there are none. setContacts has to be called before the dialog is first created, because
 * onCreate reads the contacts once to choose which views to show and to fill the list. The two
 * links open the contacts screen or the add-contact screen and then dismiss the dialog. The close
 * icon and the outer area only dismiss it.
 */
package com.belralor.taxidriver.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belralor.business.adapter.CommonRecyclerViewAdapter;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.entity.EmergencyContactEntity;
import com.belralor.taxidriver.home.activity.AddSafetyCintactsActivity;
import com.belralor.taxidriver.home.activity.SafetyContactsActivity;

import com.belralor.business.widget.dialog.BaseDialog;
import app.home.items.OrderEmergencyContactItem;

import java.util.ArrayList;
import java.util.List;

public final class OrderSafetyContactsDialog extends BaseDialog {

    @BindView(R.id.tv_contact_more)
    public TextView tvContactMore;

    @BindView(R.id.add_contact)
    public TextView addContact;

    @BindView(R.id.rv_security_contact)
    public RecyclerView rvSeturityContact;

    @BindView(R.id.view_out_bound)
    public View viewOutBound;

    @BindView(R.id.img_top_close)
    public ImageView imgTopClose;

    /**
     * Own copy of the contacts, filled by setContacts; onCreate treats null and empty the same
     * way.
     */
    public List<EmergencyContactEntity> contacts;

    /**
     * Backing list handed to the adapter when it is built, then refilled with the items made from
     * contacts.
     */
    public List<CommonRecyclerViewAdapter.WeightedItem> contactItems;

    public CommonRecyclerViewAdapter adapter;


    public OrderSafetyContactsDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Copies the given entries into this dialog's own list, so later changes to the caller's list
     * do not reach it. A null argument makes addAll throw a NullPointerException.
     */
    public void setContacts(List<EmergencyContactEntity> contacts) {
        if (this.contacts == null) {
            this.contacts = new ArrayList<EmergencyContactEntity>();
        }
        this.contacts.clear();
        this.contacts.addAll(contacts);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View rootView = View.inflate(getContext(), R.layout.dialog_security_order_contact, null);
        setContentView(rootView);
        // Binding has to happen before the listeners below are set, because the annotated view
        // fields are still null until then.
        ButterKnife.bind(this, rootView);

       // Both links dismiss the dialog even if there is no context to start the screen with.
       tvContactMore.setOnClickListener((v)->{
           Context context = getContext();
           if (context != null) {
               SafetyContactsActivity.start(context);
           }
           dismiss();
       });

        addContact.setOnClickListener((v)->{
            Context context = getContext();
            if (context != null) {
                AddSafetyCintactsActivity.launchAdd(context);
            }
            dismiss();
        });

        viewOutBound.setOnClickListener((v)->{
            dismiss();
        });

        imgTopClose.setOnClickListener((v)->
        {
            dismiss();
        });

        List<CommonRecyclerViewAdapter.WeightedItem> items = new ArrayList<>();
        // A null or empty contact list shows only the add link. Otherwise the list and the "more"
        // link are shown and the add link is hidden.
        if (contacts != null && contacts.size() > 0) {
            for (EmergencyContactEntity contact : contacts) {
                    items.add(OrderEmergencyContactItem.fromEntity(contact));
            }
            initAdapter();
            // Clearing first keeps items from being added twice if onCreate runs again on the same
            // dialog.
            contactItems.clear();
            contactItems.addAll(items);
            adapter.setItems(contactItems);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            rvSeturityContact.setLayoutManager(layoutManager);
            rvSeturityContact.setAdapter(adapter);

            rvSeturityContact.setVisibility(View.VISIBLE);
            tvContactMore.setVisibility(View.VISIBLE);
            addContact.setVisibility(View.GONE);

        } else {
            rvSeturityContact.setVisibility(View.GONE);
            tvContactMore.setVisibility(View.GONE);
            addContact.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Lazily creates contactItems before the adapter, since the adapter is built around that same
     * list. Later calls leave both as they are.
     */
    private void initAdapter() {
        if (contactItems == null) {
            contactItems = new ArrayList<>();
        }
        if (adapter == null) {
            adapter = new CommonRecyclerViewAdapter(contactItems, getContext());
        }

    }

}
