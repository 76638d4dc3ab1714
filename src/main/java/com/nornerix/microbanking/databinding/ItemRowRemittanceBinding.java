/*
 * Wraps one tile of item_row_remittance, with a title, description, offer text and image. An
 * adapter can inflate one tile per view holder and fill the four views from its data.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornerix.microbanking.R;

/** layout/item_row_remittance.xml, one dashboard tile. */
public class ItemRowRemittanceBinding extends SimpleDataBinding {
    public final TextView tvTitle;
    public final TextView tvDesc;
    public final TextView tvOffer;
    public final ImageView ivImage;

    private ItemRowRemittanceBinding(View root) {
        super(root);
        tvTitle = root.findViewById(R.id.tvTitle);
        tvDesc = root.findViewById(R.id.tvDesc);
        tvOffer = root.findViewById(R.id.tvOffer);
        ivImage = root.findViewById(R.id.ivImage);
    }

    public static ItemRowRemittanceBinding bind(View root) {
        return new ItemRowRemittanceBinding(root);
    }

    public static ItemRowRemittanceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemRowRemittanceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The tile stays detached unless attachToParent is true, in which case parent must be
        // non-null. bind then works on the tile's own root.
        View root = inflater.inflate(R.layout.item_row_remittance, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
