package com.bellanor.yishuncoach;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;

import com.bellanor.yishuncoach.mvp.model.LoginModel;
import com.bellanor.yishuncoach.mvp.model.UserAccount;
import com.bellanor.yishuncoach.utils.EaseLogin;
import com.bellanor.yishuncoach.utils.PermissionsActivity;
import com.bellanor.yishuncoach.view.activity.LoginActivity;
import com.bellanor.yishuncoach.view.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.Arrays;

import stubserver.StubServer;

import static com.bellanor.yishuncoach.TestApp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start through Splash, its permission prompt and the screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = startServer();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void tearDown() {
        EaseLogin.logout();
        server.stop();
    }

    /**
     * Starts the app anew as Android does: a fresh process (no account in memory), the
     * Application, then Splash, whose permission prompt is answered as a user tapping "allow"
     * would, and its delay. Returns the class name of the screen Splash opens (and finishes for).
     */
    static String startApp() {
        UserAccount.setLogin_user_name(null);
        UserAccount.setLogin_user_pwd(null);
        RuntimeEnvironment.getApplication().onCreate();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowActivity shadow = shadowOf(splash.get());
        Intent ask = shadow.getNextStartedActivity();
        assertEquals(PermissionsActivity.class.getName(), ask.getComponent().getClassName());
        splash.pause().stop();

        ActivityController<PermissionsActivity> prompt = Robolectric.buildActivity(PermissionsActivity.class, ask).setup();
        shadowOf(prompt.get()).getNextStartedActivity(); // the system's permission prompt
        String[] asked = shadowOf(prompt.get()).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(asked).containsAll(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE)));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        prompt.get().onRequestPermissionsResult(0, asked, new int[asked.length]);
        assertTrue(prompt.get().isFinishing());
        shadow.receiveResult(ask, shadowOf(prompt.get()).getResultCode(), null);
        prompt.pause().stop().destroy();
        splash.restart().resume();

        idle(1000);
        waitFor(() -> shadow.peekNextStartedActivity() != null);
        String next = shadow.getNextStartedActivity().getComponent().getClassName();
        assertTrue(splash.get().isFinishing());
        splash.pause().stop().destroy();
        return next;
    }

    /** Stores an account as the login screen does after signing in, with the password typed. */
    static void storeAccount(String mobile, String typedPwd) {
        LoginModel model = login(mobile);
        model.setLogin_user_name(mobile);
        model.setLogin_user_pwd(typedPwd);
        UserAccount.updateUserAccount(model);
    }

    @Test
    public void firstStartAsksPermissionsMakesTheFolderAndOpensLogin() {
        File folder = new File(Environment.getExternalStorageDirectory(), "YiShunCoach");
        assertFalse(folder.exists());

        assertEquals(LoginActivity.class.getName(), startApp());

        assertTrue(folder.isDirectory());
    }

    @Test
    public void storedAccountWhoseSignInFailsOpensLogin() {
        storeAccount("13800000001", "changed1");

        assertEquals(LoginActivity.class.getName(), startApp());
        assertTrue(UserAccount.isEverLogin()); // the stored account was read, so Splash tried it
    }
}
