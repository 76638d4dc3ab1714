/*
 * Wraps the activity_remittance_flavors layout and exposes its toolbar include as a
 * ToolbarBinding; inflate builds the view and then goes through bind.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nornerix.microbanking.R;

/** layout/activity_remittance_flavors.xml */
public class ActivityRemittanceFlavorsBinding extends SimpleDataBinding {
    public final ToolbarBinding layoutToolbar;

    private ActivityRemittanceFlavorsBinding(View root) {
        super(root);
        layoutToolbar = ToolbarBinding.bind(root.findViewById(R.id.layoutToolbar));
    }

    public static ActivityRemittanceFlavorsBinding bind(View root) {
        return new ActivityRemittanceFlavorsBinding(root);
    }

    public static ActivityRemittanceFlavorsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityRemittanceFlavorsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false and adds the view itself, so bind always gets the layout's
        // own root, not the parent that inflating with attach true would return.
        View root = inflater.inflate(R.layout.activity_remittance_flavors, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
