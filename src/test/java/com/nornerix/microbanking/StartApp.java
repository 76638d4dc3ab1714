package com.nornerix.microbanking;

import com.nornerix.microbanking.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric (its host here): the server stand-in, a stored login token,
 * then MainActivity, and prints what the screen shows. Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        TestSupport.login(TestSupport.TOKEN);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A condition that is already true still idles the main looper once. This lets the first
        // answers land before the screen is read.
        TestSupport.waitFor(() -> true);
        System.out.println("=== MainActivity shows:\n" + TestSupport.text(activity.getWindow().getDecorView()));
    }
}
