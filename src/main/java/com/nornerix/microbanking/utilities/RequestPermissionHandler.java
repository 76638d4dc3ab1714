/*
 * Checks every permission first and asks the user only when one is missing, registering a one-off
 * result callback under a key built from the request code.
 */
package com.nornerix.microbanking.utilities;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

/**
 * Reports whether all the permissions are granted: at once when they already are, else after the
 * user's answer, which comes back through the activity's ActivityResultRegistry (so the activity
 * need not forward onRequestPermissionsResult).
 */
public class RequestPermissionHandler {

    public interface RequestPermissionListener {
        void onSuccess();

        void onFailed();
    }

    public void requestPermission(Activity activity, String[] permissions, int requestCode, RequestPermissionListener listener) {
        boolean granted = true;
        // Every permission must be granted; an empty array leaves granted true and succeeds at
        // once.
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            listener.onSuccess();
            return;
        }
        // One-slot holder: the callback cannot name its own launcher before register returns, so
        // it reads it from here.
        ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
        // The activity must be a ComponentActivity or the cast throws; requestCode 7 gives the key
        // "permissions7".
        ActivityResultLauncher<String[]> request = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "permissions" + requestCode, new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    // Unregistered on the first answer so this key's callback runs once.
                    launcher[0].unregister();
                    // An empty result counts as refused, as does any single denial.
                    if (result.isEmpty() || result.containsValue(false)) {
                        listener.onFailed();
                    } else {
                        listener.onSuccess();
                    }
                });
        launcher[0] = request;
        request.launch(permissions);
    }
}
