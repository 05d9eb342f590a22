package com.belralor.taxidriver.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.home.HomeTestSupport;
import com.webank.facelight.tools.WbCloudFaceVerifySdk;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.ui.dialog.FaceVerifyAgreementDialog;
import server.ServerState;
import server.StubServer;

/** The face check asks for the terms once per scene, runs the detection and hands its result back. */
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
        FaceVerifyActivity activity = start(1);
        activity.binding.submitButton.performClick();
        Dialog terms = ShadowDialog.getLatestDialog();
        assertTrue("terms asked first", terms instanceof FaceVerifyAgreementDialog && terms.isShowing());
        terms.findViewById(R.id.tvOK).performClick();
        HomeTestSupport.await(() -> false);

        Intent detection = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(FaceDetectionActivity.class.getName(), detection.getComponent().getClassName());
        assertTrue(FaceVerifyAgreementDialog.isPolicyAccepted(1));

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

    @Test
    public void goingOnDutyAsksForTheFaceAMismatchShowsTheFailureAMatchPutsTheDriverOnDuty() throws Exception {
        ServerState.Driver d = HomeTestSupport.signedInDriver("13800000123");
        d.extra.put("home.face_check_due", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE);
        FaceVerifyAgreementDialog.setPolicyAccepted(3);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tv_monitor_start).performClick();
        HomeTestSupport.await(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
        Intent verifyIntent = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals("answer 605 opens the face check", FaceVerifyActivity.class.getName(), verifyIntent.getComponent().getClassName());

        FaceVerifyActivity verify = Robolectric.buildActivity(FaceVerifyActivity.class, verifyIntent).setup().get();
        verify.binding.submitButton.performClick();
        Intent detectionIntent = shadowOf(verify).getNextStartedActivityForResult().intent;
        FaceDetectionActivity detection = Robolectric.buildActivity(FaceDetectionActivity.class, detectionIntent).setup().get();
        WbCloudFaceVerifySdk.setNextOutcome(false);
        detection.findViewById(R.id.tv_face_start).performClick();
        HomeTestSupport.await(() -> detection.verifyFailed);
        assertEquals("人脸识别失败，请稍后重试", ((TextView) detection.findViewById(R.id.fail_info)).getText().toString());
        assertTrue(detection.findViewById(R.id.tv_face_restart).isShown());
        assertFalse(detection.findViewById(R.id.tv_face_start).isShown());

        WbCloudFaceVerifySdk.setNextOutcome(true);
        detection.findViewById(R.id.tv_face_restart).performClick();
        HomeTestSupport.await(detection::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(detection).getResultCode());
        shadowOf(verify).receiveResult(detectionIntent, Activity.RESULT_OK, null);
        shadowOf(home).receiveResult(verifyIntent, shadowOf(verify).getResultCode(), null);
        HomeTestSupport.await(() -> d.workStatus == 1);
        assertEquals("on duty after the face matched", 1, d.workStatus);
    }
}
