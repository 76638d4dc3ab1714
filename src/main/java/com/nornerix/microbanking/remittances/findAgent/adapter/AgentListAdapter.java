/*
 * Shows a list of RemitBankLisDetail entries in a RecyclerView, one row per entry, with each row
 * showing only the agent name. The adapter keeps the caller's list object rather than a copy, and
 * reads it on every bind and count, so later changes to that list appear once the adapter is
 * notified.
 */
package com.nornerix.microbanking.remittances.findAgent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.databinding.ItemAgentBinding;
import com.nornerix.microbanking.remittances.send_money.model.RemitBankLisDetail;

import java.util.ArrayList;
import java.util.List;

public class AgentListAdapter extends RecyclerView.Adapter<AgentListAdapter.MyViewHolder> {

    List<RemitBankLisDetail> remitLocationLisDetails = new ArrayList<>();
    Context context;

    /**
     * The given list replaces the empty default list and must not be null, because getItemCount
     * calls size() on it directly.
     */
    public AgentListAdapter(List<RemitBankLisDetail> remitLocationLisDetails, Context context) {
        this.remitLocationLisDetails = remitLocationLisDetails;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(ItemAgentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // position runs from 0 to getItemCount() - 1, so it is always a valid index into the same
        // list.
        RemitBankLisDetail remitLocationLisDetail = remitLocationLisDetails.get(position);
        holder.binding.agentName.setText(remitLocationLisDetail.getAgentName());
    }

    @Override
    public int getItemCount() {
        return remitLocationLisDetails.size();
    }


    /**
     * Keeps the inflated row binding so that binding a row reaches agentName without looking up
     * views each time.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ItemAgentBinding binding;

        public MyViewHolder(ItemAgentBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }
}
