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

/** Job 10: a safety contact added on the add screen is listed by the safety contacts screen. */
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
