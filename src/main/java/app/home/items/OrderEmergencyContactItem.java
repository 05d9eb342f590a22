/*
 * An emergency contact row shown for an order. It has the same shape as EmergencyContactItem,
 * copying the id, phone and relation from an EmergencyContactEntity in fromEntity and keeping the
 * entity. Its action is different: it dials a number instead of opening an editor.
 */
package app.home.items;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.belralor.business.adapter.CommonRecyclerViewAdapter;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.entity.EmergencyContactEntity;

import app.ad.util.IntentFlags;

public class OrderEmergencyContactItem extends CommonRecyclerViewAdapter.WeightedItem {

    public String phone;
    public String relation;
    public String id;
    public EmergencyContactEntity entity;

    public EmergencyContactEntity getEntity() {
        return entity;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public String getRelation() {
        return relation;
    }

    public void setEntity(EmergencyContactEntity entity) {
        this.entity = entity;
    }

    public String getId() {
        return id;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public static OrderEmergencyContactItem fromEntity(EmergencyContactEntity emergencyContactEntity) {
        OrderEmergencyContactItem item = new OrderEmergencyContactItem();
        // A null entity still yields an item, with every field left null.
        if (emergencyContactEntity != null) {
            item.setEntity(emergencyContactEntity);
            item.setId(emergencyContactEntity.id);
            item.setPhone(emergencyContactEntity.contact_phone);
            item.setRelation(emergencyContactEntity.contact_relation);
        }
        return item;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Uses the phone argument, not the field. The number goes into a tel: URI sent with
     * ACTION_VIEW, which opens a dialer rather than placing the call. A null argument becomes the
     * text "tel:null".
     */
    public void dialPhone(Context context, String phone) {
        Intent intent;
        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + phone));
        // The helper gets the context as well as the intent, since whether a new-task flag is
        // added can depend on what kind of context starts the activity.
        IntentFlags.addNewTaskFlag(intent, context);
        context.startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.item_order_emergency_contact;
    }

    @Override
    public int getVariableId() {
        return 11;
    }
}
