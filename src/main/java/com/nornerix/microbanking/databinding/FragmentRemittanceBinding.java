/*
 * Wraps the remittance fragment layout and exposes its single RecyclerView as rvRecycler. The
 * three factory methods all lead to the private constructor.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.R;

/** layout/fragment_remittance.xml, used with DataBindingUtil.inflate. */
public class FragmentRemittanceBinding extends SimpleDataBinding {
    public final RecyclerView rvRecycler;

    private FragmentRemittanceBinding(View root) {
        super(root);
        rvRecycler = root.findViewById(R.id.rvRecycler);
    }

    public static FragmentRemittanceBinding bind(View root) {
        return new FragmentRemittanceBinding(root);
    }

    public static FragmentRemittanceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentRemittanceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached keeps the layout root as the returned view, which bind needs in order
        // to find rvRecycler. Attaching is left to the caller or to the addView below.
        View root = inflater.inflate(R.layout.fragment_remittance, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
