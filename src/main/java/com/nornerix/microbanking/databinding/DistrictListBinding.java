/*
 * Wraps the district_list layout, which holds one text view for a district name. A list adapter
 * can inflate one of these for each row, passing a parent and false.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nornerix.microbanking.R;

/** layout/district_list.xml */
public class DistrictListBinding extends SimpleDataBinding {
    public final TextView selectDistrictName;

    private DistrictListBinding(View root) {
        super(root);
        selectDistrictName = root.findViewById(R.id.selectDistrictName);
    }

    public static DistrictListBinding bind(View root) {
        return new DistrictListBinding(root);
    }

    public static DistrictListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DistrictListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. The row is not attached unless
        // attachToParent asks for it.
        View root = inflater.inflate(R.layout.district_list, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
