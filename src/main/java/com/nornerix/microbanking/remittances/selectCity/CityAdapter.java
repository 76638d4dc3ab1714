/*
 * Filtering runs performFiltering over the full copy and matches names case-insensitively by
 * substring. publishResults then rewrites the shown list in place and redraws every row. A tap on
 * a row passes that row's CityDetail to the listener. setOnCitySelectedListener must be called
 * before any row is tapped, because the click handler calls the listener without checking it.
 */
package com.nornerix.microbanking.remittances.selectCity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.databinding.DistrictListBinding;
import com.nornerix.microbanking.model.CityDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Searchable city list. cityDetails is what is shown and changes with each filter;
 * allCityDetails is the full copy the filter always searches.
 */
public class CityAdapter extends RecyclerView.Adapter<CityAdapter.MyViewHolder> implements Filterable {

    private final Context context;
    CityDetail cityDetail;

    ArrayList<CityDetail> cityDetails ;

    List<CityDetail> allCityDetails;

    onItemSelectedListener onItemSelectedListener;

    /**
     * The shown list is the caller's own object, and publishResults clears and refills it, so the
     * caller's list changes with every filter. allCityDetails is a separate copy, which lets each
     * new query search every city.
     */
    public CityAdapter(Context context, ArrayList<CityDetail> cityDetails) {
        this.context = context;
        this.cityDetails = cityDetails;
        allCityDetails = new ArrayList<>(cityDetails);
    }

    @Override
    public Filter getFilter() {
        return userFilter;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(DistrictListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.binding.selectDistrictName.setText(cityDetails.get(position).getName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads cityDetails at the position captured when the row was bound. Filtering
                // calls notifyDataSetChanged, which rebinds rows against the new list.
                CityAdapter.this.onItemSelectedListener.onCitySelected(cityDetails.get(position));
            }
        });

    }

    @Override
    public int getItemCount() {
        return cityDetails.size();
    }


    public Filter userFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<CityDetail> filteredList = new ArrayList<>();
            // A null or empty query restores the full list.
            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(allCityDetails);
            } else {
                // Lowercasing both sides makes the match case-insensitive. For example, " Ton "
                // becomes "ton" and matches "Boston". A query made only of spaces passes the empty
                // check, trims to "", and matches every city.
                String filterPattern = constraint.toString().toLowerCase().trim();

                for (CityDetail item : allCityDetails) {
                    if (item.getName().toLowerCase().contains(filterPattern)) {
                        filteredList.add(item);
                    }
                }
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = filteredList;
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Filter calls publishResults on the UI thread. Clearing and refilling the list keeps
            // the same list object that the constructor received.
            cityDetails.clear();
            cityDetails.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };


    /**
     * Both lists are cleared first, so a null argument leaves the adapter empty. A non-null
     * argument makes the caller's list the shown list and takes a fresh copy of it for filtering.
     * The clear runs on the previous shown list, which is the list passed in earlier.
     */
    public void upDateAdapter(ArrayList<CityDetail> cities) {
        cityDetails.clear();
        allCityDetails.clear();
        if (cities != null) {
            cityDetails = cities;
            allCityDetails = new ArrayList<>(cities);
        }

        notifyDataSetChanged();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        DistrictListBinding binding;

        public MyViewHolder(DistrictListBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }

    /**
     * Replaces any earlier listener, because only one is kept.
     */
    public void setOnCitySelectedListener(onItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public interface onItemSelectedListener{
        void onCitySelected(CityDetail cityDetail);
    }
}
