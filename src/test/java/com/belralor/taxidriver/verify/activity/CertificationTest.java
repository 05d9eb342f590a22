package com.belralor.taxidriver.verify.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.business.adapter.CommonRecyclerViewAdapter;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.databinding.FragmentOccupationBinding;
import com.belralor.taxidriver.databinding.ItemCarListBinding;
import com.belralor.taxidriver.databinding.ItemCarListBindingImpl;
import com.belralor.taxidriver.entity.CommonUploadResp;
import com.belralor.taxidriver.entity.TaxiCertifyInfoEntity;
import com.belralor.taxidriver.photo.camera.CameraActivity;
import com.belralor.taxidriver.widget.GlobalBottomNavigationBar;
import com.belralor.taxidriver.widget.VerticalWheelView;
import com.belralor.taxidriver.verify.fragment.CarInfoFragment;
import com.belralor.taxidriver.verify.fragment.OccupationInfoFragment;
import com.belralor.taxidriver.verify.fragment.PersonInfoFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import app.config.dynamic.DynamicConfig;
import app.core.biz.verify.api.VerifyApi;
import app.net.http.HttpClient;
import app.prefs.PrefStore;
import app.util2.PrivacyUtils;
import server.ServerState;
import server.SignedInDriver;
import server.StubServer;
import ui.dialog.CarLicensePicker;

