/*
 * Wraps the money-tracking screen: a transaction-id input, a track button, a text view for the
 * result and the toolbar include. Instances come from bind or from either inflate overload, which
 * inflates and then binds.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.nornerix.microbanking.R;

/** layout/activity_track_money.xml */
public class ActivityTrackMoneyBinding extends SimpleDataBinding {
    public final ToolbarBinding layoutToolbar;
    public final EditText etTransactionId;
    public final Button btnTrack;
    public final TextView tvTrackResult;

    private ActivityTrackMoneyBinding(View root) {
        super(root);
        layoutToolbar = ToolbarBinding.bind(root.findViewById(R.id.layoutToolbar));
        etTransactionId = root.findViewById(R.id.etTransactionId);
        btnTrack = root.findViewById(R.id.btnTrack);
        tvTrackResult = root.findViewById(R.id.tvTrackResult);
    }

    public static ActivityTrackMoneyBinding bind(View root) {
        return new ActivityTrackMoneyBinding(root);
    }

    public static ActivityTrackMoneyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTrackMoneyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must not be null, since addView is called on it. The
        // one-argument overload avoids this by passing null and false.
        View root = inflater.inflate(R.layout.activity_track_money, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
