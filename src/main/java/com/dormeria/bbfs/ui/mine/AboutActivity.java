/*
 * Shows the build's version name after a fixed prefix, and closes when the back icon is tapped.
 */
package com.dormeria.bbfs.ui.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.dormeria.bbfs.BaseUmActivity;
import com.dormeria.bbfs.BuildConfig;
import com.dormeria.bbfs.R;

/**
 * 关于: the app's name and version.
 */
public class AboutActivity extends BaseUmActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        TextView tv_version = findViewById(R.id.tv_version);
        // BuildConfig.VERSION_NAME is fixed when the app is built, so this text changes only with
        // a new build.
        tv_version.setText("版本 " + BuildConfig.VERSION_NAME);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
