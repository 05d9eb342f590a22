package com.belralor.taxidriver.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.belralor.taxidriver.home.HomeTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** Safety contacts and the emergency card are saved on their edit screens and shown by the safety screens. */
@RunWith(RobolectricTestRunner.class)
public class SafetyContactsActivityTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Test
    public void anAddedContactIsListed() throws Exception {
        HomeTestSupport.signedInDriver("13800000101");
        AddSafetyCintactsActivity add = Robolectric.buildActivity(AddSafetyCintactsActivity.class).setup().get();
        add.etContactPhone.setText("13912345678");
        add.etContactDesc.setText("家人");
        add.tvConform.performClick();
        HomeTestSupport.await(add::isFinishing);
        assertTrue("add screen closes once the server took the contact", add.isFinishing());

        SafetyContactsActivity list = Robolectric.buildActivity(SafetyContactsActivity.class).setup().get();
        HomeTestSupport.await(() -> list.contacts != null);
        assertEquals(1, list.contacts.size());
        assertEquals("13912345678", list.contacts.get(0).contact_phone);
        assertEquals("家人", list.contacts.get(0).contact_relation);
        assertEquals(View.VISIBLE, list.tvAddContacts.getVisibility());
        assertEquals("添加安全联系人", list.tvAddContacts.getText().toString());

        SafetyCenterActivity center = Robolectric.buildActivity(SafetyCenterActivity.class).setup().get();
        HomeTestSupport.await(() -> center.noSafetyContact.getVisibility() == View.GONE
                && center.noSaftyEmergency.getVisibility() == View.VISIBLE);
        assertEquals("contacts set: no hint", View.GONE, center.noSafetyContact.getVisibility());
        assertEquals("no emergency card yet: its hint", View.VISIBLE, center.noSaftyEmergency.getVisibility());
    }

    @Test
    public void aSavedEmergencyCardIsShown() throws Exception {
        HomeTestSupport.signedInDriver("13800000103");
        EditEmergencyCardActivity edit = Robolectric.buildActivity(EditEmergencyCardActivity.class).setup().get();
        edit.etAllergicHistory.setText("青霉素");
        edit.etMedicalStatusRecords.setText("无");
        edit.tvSave.performClick();
        HomeTestSupport.await(edit::isFinishing);
        assertTrue(edit.isFinishing());

        SafetyEmergencyCardActivity card = Robolectric.buildActivity(SafetyEmergencyCardActivity.class).setup().get();
        HomeTestSupport.await(() -> "青霉素".contentEquals(card.tvAllergicHistory.getText()));
        assertEquals("青霉素", card.tvAllergicHistory.getText().toString());
        assertEquals("无", card.tvMedicalStatus.getText().toString());
        assertTrue("the card's 编辑 is shown", card.cardTitleBar.getRightText().isShown());
        assertEquals("编辑", card.cardTitleBar.getRightText().getText().toString());
    }

    @Test
    public void aShortPhoneIsNotSent() throws Exception {
        HomeTestSupport.signedInDriver("13800000102");
        AddSafetyCintactsActivity add = Robolectric.buildActivity(AddSafetyCintactsActivity.class).setup().get();
        add.etContactPhone.setText("");
        add.etContactDesc.setText("朋友");
        add.tvConform.performClick();
        HomeTestSupport.await(() -> false);
        assertTrue(!add.isFinishing());
    }
}
