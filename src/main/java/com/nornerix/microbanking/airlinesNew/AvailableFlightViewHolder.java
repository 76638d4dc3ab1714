/*
 * Holds the views of one available-flight row. They are looked up once when the holder is created,
 * so binding code can set them without repeating findViewById. The fields are package-private, so
 * code in the same package reads them directly.
 */
package com.nornerix.microbanking.airlinesNew;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.R;

public class AvailableFlightViewHolder extends RecyclerView.ViewHolder {


    ImageView imageViewAirlines;
    LinearLayout layoutFlightDetail;
    TextView textViewAirlinesName, textViewFlightTime, textViewFlightCost,
            textViewPriceBreakDown, textViewRefundable, textViewFareBreakDown;
    ImageButton imageButtonNext;


    public AvailableFlightViewHolder(View itemView) {
        super(itemView);

        // Each id must exist in the inflated row layout; when an id is absent, findViewById
        // returns null and the field stays null.
        imageViewAirlines = itemView.findViewById(R.id.imageViewAirlines);
        layoutFlightDetail = itemView.findViewById(R.id.layoutFlightDetail);
        textViewAirlinesName = itemView.findViewById(R.id.textViewAirlinesName);
        textViewFlightTime = itemView.findViewById(R.id.textViewFlightTime);
        textViewFlightCost = itemView.findViewById(R.id.textViewFlightCost);
        textViewPriceBreakDown = itemView.findViewById(R.id.textViewPriceBreakDown);
        textViewRefundable = itemView.findViewById(R.id.textViewRefundable);
        textViewFareBreakDown = itemView.findViewById(R.id.textViewFareBreakDown);
        imageButtonNext = itemView.findViewById(R.id.imageButtonNext);


    }
}
