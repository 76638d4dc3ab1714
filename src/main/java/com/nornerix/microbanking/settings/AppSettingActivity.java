/*
 * Hosts the settings screen by placing AppSettingFragment in a container. Both the on-screen back
 * button and the system back action lead to the main screen. When the fragment reports a new
 * language, the activity applies the locale and then rebuilds itself.
 */
package com.nornerix.microbanking.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.main.MainActivity;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.utilities.LocaleUtils;

import java.util.Locale;

public class AppSettingActivity extends AppCompatActivity implements AppSettingFragment.AppSettingsInteractionListener {

    FrameLayout frameContainer;
    ImageButton imageButtonback;
    RadioButton rbSMS, rbInternet, rbEnglish, rbNepali;
    RadioGroup radioGroupChannel, radioGroupLanguage;
    private TmkSharedPreferences tmkSharedPreferences;

    /**
     * Starts MainActivity with CLEAR_TOP and NEW_TASK, which removes any activities stacked above
     * an existing MainActivity in the task. It then finishes this activity instead of using the
     * default back behaviour.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(this, MainActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_setting);
        frameContainer = findViewById(R.id.frameContainer);
        imageButtonback = findViewById(R.id.imageButtonback);
        radioGroupChannel = findViewById(R.id.radioGroupChannel);
        imageButtonback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // This runs on every creation, including the rebuild after a language change.
        // super.onCreate has already restored the previous fragment, and this replace swaps in a
        // new instance that reads the stored settings again.
        FragmentManager fm = getSupportFragmentManager();
        fm.beginTransaction().replace(frameContainer.getId(), new AppSettingFragment()).commit();
    }

    /**
     * Order matters here: the locale is set and the configuration pushed before recreate(), so the
     * rebuilt views are inflated after the change.
     */
    @Override
    public void onLanguageChanged(Locale locale) {
        LocaleUtils.setLocale(locale);
        LocaleUtils.updateConfig(this.getApplication(), getBaseContext().getResources().getConfiguration());
        //Updating the layout
        recreate();
    }
}
