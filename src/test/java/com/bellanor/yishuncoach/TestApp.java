package com.bellanor.yishuncoach;

import android.os.Looper;

import com.bellanor.yishuncoach.mvp.api.factory.AccountHelper;
import com.bellanor.yishuncoach.mvp.api.response.DataSource;
import com.bellanor.yishuncoach.mvp.api.response.DianComApi;
import com.bellanor.yishuncoach.mvp.model.LoginModel;
import com.bellanor.yishuncoach.mvp.model.UserAccount;

import java.util.concurrent.atomic.AtomicReference;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests: points the app at an in-process stand-in server and waits for replies,
 * which Retrofit posts to the main looper.
 */
public final class TestApp {

    public static StubServer startServer() {
        StubServer server = StubServer.start(0);
        pointAppAt(server);
        return server;
    }

    public static void pointAppAt(StubServer server) {
        System.setProperty("yishuncoach.api", server.baseUrl());
        DianComApi.instance = null;
    }

    /** Signs a seeded coach in (password coach123) and stores the account, as the login screen does. */
    public static void signIn(String mobile) {
        final AtomicReference<LoginModel> reply = new AtomicReference<>();
        AccountHelper.doLogin(mobile, "coach123", null, new DataSource.Callback<LoginModel>() {
            @Override
            public void onDataResponseSucceed(LoginModel model) {
                reply.set(model);
            }

            @Override
            public void onDataResponseFailed(String error) {
                throw new AssertionError(error);
            }
        });
        waitFor(() -> reply.get() != null);
        UserAccount.updateUserAccount(reply.get());
    }

    /** Runs the main looper until the condition holds (at most ten seconds). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
