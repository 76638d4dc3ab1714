/*
 * Robolectric tests of the privacy policy shown from the main screen, whose consent sentence names
 * an institution. Online, after login, the fetched profile supplies that name, and a bank name is
 * saved to preferences. Offline, the error path is expected to put the app's own name in the
 * sentence.
 */
package com.nornerix.microbanking.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.TestSupport;
import com.nornerix.microbanking.main.MainActivity;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DisclaimerTest {

    /**
     * %s receives the institution name the policy text must show.
     */
    private static final String CONSENT = "Your consent to use %s Official Mobile Banking Application";

    @Test
    public void privacyPolicyFetchesProfileAndShowsBankName() throws Exception {
        TestSupport.login(TestSupport.TOKEN);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnPrivacyPolicy).performClick();
        String expected = String.format(CONSENT, "Sagarmatha Multipurpose Cooperative Private Limited");
        TestSupport.waitFor(() -> policy(main).contains(expected));
        // The stored bank name differs from the name in the policy text, so both are asserted.
        assertEquals("Sagarmatha Multipurpose Cooperative Pvt. Ltd.", new TmkSharedPreferences(main).getBankName());
    }

    /** Offline: MainPresenter's error path ends in showErrorMsg, and the app name stands in. */
    @Test
    public void privacyPolicyOfflineShowsAppName() throws Exception {
        // A null active network makes the profile fetch fail.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnPrivacyPolicy).performClick();
        // Waits for any policy text before checking which name filled it.
        TestSupport.waitFor(() -> !policy(main).isEmpty());
        assertTrue(policy(main).contains(String.format(CONSENT, "Microbanking")));
    }

    /**
     * Returns an empty string until the view holding tvEULAtext exists, so waitFor can poll before
     * it appears.
     */
    private static String policy(MainActivity main) {
        TextView text = main.findViewById(R.id.tvEULAtext);
        return text == null ? "" : text.getText().toString();
    }
}
