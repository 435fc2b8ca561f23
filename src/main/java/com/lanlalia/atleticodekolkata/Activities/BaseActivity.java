/*
 * Shows and hides a modal loading dialog with an animated indicator for the activities that extend
 * this class. showProgress builds a new dialog on each call and keeps it and its indicator in
 * fields. hideProgress dismisses the last stored pair and clears both fields.
 */
package com.lanlalia.atleticodekolkata.Activities;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;

import com.lanlalia.atleticodekolkata.R;
import com.wang.avi.AVLoadingIndicatorView;

public class BaseActivity extends AppCompatActivity {
    Dialog dialog;
    private AVLoadingIndicatorView avi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void showProgress(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup_progress);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        avi = (AVLoadingIndicatorView) dialog.findViewById(R.id.avi_main);
        if (!dialog.isShowing()) {
            dialog.show();
            if (!avi.isActivated()) {
                avi.show();
            }
        }
    }


    public void hideProgress() {
        // If nothing is showing, avi is null and the exception is caught, so hideProgress can be
        // called any number of times.
        try {
            avi.hide();
            dialog.dismiss();
            dialog = null;
            avi = null;
        } catch (Exception e) {
        }
    }
}
