/*
 * Same shape as the find-agent binding, for the remittance screen: the toolbar include gets a
 * ToolbarBinding and frameContainer is found by id.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.nornerix.microbanking.R;

/** layout/activity_remittance.xml, used with DataBindingUtil.setContentView. */
public class ActivityRemittanceBinding extends SimpleDataBinding {
    public final ToolbarBinding toolbarRemittance;
    public final FrameLayout frameContainer;

    private ActivityRemittanceBinding(View root) {
        super(root);
        toolbarRemittance = ToolbarBinding.bind(root.findViewById(R.id.toolbarRemittance));
        frameContainer = root.findViewById(R.id.frameContainer);
    }

    /**
     * DataBinderMapperImpl calls this for activity_remittance, on a view that DataBindingUtil has
     * already inflated.
     */
    public static ActivityRemittanceBinding bind(View root) {
        return new ActivityRemittanceBinding(root);
    }

    public static ActivityRemittanceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityRemittanceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_remittance, parent, false);
        // With attachToParent true, parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
