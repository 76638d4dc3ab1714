/*
 * Lets the user choose a channel (SMS or internet) and a language, and stores each choice in
 * TmkSharedPreferences as soon as a radio button is clicked. When the view is created, the
 * fragment reads the stored values and checks the matching buttons. A language click also notifies
 * the host through AppSettingsInteractionListener. Choosing SMS requires READ_PHONE_STATE: without
 * it, the fragment requests the permission, shows internet as selected in the meantime, and
 * settles the choice in onRequestPermissionsResult.
 */
package com.nornerix.microbanking.settings;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.utilities.Utility;

import java.util.Locale;

public class AppSettingFragment extends Fragment {

    RadioButton rbSMS, rbInternet, rbEnglish, rbNepali;
    RadioGroup radioGroupChannel, radioGroupLanguage;
    /**
     * Created in onViewCreated, which runs after onCreateView, so it is ready before any click
     * handler set up there can fire.
     */
    private TmkSharedPreferences tmkSharedPreferences;

    private AppSettingsInteractionListener listener;

    /**
     * The framework re-creates fragments through this public no-argument constructor, so it must
     * stay.
     */
    public AppSettingFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_app_setting, container, false);
        radioGroupChannel = view.findViewById(R.id.radioGroupChannel);
        rbSMS = view.findViewById(R.id.rbSMS);
        rbInternet = view.findViewById(R.id.rbInternet);
        radioGroupLanguage = view.findViewById(R.id.radioGroupLanguage);
        rbEnglish = view.findViewById(R.id.rbEnglish);
        rbNepali = view.findViewById(R.id.rbNepali);

        rbEnglish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // false stores English and true stores Nepali, matching isNepaleseLanguage as read
                // in onViewCreated. The host is notified on every click, even when English was
                // already selected.
                tmkSharedPreferences.setAppLanguage(false);
                listener.onLanguageChanged(new Locale("en", "US"));
            }
        });
        // SMS mode is written only when READ_PHONE_STATE is already granted. Otherwise the click
        // is undone, internet stays checked, and the stored mode stays unchanged until the
        // permission result arrives.
        rbSMS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //set shared preferences for sms mode
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    rbSMS.setChecked(true);
                    tmkSharedPreferences.setAppSmsMode(true);
                } else {
                    // Fragment.requestPermissions routes the answer to this fragment's
                    // onRequestPermissionsResult, where the code 1010 is matched.
                    requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 1010);
                    rbSMS.setChecked(false);
                    rbInternet.setChecked(true);
                }
            }
        });
        rbInternet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //set sharedpreferences for internet mode
                tmkSharedPreferences.setAppSmsMode(false);
            }
        });
        rbNepali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tmkSharedPreferences.setAppLanguage(true);
                listener.onLanguageChanged(new Locale("ne", "NP"));
            }
        });
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement AppSettingsInteractionListener; any other host makes this cast
        // throw ClassCastException during attach.
        listener = (AppSettingsInteractionListener) context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tmkSharedPreferences = new TmkSharedPreferences(getContext());
        boolean nepaleseLang = tmkSharedPreferences.isNepaleseLanguage();
        boolean smsmode = tmkSharedPreferences.isSmsMde();
        //set default choosed value
        radioGroupLanguage.setOnCheckedChangeListener(null);
        radioGroupChannel.setOnCheckedChangeListener(null);
        // Buttons are picked by child position: index 0 of the channel group stands for SMS, and
        // index 1 of the language group stands for Nepali, so reordering the layout's children
        // would show the wrong choice. check() does not fire the buttons' click listeners, so
        // restoring the state writes nothing and does not make the host recreate.
        radioGroupChannel.check(smsmode ? radioGroupChannel.getChildAt(0).getId() : radioGroupChannel.getChildAt(1).getId());
        radioGroupLanguage.check(nepaleseLang ? radioGroupLanguage.getChildAt(1).getId() : radioGroupLanguage.getChildAt(0).getId());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public interface AppSettingsInteractionListener {
        void onLanguageChanged(Locale locale);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1010:
                // An empty grantResults, which arrives when the request is interrupted, is treated
                // as a denial: the dialog is shown and internet stays selected.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    tmkSharedPreferences.setAppSmsMode(true);
                    rbSMS.setChecked(true);
                } else {
                    Utility.showInfoDialog(getContext(), "Permission Required", "Permission is required to use the app in SMS mode");
                    rbSMS.setChecked(false);
                    rbInternet.setChecked(true);
                }
        }
    }
}
