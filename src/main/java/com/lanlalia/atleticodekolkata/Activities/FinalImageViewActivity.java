/*
 * Shows an album's images full screen as pages the user can swipe. onCreate reads an album
 * serialized as JSON from the "allImages" extra and an optional start index from "position". It
 * wraps each album image in a Slider and hands the list to PaintingsPagerAdapter on an
 * AutoScrollViewPager. The toolbar shows a white-tinted back arrow whose up action calls
 * onBackPressed. The page-change callbacks are registered but have empty bodies.
 */
package com.lanlalia.atleticodekolkata.Activities;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ScaleDrawable;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.lanlalia.atleticodekolkata.Adapter.PaintingsPagerAdapter;
import com.lanlalia.atleticodekolkata.Models.GallaryModel.AlbumModel;
import com.lanlalia.atleticodekolkata.Models.Slider;
import com.lanlalia.atleticodekolkata.R;
import com.lanlalia.atleticodekolkata.Utilities.AutoScrollViewPager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class FinalImageViewActivity extends BaseActivity implements ViewPager.OnPageChangeListener{

    AutoScrollViewPager viewPager;
    public Toolbar toolbar;
    ActionBar actionBar;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title feature must be requested before setContentView, because the framework rejects
        // window features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_finam_image_view);

        toolbar = (Toolbar) findViewById(R.id.finam_toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_back_button, null);
        // getDrawable() returns the drawable that the ScaleDrawable wraps, so d is the back-button
        // drawable itself, bounded to 25x25 on the next line.
        Drawable d = new ScaleDrawable(drawable, Gravity.NO_GRAVITY, 25f, 25f).getDrawable();
        d.setBounds(0, 0, 25, 25);
        actionBar.setHomeAsUpIndicator(getItTint(d, R.color.white));
        // Stays 0, the first image, when the caller passes no "position" extra.
        int position = 0;
        AlbumModel model = new Gson().fromJson(getIntent().getStringExtra("allImages"), AlbumModel.class);
        if (getIntent().hasExtra("position")){
            position = getIntent().getIntExtra("position",0);
        }
        viewPager = (AutoScrollViewPager) findViewById(R.id.image_view_pager);
        List<Slider> list = new ArrayList<>();
        // Pages keep the order of album_images; each Slider carries only the image value.
        for (int i = 0 ; i< model.album_images.size() ; i++){
            Slider slider = new Slider();
            slider.image = model.album_images.get(i);
            list.add(slider);
        }

        PaintingsPagerAdapter pagerAdapter = new PaintingsPagerAdapter(viewPager,getApplicationContext(),list,this);

        viewPager.setAdapter(pagerAdapter);
        // ViewPager clamps the index to the adapter's range, so position 7 in a five-image album
        // opens the last page, index 4.
        viewPager.setCurrentItem(position);
        viewPager.addOnPageChangeListener(this);

    }

    /**
     * Wraps the drawable so tinting also works on older API levels, then applies the color
     * resource with SRC_ATOP. The color then replaces the icon's pixels wherever the icon is
     * opaque.
     */
    public Drawable getItTint(Drawable unwrappedDrawable, @ColorRes int colorId) {
        Drawable d = DrawableCompat.wrap(unwrappedDrawable);
        DrawableCompat.setTint(d, ContextCompat.getColor(this,colorId));
        DrawableCompat.setTintMode(d, PorterDuff.Mode.SRC_ATOP);
        d.setBounds(0, 0, d.getMinimumHeight(), d.getMinimumWidth());
        return d;
    }

    /**
     * The toolbar arrow behaves exactly like the system back button.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
