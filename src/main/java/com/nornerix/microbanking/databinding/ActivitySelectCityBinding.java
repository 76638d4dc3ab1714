/*
 * Wraps the activity_select_city layout: a toolbar include, a search field and a city list. Both
 * inflate overloads end in bind, which looks each view up once so callers reuse these fields
 * instead of repeating findViewById.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.R;

/** layout/activity_select_city.xml (the toolbar include has its own id: "toolbar" would find the included root itself). */
public class ActivitySelectCityBinding extends SimpleDataBinding {
    public final ToolbarBinding toolbar;
    public final SearchView search;
    public final RecyclerView recyclerSelectCity;

    private ActivitySelectCityBinding(View root) {
        super(root);
        toolbar = ToolbarBinding.bind(root.findViewById(R.id.toolbarSelectCity));
        search = root.findViewById(R.id.search);
        recyclerSelectCity = root.findViewById(R.id.recyclerSelectCity);
    }

    public static ActivitySelectCityBinding bind(View root) {
        return new ActivitySelectCityBinding(root);
    }

    public static ActivitySelectCityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySelectCityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true, parent must be non-null because addView is called on it. The
        // one-argument overload passes null and false, so the root gets no layout params from a
        // parent.
        View root = inflater.inflate(R.layout.activity_select_city, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
