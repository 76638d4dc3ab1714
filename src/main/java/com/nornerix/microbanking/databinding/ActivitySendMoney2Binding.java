/*
 * Wraps the activity_send_money2 layout and exposes its toolbar include, found under
 * toolbarSendmoney, as a ToolbarBinding.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nornerix.microbanking.R;

/** layout/activity_send_money2.xml, used with DataBindingUtil.setContentView. */
public class ActivitySendMoney2Binding extends SimpleDataBinding {
    public final ToolbarBinding toolbarSendmoney;

    private ActivitySendMoney2Binding(View root) {
        super(root);
        toolbarSendmoney = ToolbarBinding.bind(root.findViewById(R.id.toolbarSendmoney));
    }

    public static ActivitySendMoney2Binding bind(View root) {
        return new ActivitySendMoney2Binding(root);
    }

    public static ActivitySendMoney2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySendMoney2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build layout params for parent's type
        // while the root stays detached until the addView below. The returned binding always wraps
        // the layout's own root.
        View root = inflater.inflate(R.layout.activity_send_money2, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
