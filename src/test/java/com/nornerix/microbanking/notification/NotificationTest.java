/*
 * Robolectric tests of the notification list. open reaches it the way a user would: it builds the
 * main activity, clicks the notifications button and builds the started intent. The tests cover a
 * list sorted newest first, an offline device and a rejected token; the last two are checked only
 * through the latest toast.
 */
package com.nornerix.microbanking.notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.ListView;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.TestSupport;
import com.nornerix.microbanking.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    @Test
    public void notificationsListedNewestFirst() throws Exception {
        TestSupport.login(TestSupport.TOKEN);
        NotificationActivity activity = open();
        ListView list = activity.findViewById(R.id.listNotifications);
        TestSupport.waitFor(() -> list.getChildCount() == 3);
        // For each row, the title, body and date are joined with newlines, rows ordered by
        // descending date; a reordering or a missing row fails the whole comparison.
        assertEquals("New remittance partner\nSend money to every district through our new partner.\n2026-12-01 10:30\n"
                + "Savings rate revised\nSavings accounts now earn 6.5% a year.\n2026-11-15 08:15\n"
                + "Dashain holidays\nBranches stay closed from 10 to 14 October.\n2026-10-01 09:00\n", TestSupport.text(list));
    }

    @Test
    public void offlineShowsMessage() throws Exception {
        // Setting a null active network makes the device look offline. The toast is then read
        // without waiting, so it must be shown while the activity is set up.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        open();
        assertEquals("please check your internet and try again.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rejectedTokenShowsSessionExpired() throws Exception {
        TestSupport.login("expired-token");
        open();
        // Polls instead of asserting at once, because the rejection arrives from a network call.
        TestSupport.waitFor(() -> "Your session has expired. Please login again to continue.".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static NotificationActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnNotifications).performClick();
        // The started intent is only recorded, so the list screen is built from it, carrying
        // whatever extras the main screen added.
        return Robolectric.buildActivity(NotificationActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }
}
