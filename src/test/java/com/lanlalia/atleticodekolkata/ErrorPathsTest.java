package com.lanlalia.atleticodekolkata;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanlalia.atleticodekolkata.Activities.HomeActivity;
import com.lanlalia.atleticodekolkata.Network.ApiManager;
import com.lanlalia.atleticodekolkata.UI.Fragment.FixtureFragment;
import com.lanlalia.atleticodekolkata.UI.Fragment.GallaryVideoFragment;
import com.lanlalia.atleticodekolkata.UI.Fragment.PressNewsFragment;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ErrorPathsTest extends AppTestCase {

    /**
     * Waits for getVisibility to be VISIBLE rather than isShown, so the view's parents need not be
     * shown yet.
     */
    private static View shownWhenReady(HomeActivity activity, int row, int viewId) {
        activity.findViewById(row).performClick();
        waitUntil(() -> activity.findViewById(viewId) != null && activity.findViewById(viewId).getVisibility() == View.VISIBLE);
        return activity.findViewById(viewId);
    }

    /**
     * Points the app at a server that answers every api path with an error flag, except passedPath,
     * which it answers as the stand-in does; no answer goes out before release, and with answer
     * false each connection is closed unanswered.
     */
    private static HttpServer errorServer(String passedPath, CountDownLatch release, boolean answer) throws IOException {
        String standIn = System.getProperty(ApiManager.BASE_URL_PROPERTY);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            try {
                // Every request waits here until release opens; a latch of zero lets answers go
                // out at once.
                release.await();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            // Closing the exchange without sending headers ends the connection unanswered, so the
            // client sees an I/O failure rather than an answer.
            if (!answer) {
                exchange.close();
                return;
            }
            String path = exchange.getRequestURI().getPath().substring(1);
            byte[] body = "{\"error\":true}".getBytes(StandardCharsets.UTF_8);
            if (path.equals("api/" + passedPath)) {
                try (InputStream in = new URL(standIn + path).openStream()) {
                    body = in.readAllBytes();
                }
            }
            // Status 200 carries the error flag in the JSON body, so the app sees a successful
            // HTTP answer that is flagged as an error; the length sent must equal body.length.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty(ApiManager.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        return server;
    }

    @Test
    public void answersFlaggedAsErrorsShowTheEmptyTextsAndLeaveNoProgressUp() throws Exception {
        // An empty passedPath and an already open latch: answers go out at once, carrying the
        // error flag.
        HttpServer server = errorServer("", new CountDownLatch(0), true);
        try {
            HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
            shownWhenReady(activity, R.id.drawer_news, R.id.press_empty_view);
            View albumsEmpty = shownWhenReady(activity, R.id.drawer_gallery, R.id.emptyView_albumList);
            // The gallery's video tab is a child fragment of the gallery screen, found through
            // fragment(); its empty view must appear as well.
            View videos = fragment(activity, GallaryVideoFragment.class).getView().findViewById(R.id.emptyView_videoAlbumList);
            waitUntil(() -> videos.getVisibility() == View.VISIBLE);
            assertTrue(albumsEmpty.isShown());

            activity.findViewById(R.id.drawer_fixture).performClick();
            waitUntil(() -> fragment(activity, FixtureFragment.class).getView() != null && !ShadowDialog.getLatestDialog().isShowing());
            // With the clubs answer flagged, the filter popup lists no clubs, and no toast
            // appears, unlike the refused connection in the last test.
            activity.filter.performClick();
            RecyclerView clubs = ShadowDialog.getLatestDialog().findViewById(R.id.filter_rev);
            assertEquals(0, clubs.getAdapter().getItemCount());
            assertNull(ShadowToast.getLatestToast());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void fixturesShowWithoutCrestsWhenTheClubsAnswerAnError() throws Exception {
        // Only get_schedule is relayed, so the fixtures load while the clubs answer carries the
        // error flag; the three upcoming fixtures must still show.
        HttpServer server = errorServer("get_schedule", new CountDownLatch(0), true);
        try {
            HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
            View upcoming = openScreen(activity, R.id.drawer_fixture, R.id.fixture_rev);
            assertEquals(3, Collections.frequency(shownTexts(upcoming), "vs"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void screensLeftBeforeTheirAnswersOrFailuresArriveLetTheAppRunOn() throws Exception {
        // Each of the six rows is run once with held answers and once with dropped connections,
        // twelve runs in all.
        for (boolean answer : new boolean[]{true, false}) {
            for (int row : new int[]{R.id.drawer_squad, R.id.drawer_supp_staf, R.id.drawer_standing, R.id.drawer_fixture,
                    R.id.drawer_news, R.id.drawer_gallery}) {
                leaveBeforeTheServer(row, answer);
            }
        }
    }

    /**
     * Opens the drawer row's screen (and the last news tab) on a server holding its answers, leaves
     * the app, then lets the answers, or with answer false the failures, arrive.
     */
    private static void leaveBeforeTheServer(int row, boolean answer) throws Exception {
        // A latch of one holds every answer until the activity has been destroyed.
        CountDownLatch release = new CountDownLatch(1);
        HttpServer server = errorServer("", release, answer);
        try {
            ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
            home.get().findViewById(row).performClick();
            // Idling runs the click's posted work, so the screen's fragment is created before the
            // app is left.
            shadowOf(Looper.getMainLooper()).idle();
            // For news, the pager moves to its third tab, so that tab's request is pending too.
            if (row == R.id.drawer_news) {
                ((ViewPager) home.get().findViewById(R.id.news_main_view_pager)).setCurrentItem(2, false);
            }
            // pause, stop and destroy follow the order an activity goes through when it is left;
            // the answers then arrive with no screen.
            home.pause().stop().destroy();
            release.countDown();
            // Half a second of looper runs lets the late callbacks execute on the main thread,
            // where any exception they throw fails the test.
            long settled = System.currentTimeMillis() + 500;
            waitUntil(() -> System.currentTimeMillis() > settled);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void failedRequestsToastAndPressShowsItsEmptyText() throws Exception {
        HomeActivity activity = startHome();
        useNoServer();
        View empty = shownWhenReady(activity, R.id.drawer_news, R.id.press_empty_view);
        // After the failed request, the press list is GONE while its empty view shows.
        assertTrue(fragment(activity, PressNewsFragment.class).getView().findViewById(R.id.news_rev).getVisibility() == View.GONE);
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.net_faliour_txt), ShadowToast.getTextOfLatestToast());
        assertTrue(empty.isShown());
    }
}
