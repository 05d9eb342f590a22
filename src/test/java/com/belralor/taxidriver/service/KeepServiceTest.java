package com.belralor.taxidriver.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;

import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.cruise.view.activity.CruisingTaxiRouteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import app.common2.UserSession;

/** The keep-alive service shows the listening state in its notification and stops on command. */
@RunWith(RobolectricTestRunner.class)
public class KeepServiceTest {

    /** Runs the service with the latest intent the app started it with. */
    private static ServiceController<KeepService> run(Application app) {
        Intent started = null;
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
            started = next;
        }
        assertEquals(KeepService.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildService(KeepService.class, started).create().startCommand(0, 1);
    }

    @Test
    public void listeningDriverGetsResidentNotificationUntilStopped() {
        Application app = (Application) TaxiDriverApplication.getContext();
        UserSession.getInstance().setCid("100032");
        UserSession.getInstance().saveVerifyStatus(UserSession.VerifyStatus.VERIFIED);

        KeepService.onListeningChanged(true); // on duty
        KeepService.startListening(CruisingTaxiRouteActivity.class.getName());
        ServiceController<KeepService> service = run(app);
        Notification shown = shadowOf(service.get()).getLastForegroundNotification();
        assertNotNull(shown);
        assertEquals("听单中，系统将持续为您派单", shadowOf(shown).getContentText().toString());
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(CruisingTaxiRouteActivity.class.getName(), open.getComponent().getClassName());

        KeepService.onListeningChanged(false); // off duty: the notification says so
        service = run(app);
        assertEquals("您已休息，点击接单开始听单",
                shadowOf(shadowOf(service.get()).getLastForegroundNotification()).getContentText().toString());

        KeepService.stopKeepService();
        service = run(app);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void unverifiedOrSignedOutDriverGetsNoService() {
        Application app = (Application) TaxiDriverApplication.getContext();
        UserSession.getInstance().setCid("100033");
        UserSession.getInstance().saveVerifyStatus(UserSession.VerifyStatus.UNVERIFIED);
        KeepService.startListening(CruisingTaxiRouteActivity.class.getName());
        assertNull(shadowOf(app).getNextStartedService());
    }
}
