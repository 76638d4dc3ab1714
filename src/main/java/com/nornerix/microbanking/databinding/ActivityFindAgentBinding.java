/*
 * Binds the activity root: the included toolbar is wrapped in its own ToolbarBinding, and the
 * frame container is found by id. inflate inflates the root detached and adds it to the parent
 * only on request.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.nornerix.microbanking.R;

/** layout/activity_find_agent.xml, used with DataBindingUtil.setContentView. */
public class ActivityFindAgentBinding extends SimpleDataBinding {
    public final ToolbarBinding toolbarSendmoney;
    public final FrameLayout frameContainer;

    private ActivityFindAgentBinding(View root) {
        super(root);
        toolbarSendmoney = ToolbarBinding.bind(root.findViewById(R.id.toolbarSendmoney));
        frameContainer = root.findViewById(R.id.frameContainer);
    }

    /**
     * DataBinderMapperImpl calls this for activity_find_agent, on a view that DataBindingUtil has
     * already inflated.
     */
    public static ActivityFindAgentBinding bind(View root) {
        return new ActivityFindAgentBinding(root);
    }

    public static ActivityFindAgentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFindAgentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the parent build layout params for
        // the root before the optional addView.
        View root = inflater.inflate(R.layout.activity_find_agent, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
