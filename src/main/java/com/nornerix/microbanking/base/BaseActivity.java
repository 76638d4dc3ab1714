package com.nornerix.microbanking.base;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.nornerix.microbanking.main.MainActivity;

public class BaseActivity extends AppCompatActivity {

    /**
     * The login/lock screen is not part of this code: the session ends by returning to
     * MainActivity with the task cleared.
     */
    public void showLockScreen(String from) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("from", from);
        // Clearing the task removes every screen of the session, so Back cannot return into it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
