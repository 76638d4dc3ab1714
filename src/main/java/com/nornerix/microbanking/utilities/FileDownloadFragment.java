/*
 * The dialog is returned at once with a downloading message while a plain thread fetches the link
 * with OkHttp and writes the whole body to the file; the saved or failed text is then posted to
 * the main looper and replaces the message.
 */
package com.nornerix.microbanking.utilities;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.nornerix.microbanking.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the file at the "link" argument off the main thread, saves it as "tranId".pdf in the
 * app's external files (or its files dir when there is none) and shows where, or why it failed.
 */
public class FileDownloadFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String link = requireArguments().getString("link");
        File dir = requireContext().getExternalFilesDir(null);
        // "T42" as tranId gives T42.pdf; an existing file of that name is overwritten.
        File file = new File(dir != null ? dir : requireContext().getFilesDir(), requireArguments().getString("tranId") + ".pdf");
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.download)
                .setMessage(getString(R.string.downloading))
                .setPositiveButton(android.R.string.ok, null)
                .create();
        new Thread(() -> {
            String message;
            // try-with-resources closes the response, and with it its body, on every path.
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(link).build()).execute()) {
                if (!response.isSuccessful()) {
                    // A non-2xx reply such as 404 becomes the failure text "HTTP 404" through the
                    // catch below.
                    throw new IOException("HTTP " + response.code());
                }
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(response.body().bytes());
                }
                message = dialog.getContext().getString(R.string.download_saved, file.getPath());
            } catch (Exception e) {
                message = dialog.getContext().getString(R.string.download_failed, e.getMessage());
            }
            // Copied because message, assigned in both try and catch, is not effectively final and
            // so cannot be captured by the lambda.
            String text = message;
            // Dialog views must be changed on the main thread, hence the post.
            new Handler(Looper.getMainLooper()).post(() -> dialog.setMessage(text));
        }).start();
        return dialog;
    }
}
