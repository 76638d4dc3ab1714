/*
 * Wraps the item_agent row layout, which has one text view for the agent's name.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nornerix.microbanking.R;

/** layout/item_agent.xml, one agent row. */
public class ItemAgentBinding extends SimpleDataBinding {
    public final TextView agentName;

    private ItemAgentBinding(View root) {
        super(root);
        agentName = root.findViewById(R.id.agentName);
    }

    public static ItemAgentBinding bind(View root) {
        return new ItemAgentBinding(root);
    }

    public static ItemAgentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemAgentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // For RecyclerView rows, pass the parent and false. The parent gives the row its layout
        // params, and the RecyclerView attaches the row itself, so attaching here as well would
        // clash.
        View root = inflater.inflate(R.layout.item_agent, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
