/*
 * Robolectric tests of the settings screen's channel and language choices. One test switches to
 * SMS mode with the phone-state permission granted, another with it denied. The choices must
 * survive an activity recreate and an application restart through TmkSharedPreferences. The first
 * test reaches settings from the main screen and ends by checking that back starts main again.
 */
package com.nornerix.microbanking.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.widget.RadioButton;
import android.widget.TextView;

import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.TestSupport;
import com.nornerix.microbanking.main.MainActivity;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppSettingTest {

    @Test
    public void settingsSwitchLanguageAndChannelThenBackOpensMain() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnSettings).performClick();
        ActivityController<AppSettingActivity> controller =
                Robolectric.buildActivity(AppSettingActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        AppSettingActivity activity = controller.get();
        // Defaults on a fresh start: internet channel and English.
        assertTrue(((RadioButton) activity.findViewById(R.id.rbInternet)).isChecked());
        assertTrue(((RadioButton) activity.findViewById(R.id.rbEnglish)).isChecked());

        // The permission is granted before the SMS click, so no request is made and the choice is
        // saved at once.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        activity.findViewById(R.id.rbSMS).performClick();
        TmkSharedPreferences preferences = new TmkSharedPreferences(activity);
        // A separately built preferences object sees SMS mode, so the choice was stored and not
        // only shown.
        assertTrue(preferences.isSmsMde());

        activity.findViewById(R.id.rbNepali).performClick();
        // recreate destroys and rebuilds the activity, and controller.get then returns the new
        // instance. Both radio choices must be restored from stored preferences, not from the old
        // views.
        controller.recreate();
        AppSettingActivity recreated = controller.get();
        assertTrue(preferences.isNepaleseLanguage());
        // The rebuilt screen must use Nepali resources, including the radio button's own label.
        assertTrue(TestSupport.text(recreated.getWindow().getDecorView()).contains("भाषा"));
        assertEquals("नेपाली", ((TextView) recreated.findViewById(R.id.rbNepali)).getText().toString());
        assertTrue(((RadioButton) recreated.findViewById(R.id.rbNepali)).isChecked());
        assertTrue(((RadioButton) recreated.findViewById(R.id.rbSMS)).isChecked());

        recreated.findViewById(R.id.imageButtonback).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(recreated).getNextStartedActivity().getComponent().getClassName());
        assertTrue(recreated.isFinishing());
    }

    @Test
    public void smsWithoutPhonePermissionAsksAndDeniedStaysOnInternet() {
        AppSettingActivity activity = Robolectric.buildActivity(AppSettingActivity.class).setup().get();
        activity.findViewById(R.id.rbSMS).performClick();
        // Without the permission, the SMS click requests phone-state access. The test answers as
        // denied by calling the result callback directly.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions[0]);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // A denial shows a dialog explaining why the permission is needed, keeps internet checked
        // and stores no SMS mode.
        assertTrue(TestSupport.text(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("Permission is required to use the app in SMS mode"));
        assertTrue(((RadioButton) activity.findViewById(R.id.rbInternet)).isChecked());
        assertFalse(new TmkSharedPreferences(activity).isSmsMde());
    }

    @Test
    public void startWithNepaliStoredShowsNepali() {
        // Stores Nepali and reruns the application's onCreate before the screen is built, so the
        // stored language is applied as at app start.
        new TmkSharedPreferences(RuntimeEnvironment.getApplication()).setAppLanguage(true);
        ((MoboScanApplication) RuntimeEnvironment.getApplication()).onCreate();
        AppSettingActivity activity = Robolectric.buildActivity(AppSettingActivity.class).setup().get();
        assertEquals("नेपाली", ((TextView) activity.findViewById(R.id.rbNepali)).getText().toString());
        assertTrue(((RadioButton) activity.findViewById(R.id.rbNepali)).isChecked());
    }
}
