package com.belralor.taxidriver.verify.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.entity.TaxiCertifyInfoEntity;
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

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.prefs.PrefStore;
import app.util2.PrivacyUtils;
import server.ServerState;
import server.SignedInDriver;
import server.StubServer;

/** Job 19: certification from the verify page through person, car and occupation steps, saved to the stand-in, then shown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CertificationJobTest {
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
        long end = System.currentTimeMillis() + 5000;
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
    }
}
