/*
 * Bridge screen with no layout, opened through a data URI. With a signed-in user it opens the main
 * screen and passes the node type and id parsed from the URI's "params" JSON query value. Without
 * a user it opens the splash screen instead. It finishes itself on every path.
 */
package com.zentavio.mobile.page.common;

import android.content.Intent;
import android.os.Bundle;

import com.zentavio.mobile.YMApplication;
import com.zentavio.mobile.domain.UserInfo;
import com.zentavio.mobile.page.MainActivity;

import app.page.BaseActivity;

import org.json.JSONObject;

public class WxJumpBridgeActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleJump();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void openMain(){
        startActivity(new Intent(this, MainActivity.class));
    }

    private void handleJump(){
        UserInfo userInfo = YMApplication.getInstance().getUserInfo();
        // Without a signed-in user, the splash screen is opened and this activity finishes.
        if(userInfo == null){
            startActivity(new Intent(this, SplashActivity.class));
            finish();
            return;
        }
        // Expects JSON such as {"node_type":2,"node_id":15}, where both values are integers.
        String params = getIntent().getData().getQueryParameter("params");
        boolean parsed = true;
        // Any exception clears parsed, including a missing "params" value, a missing key or a
        // value that is not an integer.
        try{
            JSONObject json = new JSONObject(params);
            int type = json.getInt("node_type");
            int id = json.getInt("node_id");
            startActivity(new Intent(this, MainActivity.class).putExtra("is_from_h5", true).putExtra("node_type",type).putExtra("node_id",id));
        }catch (Exception ex){
            parsed = false;
        }

        // On a parse failure, the main screen opens with no extras.
        if(!parsed){
            openMain();
        }

        // Finishes after whichever screen was launched.
        this.finish();

    }
}
