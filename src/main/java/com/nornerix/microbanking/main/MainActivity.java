/*
 * Builds the home screen: it sets the toolbar and title, shows the favourites fragment in the
 * central frame, and wires four buttons. The notifications, remittance and settings buttons each
 * open their own activity, while the privacy policy button swaps the disclaimer into the same
 * frame.
 */
package com.nornerix.microbanking.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.databinding.ToolbarBinding;
import com.nornerix.microbanking.download.favourites.FavouritesFragment;
import com.nornerix.microbanking.notification.NotificationActivity;
import com.nornerix.microbanking.remittances.RemittanceActivity;
import com.nornerix.microbanking.settings.AppSettingActivity;
import com.nornerix.microbanking.settings.DisclaimerFragment;

/**
 * The launcher: one entry for each part of the app.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // bind wraps the toolbar include; its toolbar field becomes the action bar, so
        // getSupportActionBar on the next line is non-null.
        setSupportActionBar(ToolbarBinding.bind(findViewById(R.id.toolbarMain)).toolbar);
        getSupportActionBar().setTitle(R.string.app_name);
        // replace removes whatever the frame already holds, so a recreated activity ends up with
        // one favourites fragment, not a second one on top of the first.
        getSupportFragmentManager().beginTransaction().replace(R.id.frameContainer, new FavouritesFragment()).commit();
        findViewById(R.id.btnNotifications).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, NotificationActivity.class));
            }
        });
        findViewById(R.id.btnPrivacyPolicy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no addToBackStack call, so this swap cannot be undone by popping the
                // fragment back stack.
                getSupportFragmentManager().beginTransaction().replace(R.id.frameContainer, new DisclaimerFragment()).commit();
            }
        });
        findViewById(R.id.btnRemittance).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, RemittanceActivity.class));
            }
        });
        findViewById(R.id.btnSettings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, AppSettingActivity.class));
            }
        });
    }
}
