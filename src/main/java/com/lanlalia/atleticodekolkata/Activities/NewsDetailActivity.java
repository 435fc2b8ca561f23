/*
 * Shows one news item passed as JSON in the "newsModelExtra" extra, with its banner image, HTML
 * description rendered as styled text, title, and category as the toolbar title. The share menu
 * action runs shareDetails. From Marshmallow on, shareDetails first needs write-storage
 * permission; it requests it and resumes from onRequestPermissionsResult. It then shows
 * BaseActivity's progress dialog, loads the banner as a bitmap with Glide and opens a share
 * chooser. The share includes the image when loading works and is text only when it fails, and
 * both paths hide the progress dialog before the chooser appears.
 */
package com.lanlalia.atleticodekolkata.Activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spanned;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lanlalia.atleticodekolkata.Models.NewsModel;
import com.lanlalia.atleticodekolkata.R;
import com.google.gson.Gson;

import java.net.URI;
import java.net.URL;

public class NewsDetailActivity extends BaseActivity {

    TextView content, title;
    ImageView imageView;
    Toolbar toolbar;
    private NewsModel item;
    /**
     * Ties the permission request to its result in onRequestPermissionsResult; the value only has
     * to differ from other request codes this activity uses.
     */
    private static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 171;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_details);
        toolbar = (Toolbar) findViewById(R.id.news_details_toolbar);
        // Every later step reads fields of item, including both share paths, so the extra must
        // carry a serialized NewsModel.
        item = new Gson().fromJson(getIntent().getStringExtra("newsModelExtra"), NewsModel.class);
        imageView = (ImageView) findViewById(R.id.news_details_iamge);
        content = (TextView) findViewById(R.id.news_details_content);
        title = (TextView) findViewById(R.id.news_details_title);
        // The image address is a fixed upload prefix plus banner_image, loaded as is; the share
        // path below passes the same address through encodeUrl.
        Glide.with(getApplicationContext()).load("http://atkfc.in/public/upload/" + item.banner_image).into(imageView);
        content.setText(Html.fromHtml(item.description));
        title.setText(item.title);
        toolbar.setTitleTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(item.category);
            actionBar.setDisplayHomeAsUpEnabled(true);
            Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_back_button);
            getSupportActionBar().setHomeAsUpIndicator(drawable);
        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_news, menu);
        return true;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.share_news) {
            shareDetails();
        }

        return super.onOptionsItemSelected(item);
    }

    // sharing details to other apps.
    private void shareDetails() {

        // Below Marshmallow the permission is granted at install, so the runtime check only runs
        // on M and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){

                shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);

                requestPermissions(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
                // Sharing stops here and restarts only if onRequestPermissionsResult reports the
                // permission granted; a denial ends the share with no message.
                return;
            }
        }

        showProgress(NewsDetailActivity.this);

        // SimpleTarget(500, 500) asks Glide for a bitmap sized for a 500x500 target instead of the
        // view's size.
        Glide.with(getApplicationContext()).load(encodeUrl("http://atkfc.in/public/upload/" + item.banner_image)).asBitmap().into(new SimpleTarget<Bitmap>(500, 500) {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                Spanned oldSpan = Html.fromHtml("<p><b>" + item.title + "</b></p>");
                String newSpan = String.valueOf(Html.fromHtml(item.description));
                // Joining with + turns the Spanned into a plain string, so the bold styling is
                // lost and the text is the title, blank lines, then the plain description.
                String finalText = oldSpan + "\n\n" + newSpan;
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_SUBJECT, item.title);
                intent.putExtra(Intent.EXTRA_TEXT, finalText);
                // A wildcard type is used because the share may carry both text and an image
                // stream.
                intent.setType("*/*");
                // insertImage returns null if the media store write fails; the share then goes
                // without the image.
                String imagePath = MediaStore.Images.Media.insertImage(getContentResolver(), resource, item.title, "description");
                if (imagePath != null) {
                    intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imagePath));
                }

                hideProgress();
                startActivity(Intent.createChooser(intent, "Share News"));
            }

            @Override
            public void onLoadFailed(Exception e, Drawable drawable) {
                String newSpan = String.valueOf(Html.fromHtml(item.description));
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_SUBJECT, item.title);
                intent.putExtra(Intent.EXTRA_TEXT, newSpan);
                intent.setType("text/plain");

                hideProgress();
                startActivity(Intent.createChooser(intent, "Share News"));
            }
        });
    }

    /**
     * Only the first result is checked, since exactly one permission was requested; on a grant,
     * shareDetails runs again from its start.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE
                && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        shareDetails();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Splits the string with URL, then rebuilds it with the multi-argument URI constructor, which
     * percent-quotes illegal characters in each part. For example, a path "/upload/a b.jpg"
     * becomes "/upload/a%20b.jpg". A port of -1 from getPort means no port, and any parse failure
     * returns null.
     */
    public static String encodeUrl(String url) {
        try {
            // Fix non-ASCII characters in URL
            // The url string can not be sent to URI constructor directly. If it contains
            // non-ASCII characters, malformed exceptions will be thrown.
            URL parsedUrl = new URL(url);
            URI uri = new URI(
                    parsedUrl.getProtocol(),
                    parsedUrl.getUserInfo(),
                    parsedUrl.getHost(),
                    parsedUrl.getPort(),
                    parsedUrl.getPath(),
                    parsedUrl.getQuery(),
                    parsedUrl.getRef());
            return uri.toString();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
