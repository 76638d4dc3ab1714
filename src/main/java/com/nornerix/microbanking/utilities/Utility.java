/*
 * Static helpers shared by the network code and the screens: interactors and presenters combine
 * the connectivity check, the token header and the error-body reading to choose between a request,
 * the expired-session path and a failure message, while screens use the dialog helpers for
 * feedback.
 */
package com.nornerix.microbanking.utilities;

import android.content.Context;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.model.ErrorResponse;
import com.nornerix.microbanking.model.OauthError;
import com.nornerix.microbanking.model.TokenResponse;

import java.lang.annotation.Annotation;

import retrofit2.Response;
import retrofit2.Retrofit;

public class Utility {

    public static boolean isNetworkConnected() {
        // Uses the application singleton, so no Context is passed but the application must already
        // exist.
        ConnectivityManager cm = (ConnectivityManager) MoboScanApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network counts as offline.
        return info != null && info.isConnected();
    }

    /**
     * The Authorization header value of a stored token.
     */
    public static String getToken(TokenResponse tokenResponse) {
        // Token type "Bearer" and access token "abc" give "Bearer abc".
        return tokenResponse.getTokenType() + " " + tokenResponse.getAccessToken();
    }

    /**
     * Reads a failed response's body: an OauthError when it has "error", an ErrorResponse when it
     * has "message", else null.
     */
    public static Object getErrorObjectFromResponse(Response<?> response, Retrofit retrofit) {
        try {
            // Converted with the converter this Retrofit instance has for JsonObject; any failure,
            // such as a missing or non-JSON body, is printed and yields null.
            JsonObject body = retrofit.<JsonObject>responseBodyConverter(JsonObject.class, new Annotation[0]).convert(response.errorBody());
            // "error" is checked first, so a body with both keys is an OauthError.
            if (body.has("error")) {
                return new Gson().fromJson(body, OauthError.class);
            }
            if (body.has("message")) {
                return new Gson().fromJson(body, ErrorResponse.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static MaterialDialog showInfoDialog(Context context, String title, String message) {
        MaterialDialog dialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR());
        dialog.title(null, title);
        // The null resource ids make the dialog use the given strings.
        dialog.message(null, message, null);
        dialog.show();
        return dialog;
    }

    public static MaterialDialog showProgressDialog(Context context, String title, String message) {
        MaterialDialog dialog = showInfoDialog(context, title, message);
        // Not cancelable, so back presses and outside taps do not close it.
        dialog.cancelable(false);
        return dialog;
    }

    public static CustomProgressDialogFragment showCustomDialog(AppCompatActivity activity) {
        CustomProgressDialogFragment dialog = new CustomProgressDialogFragment();
        // The caller keeps the returned fragment to dismiss it when its request ends.
        dialog.show(activity.getSupportFragmentManager(), "progress");
        return dialog;
    }

    public static void changeDrawableColor(Context context, ImageView imageView, int colorRes) {
        // colorRes is a color resource id; SRC_IN keeps the image's shape and replaces its colors.
        imageView.setColorFilter(ContextCompat.getColor(context, colorRes), PorterDuff.Mode.SRC_IN);
    }
}
