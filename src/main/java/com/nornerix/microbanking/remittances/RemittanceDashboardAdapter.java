/*
 * Binds RemittanceModel tiles to rows, showing each item's title, description, bonus text and
 * icon, and passes a tapped item to a single OnAdapterListener. The list is replaced as a whole
 * through updateValues, which copies the entries into the adapter's own list and redraws every
 * row. On API 21 and later the icon is also tinted with colorPrimary during binding.
 */
package com.nornerix.microbanking.remittances;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.databinding.ItemRowRemittanceBinding;
import com.nornerix.microbanking.remittances.model.RemittanceModel;
import com.nornerix.microbanking.utilities.Constant;
import com.nornerix.microbanking.utilities.Utility;

import java.util.ArrayList;

public class RemittanceDashboardAdapter extends RecyclerView.Adapter<RemittanceDashboardAdapter.MyViewHolder> {
    /**
     * Owned by the adapter; updateValues copies into it, so later changes to the caller's list are
     * not shown until the next update.
     */
    ArrayList<RemittanceModel> remittanceModelArrayList = new ArrayList<>();
    /**
     * Must be set before any row is tapped, since the click handler calls it without a null check.
     */
    OnAdapterListener listener;
    private final Context context;

    public RemittanceDashboardAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(ItemRowRemittanceBinding.inflate(LayoutInflater.from(parent.getContext()),parent, false));

    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {
        myViewHolder.binding.tvTitle.setText(remittanceModelArrayList.get(position).getTitle());
        myViewHolder.binding.tvDesc.setText(remittanceModelArrayList.get(position).getDesc());
        myViewHolder.binding.tvOffer.setText(remittanceModelArrayList.get(position).getBonus_string());
        // getIcon is used directly as a drawable resource id.
        myViewHolder.binding.ivImage.setImageResource(remittanceModelArrayList.get(position).getIcon());
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(remittanceModelArrayList.get(position));
            }
        });
        // A failure while tinting is printed and swallowed, leaving the row shown with its
        // untinted icon.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (Constant.BANK.replace(" ", "").equalsIgnoreCase("kamanambanknextgen")) {
                    Utility.changeDrawableColor(context, myViewHolder.binding.ivImage,  R.color.colorPrimary);
                } else {
                    Utility.changeDrawableColor(context, myViewHolder.binding.ivImage, R.color.colorPrimary);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    @Override
    public int getItemCount() {
        return remittanceModelArrayList.size();
    }

    /**
     * Clearing before adding replaces rather than appends: calling this twice with four items
     * still gives a getItemCount of 4.
     */
    public void updateValues(ArrayList<RemittanceModel> remittanceModelArrayList) {
        this.remittanceModelArrayList.clear();
        this.remittanceModelArrayList.addAll(remittanceModelArrayList);
        notifyDataSetChanged();
    }

    public void setOnAdapterListener(OnAdapterListener onAdapterListener) {
        listener = onAdapterListener;

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ItemRowRemittanceBinding binding;

        public MyViewHolder(ItemRowRemittanceBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }

    public interface OnAdapterListener {
        void onClick(RemittanceModel remittanceModel);
    }
}
