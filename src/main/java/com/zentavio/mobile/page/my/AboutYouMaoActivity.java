/*
 * Shows the about page and opens one of two server-hosted web pages, the user agreement or the
 * privacy policy, when its row is tapped. IntentNavigator receives the page title and URL for
 * each.
 */
package com.zentavio.mobile.page.my;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.zentavio.mobile.R;

import app.page.BaseActivity;
import app.util.IntentNavigator;

public class AboutYouMaoActivity extends BaseActivity implements View.OnClickListener{
	public Context context;
	
	private void initContext(){
		// Assigned in onCreate before any click can arrive, so onClick always has a context to
		// pass to IntentNavigator.
		context = this;
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_youmao);
		initContext();
		
		findViewById(R.id.rl_agreement).setOnClickListener(this);
		findViewById(R.id.rl_privacy).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
		case R.id.rl_agreement:
			IntentNavigator.openWebPage(context, "用户协议", "http://app.example/index.php/Index/mobile/agreement");
			break;
		case R.id.rl_privacy:			
			IntentNavigator.openWebPage(context, "隐私政策", "http://app.example/index.php/Index/index/privacy");
			break;
		}
	}
}