/** Certification from the verify page through person, car and occupation steps, saved to the stand-in, then shown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CertificationTest {
    static StubServer server;
    Application app;
    ServerState.Driver driver;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start();
    }

    @Before
    public void signIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        driver = SignedInDriver.signIn(server, app, "周师傅");
        // the user agreement was accepted at start
        PrefStore.getInstance().putString("sp_user_agree_update_date", "20261218");
        new java.io.File(app.getCacheDir(), PrivacyUtils.PRIVACY_FILE).createNewFile();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        boolean ok;
        while (!(ok = done.getAsBoolean()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out; requests: " + server.requests().stream().map(r -> r.method + " " + r.path).collect(java.util.stream.Collectors.toList())
                + ", unhandled: " + server.unhandled(), ok);
    }

    Intent next() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    Object shown(AuthDataActivity page) {
        shadowOf(Looper.getMainLooper()).idle();
        return page.getSupportFragmentManager().findFragmentById(R.id.flContainer);
    }

    @Test
    public void certificationStepsAreSavedAndShown() throws Exception {
        VerifyActivity verify = Robolectric.buildActivity(VerifyActivity.class).setup().get();
        verify.binding.bottomNavigationBar.getTvAction().performClick();
        assertEquals(AuthDataActivity.class.getName(), next().getComponent().getClassName());

        TaxiCertifyInfoEntity e = new TaxiCertifyInfoEntity();
        e.first_name = "周";
        e.last_name = "建国";
        e.gender = 1;
        e.id_card_no = "110101198001010011";
        e.get_license_date = "20100101";
        e.car_no = "京B12345";
        e.car_owner = "北京出租汽车公司";
        e.car_reg_date = "20200101";
        e.car_district_id = 110105;
        e.company_id = 7;
        e.company_name = "北京出租汽车公司";
        e.driver_permit_no = "BJ0001";
        e.driver_permit_expiry_date = "2030-01-01";
        e.driver_permit_img = server.baseUrl() + "image/1";
        Intent intent = new Intent(app, AuthDataActivity.class).putExtra(AuthDataActivity.EXTRA_CERTIFY_INFO, e);
        AuthDataActivity page = Robolectric.buildActivity(AuthDataActivity.class, intent).setup().get();
        assertTrue(shown(page) instanceof PersonInfoFragment);
        // the gender picker opens from its row and closes by its own cancel
        ((PersonInfoFragment) shown(page)).getView().findViewById(R.id.tvGender).performClick();
        android.app.Dialog gender = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        gender.findViewById(R.id.tv_cancel).performClick();
        assertFalse(gender.isShowing());

        // person step complete: name check, then the ID card is saved
        page.onSubmitted(true, "");
        page.binding.globalBottomNavigationBar.getTvAction().performClick();
        await(() -> shown(page) instanceof CarInfoFragment);
        assertEquals("周建国", server.lastRequest("taxi/driver/idCard").param("name"));
        // car step: plate check
        page.onResult(true, "");
        page.binding.globalBottomNavigationBar.getTvAction().performClick();
        await(() -> shown(page) instanceof OccupationInfoFragment);
        // occupation step: the whole form is saved and handed in
        page.onUploaded(true, "");
        page.binding.globalBottomNavigationBar.getTvAction().performClick();
        Intent[] seen = new Intent[1];
        await(() -> (seen[0] = next()) != null);
        assertEquals(SubmitActivity.class.getName(), seen[0].getComponent().getClassName());

        DriverCertifyInfoActivity info = Robolectric.buildActivity(DriverCertifyInfoActivity.class).setup().get();
        await(() -> info.certifyInfo != null);
        assertEquals(1, info.certifyInfo.certify_state);
        assertEquals("BJ0001", info.certifyInfo.driver_permit_no);
        assertEquals("京B12345", info.certifyInfo.car_no);
    }

    @Test
    public void companyListSearchesTheCityCompanies() throws Exception {
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> companies = (List<Map<String, Object>>) server.state.data.computeIfAbsent(
                "verify-photo.companies.110100.0", k -> new java.util.ArrayList<Map<String, Object>>());
        for (String name : new String[]{"北京出租汽车公司", "首汽出租"}) {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("id", (int) server.state.nextId());
            c.put("name", name);
            companies.add(c);
        }
        TaxiCompanyListActivity list = Robolectric.buildActivity(TaxiCompanyListActivity.class,
                new Intent(app, TaxiCompanyListActivity.class).putExtra("CITY_ID", 110100)).setup().get();
        await(() -> list.companyList.size() == 2);
        list.searchView.setText("首汽");
        await(() -> list.filteredList.size() == 1);
        assertEquals("首汽出租", list.filteredList.get(0).name);
        // the picked company goes back to the form
        RecyclerView rows = list.companyListView;
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.companyName).performClick();
        assertTrue(list.isFinishing());
        assertEquals("首汽出租", shadowOf(list).getResultIntent().getStringExtra(OccupationInfoFragment.COMPANY_NAME_EXTRA));
    }

    /** The certification page showing one step of its form. */
    AuthDataActivity pageWith(Fragment step) {
        AuthDataActivity page = Robolectric.buildActivity(AuthDataActivity.class).setup().get();
        page.getSupportFragmentManager().beginTransaction().replace(R.id.flContainer, step).commitNow();
        return page;
    }

    /** The cities where taxis can be certified, as the backend lists them. */
    @SuppressWarnings("unchecked")
    void seedCities() {
        List<Map<String, Object>> cities = (List<Map<String, Object>>) server.state.data.computeIfAbsent(
                "verify-photo.cities", k -> new ArrayList<Map<String, Object>>());
        synchronized (cities) {
            if (!cities.isEmpty()) return;
            String[][] rows = {{"110100", "北京市", "北京市"}, {"320100", "南京市", "江苏省"}, {"320500", "苏州市", "江苏省"}};
            for (String[] row : rows) {
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("city_id", Integer.parseInt(row[0]));
                c.put("city_name", row[1]);
                c.put("province_name", row[2]);
                cities.add(c);
            }
        }
        PrefStore.getInstance().putLong("sp_taxicompany_city_cache_time", 0L);
    }

    /** A small real JPEG, as the cropper leaves it for the upload. */
    static byte[] cropPhoto() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", out);
        File crop = new File(CameraActivity.CROP_IMAGE_PATH);
        crop.getParentFile().mkdirs();
        Files.write(crop.toPath(), out.toByteArray());
        return out.toByteArray();
    }

    static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void permitPhotoIsTakenUploadedSavedAndShown() throws Exception {
        OccupationInfoFragment step = OccupationInfoFragment.newInstance(new TaxiCertifyInfoEntity(), false);
        AuthDataActivity page = pageWith(step);
        FragmentOccupationBinding form = OccupationInfoFragment.getBinding(step);
        form.ivUploadSupervisionCard.performClick();
        Intent example = next();
        assertEquals(DriverPhotoActivity.class.getName(), example.getComponent().getClassName());
        assertEquals(4, example.getIntExtra(DriverPhotoActivity.EXTRA_VERIFY_TYPE, 0));

        DriverPhotoActivity photo = Robolectric.buildActivity(DriverPhotoActivity.class, example).setup().get();
        ((GlobalBottomNavigationBar) photo.findViewById(R.id.globalBottomNavigationBar)).getTvAction().performClick();
        Intent camera = shadowOf(photo).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        byte[] jpeg = cropPhoto();
        shadowOf(photo).receiveResult(camera, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(CameraActivity.CROP_IMAGE_PATH))));
        assertTrue(photo.isFinishing());

        shadowOf(page).receiveResult(example, Activity.RESULT_OK, shadowOf(photo).getResultIntent());
        await(() -> form.supervisionCardUploadedMark.getVisibility() == View.VISIBLE);
        @SuppressWarnings("unchecked")
        Map<String, Object> saved = (Map<String, Object>) server.state.data.get("verify-photo.certify." + driver.cid);
        assertArrayEquals(jpeg, fetch((String) saved.get("driver_permit_img")));
        assertTrue(OccupationInfoFragment.getCertifyInfo(step).driver_permit_img.startsWith(server.baseUrl()));
    }

    @Test
    public void uploadedPhotoIsShownBackFromItsUrl() throws Exception {
        byte[] jpeg = cropPhoto();
        AtomicReference<CommonUploadResp> uploaded = new AtomicReference<>();
        VerifyApi.uploadPhoto(true, new HttpClient.HttpCallback<CommonUploadResp>() {
            @Override
            public void onSuccess(CommonUploadResp result) {
                uploaded.set(result);
            }
        });
        await(() -> uploaded.get() != null);
        assertArrayEquals(jpeg, fetch(uploaded.get().info.url));

        TaxiCertifyInfoEntity info = new TaxiCertifyInfoEntity();
        info.driver_permit_img = uploaded.get().info.thumb_url;
        pageWith(OccupationInfoFragment.newInstance(info, true));
        await(() -> server.requests().stream().anyMatch(r -> r.path.equals("image/" + uploaded.get().info.image_id)
                && "1".equals(r.param("thumb"))));
    }

    @Test
    public void carLicencePhotoThatCannotBeReadIsSavedForTyping() throws Exception {
        CarInfoFragment step = CarInfoFragment.newInstance(new TaxiCertifyInfoEntity(), false);
        AuthDataActivity page = pageWith(step);
        step.requireView().findViewById(R.id.ivUpload).performClick();
        Intent example = next();
        assertEquals(1, example.getIntExtra(DriverPhotoActivity.EXTRA_VERIFY_TYPE, 0));
        byte[] jpeg = cropPhoto();
        shadowOf(page).receiveResult(example, Activity.RESULT_OK, new Intent());
        // the recognition result is asked for again every 2 s before the fields open for typing
        @SuppressWarnings("unchecked")
        Map<String, Object> saved = (Map<String, Object>) server.state.data.computeIfAbsent(
                "verify-photo.certify." + driver.cid, k -> new LinkedHashMap<String, Object>());
        long end = System.currentTimeMillis() + 20000;
        while (saved.get("car_license_img") == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(10);
        }
        assertArrayEquals(jpeg, fetch((String) saved.get("car_license_img")));
        assertEquals("* 自动获取失败，需要您手动填写",
                ((android.widget.TextView) step.requireView().findViewById(R.id.tvIdentificationResult)).getText().toString());
    }

    /** Leaving the person step while its unreadable licence photo is asked for again must not crash. */
    @Test
    public void personStepLeftWhileItsPhotoIsReadAgain() throws Exception {
        DynamicConfig.getInstance().getDynamicConfig(); // loaded at start: the upload's DNS reads it
        PersonInfoFragment step = PersonInfoFragment.newInstance(new TaxiCertifyInfoEntity(), false);
        AuthDataActivity page = pageWith(step);
        step.requireView().findViewById(R.id.ivUpload).performClick();
        Intent example = next();
        cropPhoto();
        shadowOf(page).receiveResult(example, Activity.RESULT_OK, new Intent());
        long end = System.currentTimeMillis() + 20000;
        while (server.lastRequest("recognition/ocr/drivingLic") == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(10);
        }
        assertTrue(server.lastRequest("recognition/ocr/drivingLic") != null);
        page.getSupportFragmentManager().beginTransaction().remove(step).commitNow();
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(25);
        }
    }

    @Test
    public void carListSwitchesTheCarInUse() throws Exception {
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> cars = (List<Map<String, Object>>) server.state.data.computeIfAbsent(
                "verify-photo.cars." + driver.cid, k -> new ArrayList<Map<String, Object>>());
        for (int i = 1; i <= 2; i++) {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("car_no", "京B1000" + i);
            c.put("car_id", i);
            c.put("company_name", "北京出租汽车公司");
            c.put("is_using", i == 1 ? 1 : 0);
            cars.add(c);
        }
        CarListActivity list = Robolectric.buildActivity(CarListActivity.class).setup().get();
        await(() -> list.carList.size() == 2);
        RecyclerView view = list.recyclerView;
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        ItemCarListBindingImpl inUse = (ItemCarListBindingImpl) ((CommonRecyclerViewAdapter.BindingViewHolder) view.findViewHolderForAdapterPosition(0)).binding;
        assertSame(inUse.backgroundLayout, inUse.carNoText.getParent()); // the white plate lies on the dark card
        CommonRecyclerViewAdapter.BindingViewHolder second = (CommonRecyclerViewAdapter.BindingViewHolder) view.findViewHolderForAdapterPosition(1);
        ((ItemCarListBinding) second.binding).firstTextView.performClick();
        await(() -> list.carList.size() == 2 && list.carList.get(1).is_using == 1 && list.carList.get(0).is_using == 0);
        assertEquals("京B10002", driver.carNo);
    }

    @Test
    public void plateOfTheCarInUseSeedsThePlatePicker() throws Exception {
        seedCities();
        driver.carNo = "苏E20001";
        @SuppressWarnings("unchecked")
        Map<String, Object> saved = (Map<String, Object>) server.state.data.computeIfAbsent(
                "verify-photo.certify." + driver.cid, k -> new LinkedHashMap<String, Object>());
        saved.put("city_id", 320500);
        TaxiCertifyInfoEntity info = new TaxiCertifyInfoEntity();
        CarInfoFragment step = CarInfoFragment.newInstance(info, false);
        pageWith(step);
        await(() -> info.city_id == 320500);
        assertEquals("苏州市", info.car_city_name);
        assertEquals(1, info.is_taxi_open);

        step.requireView().findViewById(R.id.tvCarNum).performClick();
        CarLicensePicker picker = (CarLicensePicker) ShadowDialog.getLatestDialog();
        assertEquals("苏", picker.provinceName);
        assertEquals("E", picker.cityCode);
        // the wheel holds every province, each row its own, and stands on the seeded one
        assertEquals("苏", ((VerticalWheelView) picker.findViewById(R.id.vwv_province_simple_name)).getSelectedText());
        picker.findViewById(R.id.tv_confirm).performClick();
        assertEquals("苏E", ((android.widget.TextView) step.requireView().findViewById(R.id.tvCarNum)).getText().toString());
    }

    @Test
    public void cityPickedInTheListLeadsToItsCompanies() throws Exception {
        seedCities();
        OccupationInfoFragment step = OccupationInfoFragment.newInstance(new TaxiCertifyInfoEntity(), false);
        AuthDataActivity page = pageWith(step);
        FragmentOccupationBinding form = OccupationInfoFragment.getBinding(step);
        form.tvCarDistrict.performClick();
        Intent pick = next();
        assertEquals(CityDistrictListActivity.class.getName(), pick.getComponent().getClassName());

        CityDistrictListActivity cities = Robolectric.buildActivity(CityDistrictListActivity.class, pick).setup().get();
        await(() -> cities.provinceAdapter.getCount() == 2);
        cities.provinceListView.performItemClick(null, 1, 1);
        assertEquals(2, cities.cityAdapter.getCount());
        cities.cityListView.performItemClick(null, 1, 1);
        assertTrue(cities.isFinishing());

        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, shadowOf(cities).getResultIntent());
        assertEquals("江苏省 苏州市", form.tvCarDistrict.getText().toString());
        form.tvCarCompany.performClick();
        Intent companies = next();
        assertEquals(TaxiCompanyListActivity.class.getName(), companies.getComponent().getClassName());
        assertEquals(320500, companies.getIntExtra(OccupationInfoFragment.CITY_ID_EXTRA, 0));
    }
}
