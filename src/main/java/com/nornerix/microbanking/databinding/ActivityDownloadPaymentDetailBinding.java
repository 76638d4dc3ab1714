/*
 * Holds the message TextView found by id in the root view. The inflate overloads inflate without
 * attaching, then add the root to parent only when asked. The one-argument form passes no parent,
 * and a null parent with attachToParent true would throw NullPointerException.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nornerix.microbanking.R;

/** layout/activity_download_payment_detail.xml */
public class ActivityDownloadPaymentDetailBinding extends SimpleDataBinding {
    public final TextView message;

    private ActivityDownloadPaymentDetailBinding(View root) {
        super(root);
        message = root.findViewById(R.id.message);
    }

    public static ActivityDownloadPaymentDetailBinding bind(View root) {
        return new ActivityDownloadPaymentDetailBinding(root);
    }

    public static ActivityDownloadPaymentDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityDownloadPaymentDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_download_payment_detail, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
