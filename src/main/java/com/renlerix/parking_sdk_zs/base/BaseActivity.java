package com.renlerix.parking_sdk_zs.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The SDK screens: each gives its layout and sets up its views; a server reply is judged by
 * isDataInfoSucceed, which tells the user why a request failed.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Bundle savedInstanceState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        setContentView(getContentView());
        initViews();
    }

    protected abstract int getContentView();

    protected abstract void initViews();

    protected boolean isDataInfoSucceed(Result result) {
        if (result != null && result.getCode() == 200) {
            return true;
        }
        String message = result == null ? null : TextUtils.isEmpty(result.getSub_mesg()) ? result.getMesg() : result.getSub_mesg();
        Toast.makeText(this, TextUtils.isEmpty(message) ? "请求失败" : message, Toast.LENGTH_LONG).show();
        return false;
    }
}
