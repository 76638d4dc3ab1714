/*
 * Backs a RecyclerView of service tiles. items is changed only by addAll, which appends and
 * redraws the whole list. Each bound tile reports its current adapter position and its service to
 * the listener given through setItemClickListener.
 */
package com.nornerix.microbanking.main.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.model.ServiceDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Service tiles, each showing the service's name; a tap is passed to the click listener.
 */
public class HorizontalAdapter extends RecyclerView.Adapter<HorizontalAdapter.ViewHolder> {
    private final Context context;
    private final List<ServiceDetail> items = new ArrayList<>();
    private HorizontalAdapterInterface listener;

    public HorizontalAdapter(Context context) {
        this.context = context;
    }

    public void addAll(List<ServiceDetail> serviceDetails) {
        items.addAll(serviceDetails);
        // notifyDataSetChanged rebinds every tile, not only the new ones. Calling addAll twice
        // with the same list shows each service twice, because nothing removes duplicates.
        notifyDataSetChanged();
    }

    public void setItemClickListener(HorizontalAdapterInterface listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_horizontal, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ServiceDetail item = items.get(position);
        holder.tvServiceName.setText(item.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition gives the tile's position at tap time, which can differ from
                // the position it was bound at. setItemClickListener must be called before any
                // tap, or listener is null here.
                listener.onItemClicked(holder.getAdapterPosition(), item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvServiceName;

        ViewHolder(View itemView) {
            super(itemView);
            tvServiceName = itemView.findViewById(R.id.tvServiceName);
        }
    }

    public interface HorizontalAdapterInterface {
        void onItemClicked(int position, ServiceDetail item);
    }
}
