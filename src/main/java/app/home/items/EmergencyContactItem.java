/*
 * Shows one emergency contact as a list row. fromEntity copies the id, phone and relation out of
 * an EmergencyContactEntity and keeps the entity itself. openEditor later hands that kept entity
 * to AddSafetyCintactsActivity in edit mode, so the copied fields serve the bound layout while the
 * editor works from the entity.
 */
package app.home.items;

import android.content.Context;

import com.belralor.business.adapter.CommonRecyclerViewAdapter;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.entity.EmergencyContactEntity;
import com.belralor.taxidriver.home.activity.AddSafetyCintactsActivity;

public class EmergencyContactItem extends CommonRecyclerViewAdapter.WeightedItem {

    public String phone;
    public String relation;
    public String id;
    /**
     * The whole entity is kept next to the copied fields because openEditor passes the entity
     * itself, not the separate fields.
     */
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

    public static EmergencyContactItem fromEntity(EmergencyContactEntity emergencyContactEntity) {
        EmergencyContactItem item = new EmergencyContactItem();
        // A null entity still yields an item, with every field left null, so openEditor would then
        // pass null as the entity.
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

    public void openEditor(Context context) {
        AddSafetyCintactsActivity.launchEdit(context, true, getEntity());
    }

    @Override
    public int getLayout() {
        return R.layout.item_emergency_contact;
    }

    @Override
    public int getVariableId() {
        return 11;
    }
}
