package com.nornerix.microbanking;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nornerix.microbanking.model.TokenResponse;
import com.nornerix.microbanking.network.NetworkUtil;

import org.robolectric.RuntimeEnvironment;

import java.net.URI;
import java.util.function.BooleanSupplier;

import bankserver.BankServer;

/** Starts the server stand-in, stores the login's token and waits for answers on the main looper. */
public class TestSupport {
    public static final String TOKEN = "5d1f0c7e-4b2a-4c1e-9a77-microbanking";

    /** Starts the server stand-in and stores a token row as the login would. */
    public static void login(String accessToken) throws Exception {
        BankServer.start(URI.create(NetworkUtil.BASE_URL).getPort());
        // A null id lets greenDAO assign one. With "Bearer", getToken sends "Bearer " followed by
        // the token.
        TokenResponse token = new TokenResponse(null, accessToken, "Bearer");
        ((MoboScanApplication) RuntimeEnvironment.getApplication()).getDaoSession().getTokenResponseDao().insert(token);
    }

    /** Idles the main looper until the condition holds (Retrofit answers arrive there). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // There are at most 500 rounds about 10 ms apart, so roughly 5 seconds plus idle time
        // before timing out.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One last idle runs callbacks posted during the final sleep before the condition is
        // checked again.
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }

    /** Every text shown under the view, one a line. */
    public static String text(View view) {
        StringBuilder out = new StringBuilder();
        // INVISIBLE and GONE views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) return "";
        // EditText and Button extend TextView, so their text is included as well.
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
