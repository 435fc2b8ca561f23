/*
 * Animates a view open or closed by its height: expand measures the view's natural height and
 * grows it from 1 px to that size, while collapse shrinks it from its current measured height and
 * then hides it. Each pairs the height change with a vertical scale in one AnimationSet, and both
 * read the shared animationDuration.
 */
package com.lanlalia.atleticodekolkata.Utilities;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;

public class ExtraFunctions {


    /**
     * Length in milliseconds of both animations; as a mutable static, a change applies to every
     * later call.
     */
    public static long animationDuration = 200;

    public static void expand(final View v) {
        // Measuring at the parent's exact width with unbounded height gives the height the view
        // wants when fully shown, even while it is hidden; the view must already have a parent.
        v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = v.getMeasuredHeight();
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                1.0f, 1.0f, 0.0f, 1.0f
        );
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation heightAnimation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Height follows progress, e.g. a 200 px target is 100 px at time 0.5; at the end
                // it becomes WRAP_CONTENT so later content changes can still resize the view.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        AnimationSet set = new AnimationSet(true);
        set.addAnimation(scaleAnimation);
        set.addAnimation(heightAnimation);

        heightAnimation.setDuration(animationDuration);
        // The set's duration overrides its children's, so both animations run for
        // animationDuration.
        set.setDuration(animationDuration);
        v.startAnimation(set);
    }

    public static void collapse(final View v) {
        // Uses the view's last measurement, so the view should already have been laid out.
        final int initialHeight = v.getMeasuredHeight();
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                1.0f, 1.0f, 1.0f, 0.0f
        );
        Animation heightAnimation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    // At the end the view becomes GONE and keeps its last in-between height, which
                    // expand resets to 1 before showing it again.
                    v.setVisibility(View.GONE);
                } else {
                    // e.g. a 200 px initial height at time 0.25 gives 200 - 50 = 150 px.
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        AnimationSet set = new AnimationSet(true);
        set.addAnimation(scaleAnimation);
        set.addAnimation(heightAnimation);

        set.setDuration(animationDuration);
        v.startAnimation(set);
    }

}
