package com.belralor.taxidriver.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.home.HomeTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ui.dialog.FaceVerifyAgreementDialog;
import server.StubServer;

/** Job 12: the face check asks for the terms once per scene, runs the detection and hands its result back. */
@RunWith(RobolectricTestRunner.class)
public class FaceVerifyActivityTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    private static FaceVerifyActivity start(int scene) {
        Intent intent = new Intent(TaxiDriverApplication.getContext(), FaceVerifyActivity.class)
                .putExtra(FaceVerifyActivity.EXTRA_SCENE, scene);
        return Robolectric.buildActivity(FaceVerifyActivity.class, intent).setup().get();
    }

    @Test
    public void agreeingStartsTheDetectionAndAPassEndsWithOk() throws Exception {
        HomeTestSupport.signedInDriver("13800000121");
        FaceVerifyActivity activity = start(3);
        activity.binding.submitButton.performClick();
        Dialog terms = ShadowDialog.getLatestDialog();
        assertTrue("terms asked first", terms instanceof FaceVerifyAgreementDialog && terms.isShowing());
        terms.findViewById(R.id.tvOK).performClick();
        HomeTestSupport.await(() -> false);

        Intent detection = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(FaceDetectionActivity.class.getName(), detection.getComponent().getClassName());
        assertTrue(FaceVerifyAgreementDialog.isPolicyAccepted(3));

        shadowOf(activity).receiveResult(detection, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aFailedDetectionOffersRetryWithoutAskingTheTermsAgain() throws Exception {
        HomeTestSupport.signedInDriver("13800000122");
        FaceVerifyAgreementDialog.setPolicyAccepted(5);
        FaceVerifyActivity activity = start(5);
        activity.binding.submitButton.performClick();
        Intent detection = shadowOf(activity).getNextStartedActivityForResult().intent;

        shadowOf(activity).receiveResult(detection, Activity.RESULT_CANCELED, null);
        assertFalse(activity.isFinishing());
        assertEquals("人脸识别未通过，请重试", activity.getMessageText());
        activity.binding.retryButton.performClick();
        assertEquals(FaceDetectionActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
