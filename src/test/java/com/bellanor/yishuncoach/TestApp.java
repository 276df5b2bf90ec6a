package com.bellanor.yishuncoach;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellanor.yishuncoach.mvp.api.factory.AccountHelper;
import com.bellanor.yishuncoach.mvp.api.response.DataSource;
import com.bellanor.yishuncoach.mvp.api.response.DianComApi;
import com.bellanor.yishuncoach.mvp.model.LoginModel;
import com.bellanor.yishuncoach.mvp.model.UserAccount;
import com.bellanor.yishuncoach.view.activity.AddressListActivity;
import com.bellanor.yishuncoach.view.home.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests: points the app at an in-process stand-in server, waits for replies (which
 * Retrofit posts to the main looper), and opens, follows, reads and closes the app's screens.
 */
public final class TestApp {

    /** The controllers {@link #open} built, oldest first; {@link #closeAll} destroys and forgets them. */
    static final List<ActivityController<?>> opened = new ArrayList<>();

    /** Pictures picked so far, each under its own address. */
    private static int picks;

    /** Starts a fresh stand-in server on a free port and points the app at it. */
    public static StubServer startServer() {
        StubServer server = StubServer.start(0);
        pointAppAt(server);
        return server;
    }

    /** Points the app's API client at this server (it is rebuilt on the next request). */
    public static void pointAppAt(StubServer server) {
        System.setProperty("yishuncoach.api", server.baseUrl());
        DianComApi.instance = null;
    }

    /** Signs a seeded coach in (password coach123) and stores the account, as the login screen does. */
    public static void signIn(String mobile) {
        UserAccount.updateUserAccount(login(mobile));
    }

    /** The server's reply to signing a seeded coach in with password coach123. */
    static LoginModel login(String mobile) {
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
        return reply.get();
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

    /** Runs the main looper for that long, letting delayed steps happen. */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits until the latest toast reads this text. */
    static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---- screens ----

    /** Builds the activity up to resumed and visible (intent null: a plain one), keeps its controller, runs the looper. */
    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        opened.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The intent of the activity {@code from} started last, checked to be of that class. */
    static Intent started(Activity from, Class<?> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Waits for the activity {@code from} starts, checks its class and opens it, as the system would. */
    static <T extends Activity> T follow(Activity from, Class<T> cls) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return open(cls, started(from, cls));
    }

    /** Pauses, stops and destroys every activity {@link #open} built, newest first. */
    static void closeAll() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        opened.clear();
    }

    /** The controller {@link #open} built for that activity. */
    static ActivityController<?> controller(Activity activity) {
        return opened.stream().filter(c -> c.get() == activity).findFirst().get();
    }

    /** Pauses, stops and destroys that activity, as the system does once it has finished. */
    static void close(Activity activity) {
        controller(activity).pause().stop().destroy();
        opened.remove(controller(activity));
    }

    /** The tab host on its Me tab, once the coach's info has loaded. */
    static MainActivity meTab() {
        MainActivity main = open(MainActivity.class, new Intent());
        main.findViewById(R.id.am_rb_four).performClick();
        waitFor(() -> text(main, R.id.fm_tv_nick).length() > 0);
        return main;
    }

    /** Taps that shortcut of the Me tab and opens the screen it starts. */
    static <T extends Activity> T fromMe(int rowId, Class<T> cls) {
        MainActivity main = meTab();
        main.findViewById(rowId).performClick();
        return follow(main, cls);
    }

    /** Taps the region field, picks the names level by level in the region picker and waits for it to close. */
    static void pickRegion(Activity host, View field, String... path) {
        field.performClick();
        AddressListActivity picker = follow(host, AddressListActivity.class);
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        List<String> shown = new ArrayList<>();
        for (String name : path) {
            waitFor(() -> !texts(list, R.id.tv_name).isEmpty() && !texts(list, R.id.tv_name).equals(shown));
            View row = row(list, name);
            shown.clear();
            shown.addAll(texts(list, R.id.tv_name));
            row.performClick();
        }
        waitFor(picker::isFinishing);
    }

    /** Taps the picture tile and answers the system picker with that seed picture, as the gallery would. */
    static void pickImage(Activity activity, View tile, String picture) {
        tile.performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        Uri uri = Uri.parse("content://media/external/images/" + (++picks) + "/" + picture);
        try (InputStream in = StubServer.class.getResourceAsStream("files/" + picture)) {
            shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(in.readAllBytes()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** The fragment of that class the activity shows. */
    static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> cls) {
        waitFor(() -> true);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError(cls.getSimpleName() + " not shown");
    }

    // ---- views ----

    /** The text of the activity's view with this id. */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the view with this id under root. */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of these views, joined by spaces. */
    static String join(Activity activity, int... ids) {
        StringBuilder out = new StringBuilder();
        for (int id : ids) {
            out.append(out.length() == 0 ? "" : " ").append(text(activity, id));
        }
        return out.toString();
    }

    /** Types the text into the field, as the keyboard would. */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The texts of the shown views with this id (any id: 0) under root, top to bottom. */
    static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        if ((id == 0 || root.getId() == id) && root instanceof TextView && root.isShown()) {
            out.add(((TextView) root).getText().toString());
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) root).getChildAt(i), id));
        }
        return out;
    }

    /** The first n of {@link #texts} (all of them when fewer). */
    static List<String> first(RecyclerView list, int id, int n) {
        List<String> all = texts(list, id);
        return all.size() < n ? all : all.subList(0, n);
    }

    /** The shown text view under root that reads this text, or null. */
    static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Whether a shown view under root reads this text. */
    static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    /** Whether a shown view of the activity's window (the progress overlay included) reads this text. */
    static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    /** The row showing this text, scrolled onto the screen; waits for it (at most ten seconds). */
    static View row(RecyclerView list, String text) {
        View[] row = new View[1];
        waitFor(() -> (row[0] = rowShowing(list, text)) != null);
        return row[0];
    }

    private static View rowShowing(RecyclerView list, String text) {
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            waitFor(() -> !list.isLayoutRequested());
            for (int i = 0; i < list.getChildCount(); i++) {
                if (shows(list.getChildAt(i), text)) {
                    return list.getChildAt(i);
                }
            }
        }
        return null;
    }

    /**
     * Scrolls to the list's end while the app points at a stopped server, so the next page's
     * request fails (网络错误); then points it back and taps the failed load-more row to ask again.
     */
    static void failNextPage(RecyclerView list) {
        String api = System.getProperty("yishuncoach.api");
        StubServer stopped = StubServer.start(0);
        stopped.stop();
        pointAppAt(stopped);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle(200);
        View failed = row(list, "加载失败，请点我重试");
        System.setProperty("yishuncoach.api", api);
        DianComApi.instance = null;
        find(failed, "加载失败，请点我重试").performClick();
        idle(100);
    }

    /** The row at this adapter position, scrolled onto the screen once it is laid out. */
    static View rowAt(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
