/*
 * Shows the customer's notifications in a plain list: onCreate builds a NotificationModel and
 * passes itself as the callback, and the model answers through onSuccess or onFailed.
 */
package com.nornerix.microbanking.notification;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.notification.mvp.NotificationModel;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;

import java.util.ArrayList;

/**
 * Lists the customer's notifications: title, body and date of each.
 */
public class NotificationActivity extends BaseActivity implements NotificationModel.NotificationCallback {

    ListView listNotifications;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        listNotifications = findViewById(R.id.listNotifications);
        // The application object must be MoboScanApplication for this cast, as it supplies the DAO
        // session.
        NotificationModel model = new NotificationModel(((MoboScanApplication) getApplication()).getDaoSession(),
                this, new TmkSharedPreferences(this));
        model.getNotification(this);
    }

    @Override
    public void onSuccess(ArrayList<NotificationDetails> notificationDetails) {
        ArrayList<String> items = new ArrayList<>();
        for (NotificationDetails details : notificationDetails) {
            // Each notification becomes one string with title, body and date on separate lines,
            // shown in a single row of simple_list_item_1.
            items.add(details.getTitle() + "\n" + details.getBody() + "\n" + details.getDate());
        }
        // A new adapter replaces any earlier one; an empty list leaves the screen blank.
        listNotifications.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items));
    }

    @Override
    public void onFailed(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }
}
