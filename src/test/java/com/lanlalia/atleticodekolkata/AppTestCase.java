package com.lanlalia.atleticodekolkata;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanlalia.atleticodekolkata.Activities.HomeActivity;
import com.lanlalia.atleticodekolkata.Network.ApiManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import clubapi.ClubApiServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the club API stand-in, on a screen tall enough to lay
 * out whole lists.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public abstract class AppTestCase {

    private ClubApiServer server;

    @Before
    public void startServer() throws IOException {
        useServer(ClubApiServer.DATA_FILE);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void useServer(Path dataFile) throws IOException {
        if (server != null) {
            server.stop();
        }
        server = new ClubApiServer(dataFile, 0);
        System.setProperty(ApiManager.BASE_URL_PROPERTY, server.url());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    /** Serves the club's data file as changed by edit. */
    protected void useData(Consumer<JsonObject> edit) throws IOException {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(ClubApiServer.DATA_FILE),
                StandardCharsets.UTF_8)).getAsJsonObject();
        edit.accept(data);
        Path file = Files.createTempFile("club-data", ".json");
        Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
        useServer(file);
    }

    /** Points the app at a port where nothing listens, so every request fails. */
    protected static void useNoServer() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty(ApiManager.BASE_URL_PROPERTY, "http://127.0.0.1:" + socket.getLocalPort() + "/");
        }
    }

    /** Runs the main looper while the app's requests go on, until condition holds. */
    protected static void waitUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < deadline);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * HomeActivity started as the launcher starts it, once its news, banners and match card have
     * loaded (the app's callbacks expect their screen to still be there).
     */
    protected static HomeActivity startHome() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitForHome(activity);
        return activity;
    }

    /** Waits until the home screen shown has loaded its news, banners and match card. */
    protected static void waitForHome(HomeActivity activity) {
        waitUntil(() -> shownTexts(activity.findViewById(R.id.homeRev)).size() > 0
                && ((ViewPager) activity.findViewById(R.id.banner)).getAdapter() != null
                && (((TextView) activity.findViewById(R.id.home_up_date)).length() > 0
                        || activity.findViewById(R.id.emptyView_up).isShown()));
    }

    /** Taps a drawer row and waits until the screen it opens has loaded texts into view listId. */
    protected static View openScreen(HomeActivity activity, int row, int listId) {
        activity.findViewById(row).performClick();
        waitUntil(() -> activity.findViewById(listId) != null && shownTexts(activity.findViewById(listId)).size() > 0
                && !ShadowDialog.getLatestDialog().isShowing());
        return activity.findViewById(listId);
    }

    /** Taps view viewId in row of list and gives the intent of the activity it starts. */
    protected static Intent tap(Activity activity, RecyclerView list, int row, int viewId) {
        waitUntil(() -> list.getChildCount() > row);
        list.getChildAt(row).findViewById(viewId).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The activity's fragment of that type: a screen, or one of the tab pages its screen holds. */
    protected static <T extends Fragment> T fragment(HomeActivity activity, Class<T> type) {
        for (Fragment screen : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(screen)) {
                return type.cast(screen);
            }
            for (Fragment page : screen.getChildFragmentManager().getFragments()) {
                if (type.isInstance(page)) {
                    return type.cast(page);
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The texts of the shown TextViews under view, in layout order. */
    protected static List<String> shownTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(shownTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
