/*
 * Lists the services the user has marked as favourite and opens a top-up screen for the one
 * tapped. onCreate takes the service-detail DAO from the application's DAO session. onViewCreated,
 * which the fragment lifecycle runs after it, loads every stored service and keeps the favourites.
 * It then shows either an empty-state label or a three-column grid of those services. A tapped
 * item is wrapped with Parceler and passed to TopUpActivity.
 */
package com.nornerix.microbanking.download.favourites;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.main.home.HorizontalAdapter;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.ServiceDetail;
import com.nornerix.microbanking.model.ServiceDetailDao;
import com.nornerix.microbanking.topupAll.TopUpActivity;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class FavouritesFragment extends Fragment implements HorizontalAdapter.HorizontalAdapterInterface {

    CardView cardViewFavourites;
    RecyclerView recyclerFavourites;
    TextView tvEmptyFavourites;

    private ServiceDetailDao serviceDetailDao;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the application object to be a MoboScanApplication. The DAO is fetched
        // once here and reused each time onViewCreated rebuilds the list.
        DaoSession daoSession = ((MoboScanApplication) getContext().getApplicationContext()).getDaoSession();
        this.serviceDetailDao = daoSession.getServiceDetailDao();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_favourites, container, false);
        // These references are kept in fields so that onViewCreated can switch their visibility
        // and fill the grid.
        cardViewFavourites = view.findViewById(R.id.cardViewFavourites);
        recyclerFavourites = view.findViewById(R.id.recyclerFavourites);
        tvEmptyFavourites = view.findViewById(R.id.tvEmptyFavourites);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final ArrayList<ServiceDetail> favourites = new ArrayList<>();
        // All rows are loaded and filtered in memory rather than by query. For example, five
        // stored services with two marked favourite leave a list of two.
        List<ServiceDetail> serviceDetails = this.serviceDetailDao.loadAll();

        for (ServiceDetail serviceDetail : serviceDetails) {
            if (serviceDetail.isFavourite()) {
                favourites.add(serviceDetail);
            }
        }

        // Exactly one of the empty label and the card is visible. With no favourites, no adapter
        // is attached to the RecyclerView.
        if (favourites.isEmpty()) {
            tvEmptyFavourites.setVisibility(View.VISIBLE);
            cardViewFavourites.setVisibility(View.GONE);
        } else {
            tvEmptyFavourites.setVisibility(View.GONE);
            cardViewFavourites.setVisibility(View.VISIBLE);
            HorizontalAdapter horizontalAdapter = new HorizontalAdapter(getContext());
            horizontalAdapter.addAll(favourites);
            // The fragment itself receives taps through onItemClicked.
            horizontalAdapter.setItemClickListener(this);
            // A span count of 3 lays the items out in rows of three, so seven favourites fill rows
            // of 3, 3 and 1.
            recyclerFavourites.setLayoutManager(new GridLayoutManager(getContext(), 3));
            recyclerFavourites.setAdapter(horizontalAdapter);
        }
    }

    @Override
    public void onItemClicked(int position, ServiceDetail item) {
        Intent topUpIntent = new Intent(getActivity(), TopUpActivity.class);

        Bundle bundleOfData = new Bundle();
        // The tapped ServiceDetail is wrapped under the key "service" so the top-up screen gets
        // the whole object.
        bundleOfData.putParcelable("service", Parcels.wrap(item));
        topUpIntent.putExtras(bundleOfData);
        // It is launched for a result with request code 1122.
        startActivityForResult(topUpIntent, 1122);
    }

}
