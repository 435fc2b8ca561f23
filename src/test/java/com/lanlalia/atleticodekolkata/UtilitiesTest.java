/*
 * Checks shared helpers: the progress dialog an activity shows, the AppPreference store for
 * strings and Gson-serialised objects, and the expand and collapse animations from ExtraFunctions.
 * The animation tests call getTransformation by hand at chosen times instead of waiting for
 * frames. Each assertion therefore sees the layout height at a known point of the animation.
 */
package com.lanlalia.atleticodekolkata;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanlalia.atleticodekolkata.Activities.RegisterActivity;
import com.lanlalia.atleticodekolkata.Models.ClubImageMainModel;
import com.lanlalia.atleticodekolkata.Models.ClubImageModel;
import com.lanlalia.atleticodekolkata.Utilities.AppPreference;
import com.lanlalia.atleticodekolkata.Utilities.ExtraFunctions;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UtilitiesTest extends AppTestCase {

    @Test
    public void progressShowsANonCancelableIndicatorAndHideClosesItHarmlesslyTwice() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Hiding before anything was shown must not fail.
        activity.hideProgress();
        activity.showProgress(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog cannot be cancelled, and its indicator view is visible.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.avi_main).getVisibility());
        activity.hideProgress();
        assertFalse(dialog.isShowing());
        // A second hide on an already closed dialog must also pass quietly.
        activity.hideProgress();
    }

    @Test
    public void preferencesStoreStringsAndGsonObjects() {
        AppPreference preference = new AppPreference(RuntimeEnvironment.getApplication());
        // Missing keys read as an empty string for strings and as null for objects.
        assertEquals("", preference.getStringExtra("fixture_filter_list"));
        assertNull(preference.getObjectExtra(new ClubImageMainModel(), "clubs"));
        preference.putStringExtra("fixture_filter_list", "All");
        // A new AppPreference sees the value, so it is kept in persistent storage, not in the
        // instance.
        assertEquals("All", new AppPreference(RuntimeEnvironment.getApplication()).getStringExtra("fixture_filter_list"));

        ClubImageMainModel clubs = new ClubImageMainModel();
        clubs.error = false;
        ClubImageModel club = new ClubImageModel();
        club.name = "Harbour City";
        clubs.club.add(club);
        preference.putObjectExtra(clubs, "clubs");
        // Reading takes an instance of the target type, and the result is cast back to that type.
        ClubImageMainModel read = (ClubImageMainModel) preference.getObjectExtra(new ClubImageMainModel(), "clubs");
        assertFalse(read.error);
        assertEquals("Harbour City", read.club.get(0).name);
    }

    /** Runs the animation that the view started to its end. */
    private static void finishAnimation(View view) {
        Animation animation = view.getAnimation();
        // Sizes are passed in so the animation can run outside a layout pass.
        animation.initialize(100, 100, 100, 100);
        // The first call, at time 0, fixes the start time. The calls at half and full duration
        // then land mid-way and at the end.
        animation.getTransformation(0, new Transformation());
        animation.getTransformation(ExtraFunctions.animationDuration / 2, new Transformation());
        animation.getTransformation(ExtraFunctions.animationDuration, new Transformation());
    }

    @Test
    public void expandOpensAViewToItsHeightAndCollapseClosesItToGone() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        view.setText("Standings");
        view.setVisibility(View.GONE);
        // The view starts GONE, with layout height 0.
        parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));

        ExtraFunctions.expand(view);
        assertEquals(View.VISIBLE, view.getVisibility());
        // Right after expand, the view is visible with height 1, so it starts nearly closed.
        assertEquals(1, view.getLayoutParams().height);
        finishAnimation(view);
        // At the end the height goes back to WRAP_CONTENT, so the view follows its content again.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, view.getLayoutParams().height);

        // The view is measured at 80 first, so collapse has a height to shrink from.
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY));
        ExtraFunctions.collapse(view);
        Animation animation = view.getAnimation();
        animation.initialize(100, 100, 100, 100);
        animation.getTransformation(0, new Transformation());
        // At a quarter of the duration the height is strictly between 0 and 80 and the view is
        // still visible. Only the end of the animation sets GONE.
        animation.getTransformation(ExtraFunctions.animationDuration / 4, new Transformation());
        int height = view.getLayoutParams().height;
        assertTrue(height > 0 && height < 80);
        assertEquals(View.VISIBLE, view.getVisibility());
        animation.getTransformation(ExtraFunctions.animationDuration, new Transformation());
        assertEquals(View.GONE, view.getVisibility());
    }
}
