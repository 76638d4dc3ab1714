/*
 * Wraps the find-agent fragment layout: a district name label and a RecyclerView for agents, both
 * found once when the binding is built.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.R;

/** layout/fragment_find_agent.xml, used with DataBindingUtil.inflate. */
public class FragmentFindAgentBinding extends SimpleDataBinding {
    public final TextView tvDistrictName;
    public final RecyclerView agentRecycler;

    private FragmentFindAgentBinding(View root) {
        super(root);
        tvDistrictName = root.findViewById(R.id.tvDistrictName);
        agentRecycler = root.findViewById(R.id.agentRecycler);
    }

    public static FragmentFindAgentBinding bind(View root) {
        return new FragmentFindAgentBinding(root);
    }

    public static FragmentFindAgentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentFindAgentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // In a fragment's onCreateView, call this with the container and false. The fragment
        // manager adds the returned view itself, and adding a view that already has a parent
        // throws.
        View root = inflater.inflate(R.layout.fragment_find_agent, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
