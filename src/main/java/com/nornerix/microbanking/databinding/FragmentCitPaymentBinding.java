/*
 * Wraps the CIT payment details layout, whose six text views show the transaction id, paid-from
 * and paid-to dates, scheme number, amount and remarks. The constructor finds all of them once
 * from the root, and bind and both inflate overloads all end in that constructor.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nornerix.microbanking.R;

/** layout/fragment_cit_payment.xml */
public class FragmentCitPaymentBinding extends SimpleDataBinding {
    public final TextView tvCitTransactionId;
    public final TextView tvCitPaidFromDate;
    public final TextView tvCitPaidToDate;
    public final TextView tvCitSchemeNo;
    public final TextView tvCitAmount;
    public final TextView tvCitremarks;

    private FragmentCitPaymentBinding(View root) {
        super(root);
        tvCitTransactionId = root.findViewById(R.id.tvCitTransactionId);
        tvCitPaidFromDate = root.findViewById(R.id.tvCitPaidFromDate);
        tvCitPaidToDate = root.findViewById(R.id.tvCitPaidToDate);
        tvCitSchemeNo = root.findViewById(R.id.tvCitSchemeNo);
        tvCitAmount = root.findViewById(R.id.tvCitAmount);
        // The id keeps the lower-case spelling tvCitremarks; the layout's id must match it exactly
        // or this field is null.
        tvCitremarks = root.findViewById(R.id.tvCitremarks);
    }

    public static FragmentCitPaymentBinding bind(View root) {
        return new FragmentCitPaymentBinding(root);
    }

    public static FragmentCitPaymentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCitPaymentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent while detached returns the layout root, which bind needs.
        View root = inflater.inflate(R.layout.fragment_cit_payment, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
