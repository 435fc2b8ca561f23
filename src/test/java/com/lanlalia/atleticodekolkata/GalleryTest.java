/*
 * Drives the gallery end to end under Robolectric. Each test starts the home activity, opens the
 * gallery from the drawer, and follows taps from album lists into photo or video lists, then into
 * the image viewer or the web player. The Intent returned by each tap is handed to the next
 * buildActivity, so a wrong target or extra breaks the step after it. useData changes the served
 * data, so the empty-album test calls it before startHome.
 */
package com.lanlalia.atleticodekolkata;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.alexvasilkov.gestures.commons.RecyclePagerAdapter;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.google.gson.JsonArray;
import com.lanlalia.atleticodekolkata.Activities.FinalImageViewActivity;
import com.lanlalia.atleticodekolkata.Activities.HomeActivity;
import com.lanlalia.atleticodekolkata.Activities.PhotoListActivity;
import com.lanlalia.atleticodekolkata.Activities.VideooListActivity;
import com.lanlalia.atleticodekolkata.Activities.WebViewActivity;
import com.lanlalia.atleticodekolkata.UI.Fragment.GallaryVideoFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import clubapi.ClubApiServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class GalleryTest extends AppTestCase {

    @Test
    public void photoAlbumOpensItsPhotosAndAPhotoOpensTheViewerAtIt() {
        HomeActivity home = startHome();
        // Photo albums are on the tab the gallery opens on. The video list further down needs a
        // tab switch first.
        RecyclerView albums = (RecyclerView) openScreen(home, R.id.drawer_gallery, R.id.albumRev);
        assertEquals(Arrays.asList("Opening Day", "Training Camp"), shownTexts(albums));
        Intent album = tap(home, albums, 0, R.id.album_lay);
        assertEquals(PhotoListActivity.class.getName(), album.getComponent().getClassName());

        PhotoListActivity photos = Robolectric.buildActivity(PhotoListActivity.class, album).setup().get();
        assertEquals("Opening Day", photos.toolbar.getTitle());
        // The first album holds four photos, laid out three to a row by the grid.
        assertEquals(4, photos.recyclerView.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) photos.recyclerView.getLayoutManager()).getSpanCount());
        // Position 2 is the third photo. The viewer below must open at that same index, not at the
        // first page.
        Intent photo = tap(photos, photos.recyclerView, 2, R.id.photo_root_view);
        assertEquals(FinalImageViewActivity.class.getName(), photo.getComponent().getClassName());

        FinalImageViewActivity viewer = Robolectric.buildActivity(FinalImageViewActivity.class, photo).setup().get();
        ViewPager pager = viewer.findViewById(R.id.image_view_pager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
        // The pager's view holder at index 2 is the page for the tapped photo. Its drawable is
        // only set once the image load finishes, so the test waits for it.
        ImageView page = (ImageView) ((RecyclePagerAdapter<?>) pager.getAdapter()).getViewHolder(2).itemView;
        waitUntil(() -> page.getDrawable() != null);
        // Compares one pixel of the shown bitmap with the upload file the club API server holds.
        // This shows the page loaded the third photo and not another.
        Bitmap third = BitmapFactory.decodeFile(ClubApiServer.UPLOADS.resolve("public/upload/opening_3.jpg").toString());
        assertEquals(third.getPixel(0, 0), ((GlideBitmapDrawable) page.getDrawable()).getBitmap().getPixel(0, 0));
    }

    @Test
    public void videoAlbumOpensItsVideosAndAVideoPlaysInTheWebView() {
        HomeActivity home = startHome();
        openScreen(home, R.id.drawer_gallery, R.id.albumRev);
        ((TabLayout) home.findViewById(R.id.gallery_tab_layout)).getTabAt(1).select();
        // Tab 1 holds the video albums. Their list fills after the tab is selected, hence the wait
        // for both rows.
        RecyclerView albums = fragment(home, GallaryVideoFragment.class).getView().findViewById(R.id.videoAlbumRev);
        waitUntil(() -> albums.getChildCount() == 2);
        assertEquals(Arrays.asList("Match Highlights", "Interviews"), shownTexts(albums));
        Intent album = tap(home, albums, 0, R.id.album_lay);
        assertEquals(VideooListActivity.class.getName(), album.getComponent().getClassName());

        VideooListActivity videos = Robolectric.buildActivity(VideooListActivity.class, album).setup().get();
        assertEquals("Match Highlights", videos.toolbar.getTitle());
        assertEquals(3, videos.recyclerView.getAdapter().getItemCount());
        // Tapping the second video passes only its code to the player, under the videoCode extra.
        Intent video = tap(videos, videos.recyclerView, 1, R.id.video_root_view);
        assertEquals("Hl0harbour2", video.getStringExtra("videoCode"));

        ActivityController<WebViewActivity> player = Robolectric.buildActivity(WebViewActivity.class, video).setup();
        WebView webView = player.get().findViewById(R.id.video_web_view);
        // The player builds the embed address from that code and adds autoplay. The WebView shadow
        // records the last URL the view loaded.
        assertEquals("https://www.youtube.com/embed/Hl0harbour2?autoplay=1", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void emptyAlbumListShowsItsEmptyText() throws Exception {
        // An empty image_album array is served before the home screen starts, so the gallery's
        // album request comes back empty.
        useData(data -> data.add("image_album", new JsonArray()));
        HomeActivity home = startHome();
        // The drawer item is clicked directly. The empty view may not exist until the gallery
        // fragment is in place, so the wait checks for it before reading its visibility.
        home.findViewById(R.id.drawer_gallery).performClick();
        waitUntil(() -> home.findViewById(R.id.emptyView_albumList) != null
                && home.findViewById(R.id.emptyView_albumList).getVisibility() == View.VISIBLE);
    }
}
