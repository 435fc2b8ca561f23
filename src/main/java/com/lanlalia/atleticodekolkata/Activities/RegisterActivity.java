/*
 * Waits for a code delivered by a local broadcast and shows it in otpText. onCreate listens only
 * when READ_SMS is already granted. Otherwise it requests the permission and registers nothing
 * during this call, so a code sent in that case is not received here.
 */
package com.lanlalia.atleticodekolkata.Activities;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.TextView;

import com.lanlalia.atleticodekolkata.R;

public class RegisterActivity extends BaseActivity {

	private TextView otpText;

	private String OTPCode = "";
	/**
	 * Identifies this permission request when its result comes back to the activity.
	 */
	private static final int REQUEST_CODE_ASK_SMS_PERMISSIONS = 124;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		otpText = findViewById(R.id.otp_text);
		if (ContextCompat.checkSelfPermission(RegisterActivity.this, Manifest.permission.READ_SMS)
				!= PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(RegisterActivity.this,
					new String[]{Manifest.permission.READ_SMS},
					REQUEST_CODE_ASK_SMS_PERMISSIONS);
		}
		else {
			LocalBroadcastManager.getInstance(RegisterActivity.this).registerReceiver(mMessageReceiver,
					new IntentFilter(""));
		}
	}


	private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Extract data included in the Intent
			String message = intent.getStringExtra("");
			// Each broadcast overwrites OTPCode, so only the most recent code is kept and shown.
			OTPCode = message;
			otpText.setText(OTPCode);
		}
	};

	@Override
	protected void onDestroy() {
		LocalBroadcastManager.getInstance(RegisterActivity.this).unregisterReceiver(mMessageReceiver);
		super.onDestroy();
	}

}
