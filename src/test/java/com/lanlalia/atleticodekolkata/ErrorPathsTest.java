package com.lanlalia.atleticodekolkata;

import android.view.View;

import com.lanlalia.atleticodekolkata.Activities.HomeActivity;
import com.lanlalia.atleticodekolkata.Network.ApiManager;
import com.lanlalia.atleticodekolkata.UI.Fragment.GallaryVideoFragment;
import com.lanlalia.atleticodekolkata.UI.Fragment.PressNewsFragment;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ErrorPathsTest extends AppTestCase {

    private static View shownWhenReady(HomeActivity activity, int row, int viewId) {
        activity.findViewById(row).performClick();
        waitUntil(() -> activity.findViewById(viewId) != null && activity.findViewById(viewId).getVisibility() == View.VISIBLE);
        return activity.findViewById(viewId);
    }

    @Test
    public void answersFlaggedAsErrorsShowTheEmptyTexts() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "{\"error\":true}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            System.setProperty(ApiManager.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
            HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
            shownWhenReady(activity, R.id.drawer_news, R.id.press_empty_view);
            View albumsEmpty = shownWhenReady(activity, R.id.drawer_gallery, R.id.emptyView_albumList);
            View videos = fragment(activity, GallaryVideoFragment.class).getView().findViewById(R.id.emptyView_videoAlbumList);
            waitUntil(() -> videos.getVisibility() == View.VISIBLE);
            assertTrue(albumsEmpty.isShown());
            assertNull(ShadowToast.getLatestToast());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void failedRequestsToastAndPressShowsItsEmptyText() throws Exception {
        HomeActivity activity = startHome();
        useNoServer();
        View empty = shownWhenReady(activity, R.id.drawer_news, R.id.press_empty_view);
        assertTrue(fragment(activity, PressNewsFragment.class).getView().findViewById(R.id.news_rev).getVisibility() == View.GONE);
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.net_faliour_txt), ShadowToast.getTextOfLatestToast());
        assertTrue(empty.isShown());
    }
}
