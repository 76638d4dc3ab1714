/*
 * Shown by Utility.showCustomDialog under the tag "progress"; its whole content is one ProgressBar
 * built in code, so no layout resource is involved.
 */
package com.nornerix.microbanking.utilities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;

/**
 * A plain spinning progress dialog.
 */
public class CustomProgressDialogFragment extends DialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new ProgressBar(getContext());
    }
}
