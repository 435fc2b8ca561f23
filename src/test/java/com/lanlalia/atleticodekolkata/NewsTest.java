/*
 * Covers the three news tabs, what tapping an item opens, the news detail screen with its share
 * action, and the static URL encoder. Press items open their link with ACTION_VIEW. Feature,
 * grass-root and home items open the detail activity, with the item passed as JSON text in the
 * newsModelExtra extra. The share helper grants storage permission, clicks Share and unwraps the
 * chooser to its ACTION_SEND Intent. The tests then check that Intent's subject, text and optional
 * image stream.
 */
package com.lanlalia.atleticodekolkata;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.lanlalia.atleticodekolkata.Activities.HomeActivity;
import com.lanlalia.atleticodekolkata.Activities.NewsDetailActivity;
import com.lanlalia.atleticodekolkata.UI.Fragment.FeaturesNewsFragment;
import com.lanlalia.atleticodekolkata.UI.Fragment.GrassRootFragment;
import com.lanlalia.atleticodekolkata.UI.Fragment.PressNewsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewsTest extends AppTestCase {

    /**
     * Every news tab fragment keeps its list under the same id, so one helper serves all three
     * tabs.
     */
    private static RecyclerView list(Fragment page) {
        return page.getView().findViewById(R.id.news_rev);
    }

    private static HomeActivity openNews() {
        HomeActivity activity = startHome();
        openScreen(activity, R.id.drawer_news, R.id.news_main_view_pager);
        return activity;
    }

    @Test
    public void newsHasThreeTabsAndPressOpensItsUrlWithHttpsAddedWhenMissing() {
        HomeActivity activity = openNews();
        TabLayout tabs = activity.findViewById(R.id.news_main_tab_lay);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Press", tabs.getTabAt(0).getText().toString());
        assertEquals("Feature", tabs.getTabAt(1).getText().toString());
        assertEquals("Grass Root", tabs.getTabAt(2).getText().toString());

        RecyclerView press = list(fragment(activity, PressNewsFragment.class));
        // The first press item's link has no scheme, and the opened URL shows https was put in
        // front. The second item's link is checked to come out in the same form.
        Intent noScheme = tap(activity, press, 0, R.id.news_root);
        assertEquals(Intent.ACTION_VIEW, noScheme.getAction());
        assertEquals("https://news.example.org/lions-new-keeper", noScheme.getDataString());
        assertEquals("https://news.example.org/season-tickets", tap(activity, press, 1, R.id.news_root).getDataString());
    }

    @Test
    public void featureAndGrassRootItemsOpenTheNewsDetail() {
        HomeActivity activity = openNews();
        // Feature items open the detail screen with the whole item as JSON text. Checking that the
        // text contains the title is enough to tell which item was sent.
        Intent feature = tap(activity, list(fragment(activity, FeaturesNewsFragment.class)), 0, R.id.news_root);
        assertEquals(NewsDetailActivity.class.getName(), feature.getComponent().getClassName());
        assertTrue(feature.getStringExtra("newsModelExtra").contains("Opening day win"));

        ((TabLayout) activity.findViewById(R.id.news_main_tab_lay)).getTabAt(2).select();
        // The grass-root tab fills only after it is selected, so the test waits for its two rows
        // before reading and tapping them.
        RecyclerView grassRoot = list(fragment(activity, GrassRootFragment.class));
        waitUntil(() -> grassRoot.getChildCount() == 2);
        assertEquals("Youth cup for under 12s", shownTexts(grassRoot).get(0));
        Intent detail = tap(activity, grassRoot, 1, R.id.news_root);
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("newsModelExtra").contains("Coaching clinic for parents"));
    }

    @Test
    public void emptyPressListShowsItsEmptyText() throws Exception {
        // Rebuilds the news array without Press-category items. The press tab gets an empty list
        // while the other tabs keep theirs.
        useData(data -> {
            JsonArray news = new JsonArray();
            for (JsonElement item : data.getAsJsonArray("news")) {
                if (!item.getAsJsonObject().get("category").getAsString().equals("Press")) {
                    news.add(item);
                }
            }
            data.add("news", news);
        });
        HomeActivity activity = openNews();
        View empty = fragment(activity, PressNewsFragment.class).getView().findViewById(R.id.press_empty_view);
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
    }

    /** Taps Share with storage permission granted and gives the intent the chooser offers. */
    private static Intent share(NewsDetailActivity detail) {
        // Permission is granted before the click, so Share goes ahead instead of asking for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowActivity shadow = shadowOf(detail);
        shadow.clickMenuItem(R.id.share_news);
        // The chooser can start some time after the click returns. Waiting with peek leaves the
        // Intent queued, so getNextStartedActivity then takes it.
        waitUntil(() -> shadow.peekNextStartedActivity() != null);
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual share Intent in its EXTRA_INTENT extra.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        return share;
    }

    @Test
    public void homeItemDetailShowsCategoryTitleContentAndSharesWithItsBannerAfterAskingForStorage() {
        HomeActivity home = startHome();
        Intent intent = tap(home, home.findViewById(R.id.homeRev), 0, R.id.news_root);
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        // The detail toolbar shows the item's category. The content is trimmed to allow for
        // whitespace around the rendered description.
        assertEquals("Feature", detail.getSupportActionBar().getTitle());
        assertEquals("Training camp diary", ((TextView) detail.findViewById(R.id.news_details_title)).getText().toString());
        assertEquals("The squad trained twice a day.",
                ((TextView) detail.findViewById(R.id.news_details_content)).getText().toString().trim());

        ShadowActivity shadow = shadowOf(detail);
        // Without the permission, Share only requests it. Taking the started permission Intent off
        // the queue here stops share() from finding it in place of the chooser.
        shadow.clickMenuItem(R.id.share_news);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadow.getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadow.getNextStartedActivity().getAction());

        Intent share = share(detail);
        assertEquals("Training camp diary", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // Whitespace runs are collapsed before comparing, so line breaks between title and
        // description do not matter.
        assertEquals("Training camp diary The squad trained twice a day.",
                share.getStringExtra(Intent.EXTRA_TEXT).replaceAll("\\s+", " ").trim());
        // The banner goes along as a content URI, not a file path.
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }

    @Test
    public void itemWhoseBannerDoesNotLoadIsSharedAsTextAlone() {
        // Built by hand rather than tapped, so the banner name can point at an image that cannot
        // be loaded.
        Intent intent = new Intent().putExtra("newsModelExtra",
                "{\"title\":\"Cup draw\",\"description\":\"Drawn away.\",\"category\":\"Press\",\"banner_image\":\"missing.jpg\"}");
        Intent share = share(Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get());
        assertEquals("Cup draw", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Drawn away.", share.getStringExtra(Intent.EXTRA_TEXT).trim());
        // With no image, the share falls back to plain text and carries no stream.
        assertEquals("text/plain", share.getType());
        assertFalse(share.hasExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void bannerTheMediaStoreRefusesIsLeftOutOfTheShare() {
        // Replaces the media store provider with one whose insert returns null, so saving the
        // banner for the share fails.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) { return null; }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
            @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
        HomeActivity home = startHome();
        Intent intent = tap(home, home.findViewById(R.id.homeRev), 0, R.id.news_root);
        Intent share = share(Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get());
        assertEquals("Training camp diary", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The share still goes ahead without a stream, and the progress dialog shown while saving
        // is closed afterwards.
        assertFalse(share.hasExtra(Intent.EXTRA_STREAM));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void encodeUrlEscapesIllegalCharactersAndGivesNullForAMalformedUrl() {
        // A space in the path is escaped as %20. A string with no scheme cannot form a URL, so it
        // gives null.
        assertEquals("http://club.example/public/upload/match%20day.jpg",
                NewsDetailActivity.encodeUrl("http://club.example/public/upload/match day.jpg"));
        assertNull(NewsDetailActivity.encodeUrl("no scheme here.jpg"));
    }
}
