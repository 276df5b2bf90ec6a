/*
 * Robolectric tests for the Settings screen's about page and update check, and for the location
 * fix MainActivity takes when it starts, each run against a fresh StubServer. The position is
 * supplied through system properties named yishuncoach.location.<key>, and the result is read from
 * BaseApplication's static fields. Both the properties and those fields are process-wide, so
 * tearDown clears them; otherwise one test's location would carry into the next.
 */
package com.bellanor.yishuncoach;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.TextView;

import com.bellanor.yishuncoach.base.BaseApplication;
import com.bellanor.yishuncoach.view.activity.CommonWebViewActivity;
import com.bellanor.yishuncoach.view.activity.SettingActivity;
import com.bellanor.yishuncoach.view.home.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

import static com.bellanor.yishuncoach.TestApp.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings (about, check for update) and the location fix the main screen takes at start.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * The order matches the value arrays in the location test, where index i sets the property for
     * key i.
     */
    private static final List<String> LOCATION = Arrays.asList("latitude", "longitude", "province", "city", "district", "adcode");

    /**
     * Assigned in setUp and stopped in tearDown.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = startServer();
        signIn("13800000001");
    }

    @After
    public void tearDown() {
        closeAll();
        for (String key : LOCATION) {
            System.clearProperty("yishuncoach.location." + key);
        }
        // The static fields are reset too, because clearing the properties does not clear a fix
        // that was already stored.
        clearLocation();
        server.stop();
    }

    private static void clearLocation() {
        BaseApplication.setLatitude(null);
        BaseApplication.setLongitude(null);
        BaseApplication.setProvince(null);
        BaseApplication.setCity(null);
        BaseApplication.setDistrict(null);
        BaseApplication.setAdCode(null);
    }

    /**
     * Reads a TextView inside a dialog; because this method is named text, it hides TestApp's
     * statically imported text, which must then be called by its class name.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void aboutShowsItsTitleAndLoadsThePage() {
        SettingActivity settings = open(SettingActivity.class, new Intent());
        settings.findViewById(R.id.as_tv_gywm).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        CommonWebViewActivity about = open(CommonWebViewActivity.class, intent);
        // Called as TestApp.text because the local text overload hides the static import.
        assertEquals("关于我们", TestApp.text(about, R.id.titleview_tv_title));
        assertEquals("http://coach-app.example/html/aboutus.html",
                shadowOf((android.webkit.WebView) about.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void newerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        SettingActivity settings = open(SettingActivity.class, new Intent());
        settings.findViewById(R.id.as_tv_jcgx).performClick();
        // The offer dialog appears only after the server has answered.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("版本更新", text(offer, R.id.cad_tv_title));
        // The dialog shows the server's release notes unchanged, line breaks included.
        assertEquals("1. 新增顺风车发布与筛选\n2. 预约管理支持按日期查看\n3. 修复已知问题", text(offer, R.id.cad_tv_msg));

        // Accepting replaces the offer with a ProgressDialog that tracks the download.
        offer.findViewById(R.id.cad_btn_pos).performClick();
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        // The installer intent is the sign that the download has finished.
        waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
        assertEquals(100, progress.getProgress());
        // When finished, the progress has reached 100 and the dialog is dismissed.
        assertFalse(progress.isShowing());
        Intent install = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The saved file must match the server's APK byte for byte, so a truncated or altered
        // download fails.
        try (InputStream apk = StubServer.class.getResourceAsStream("files/coach-2.1.0.apk")) {
            assertArrayEquals(apk.readAllBytes(), Files.readAllBytes(new File(install.getData().getPath()).toPath()));
        }
    }

    @Test
    public void sameVersionSaysItIsTheNewest() {
        // Sets the installed version name to the one the server offers, so the check finds nothing
        // newer.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "2.1.0";
        SettingActivity settings = open(SettingActivity.class, new Intent());
        settings.findViewById(R.id.as_tv_jcgx).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
        // Being up to date shows only a toast, never a dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void locationAtStartIsStoredInTheApplication() {
        // no position: the failed fix stores nothing
        clearLocation();
        // No position properties are set, so the fix fails.
        open(MainActivity.class, new Intent());
        // Five seconds of looper time pass without any value being stored.
        idle(5000);
        assertNull(BaseApplication.getLatitude());

        String[] values = {"34.7466", "113.6253", "河南省", "郑州市", "金水区", "410105"};
        for (int i = 0; i < values.length; i++) {
            System.setProperty("yishuncoach.location." + LOCATION.get(i), values[i]);
        }
        open(MainActivity.class, new Intent());
        // Waits on the latitude, since the fix arrives after the screen opens.
        waitFor(() -> BaseApplication.getLatitude() != null);
        assertEquals("34.7466", BaseApplication.getLatitude());
        assertEquals("113.6253", BaseApplication.getLongitude());
        // The stored ad code is the city-level one, with the last two digits of the district code
        // 410105 replaced by zeros to give 410100; it is read straight from the static field.
        assertEquals("410100", ReflectionHelpers.getStaticField(BaseApplication.class, "adCode"));

        // a fix outside the mainland service area has no address parts and no ad code
        String[] abroad = {"1.3521", "103.8198", "", "", "", ""};
        for (int i = 0; i < abroad.length; i++) {
            System.setProperty("yishuncoach.location." + LOCATION.get(i), abroad[i]);
        }
        open(MainActivity.class, new Intent());
        // Waits for this latitude specifically, because the previous fix is still stored.
        waitFor(() -> "1.3521".equals(BaseApplication.getLatitude()));
        // Empty address parts leave the ad code null instead of empty.
        assertNull(ReflectionHelpers.getStaticField(BaseApplication.class, "adCode"));
    }
}
