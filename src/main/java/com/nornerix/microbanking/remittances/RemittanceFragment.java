/*
 * Builds the remittance dashboard as a two-column grid of four fixed tiles and opens a screen
 * according to the tapped tile's id. onCreateView creates the adapter, fills the local list and
 * hands it over with updateValues. onViewCreated then attaches the click listener; it runs after
 * the view exists, so the listener is in place before a tile can be tapped. Tile ids, not grid
 * positions, choose the destination activity.
 */
package com.nornerix.microbanking.remittances;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.databinding.FragmentRemittanceBinding;
import com.nornerix.microbanking.remittances.findAgent.FindAgentActivity;
import com.nornerix.microbanking.remittances.model.RemittanceModel;
import com.nornerix.microbanking.remittances.send_money.SendRemitMoneyActivity;
import com.nornerix.microbanking.remittances.trackMoney.TrackMoneyActivity;

import java.util.ArrayList;

public class RemittanceFragment extends Fragment {
    FragmentRemittanceBinding binding;
    ArrayList<RemittanceModel> remittanceModelArrayList = new ArrayList<>();
    RemittanceDashboardAdapter remittanceDashboardAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_remittance, container, false);
        remittanceDashboardAdapter = new RemittanceDashboardAdapter(getContext());
        // With a span count of 2 the four tiles form two rows: Send Money and Track Money, then
        // Find Agents and Receive Money.
        binding.rvRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        binding.rvRecycler.setAdapter(remittanceDashboardAdapter);
        loadArrayList();
        remittanceDashboardAdapter.updateValues(remittanceModelArrayList);

        return binding.getRoot();
    }

    /**
     * Insertion order is display order, while the first argument is the id the click switch reads;
     * Receive Money has id 1 but sits at position 3.
     */
    private void loadArrayList() {

        remittanceModelArrayList.add(new RemittanceModel(2, "", "Send Money", "Send Money\ndirectly on your bank", R.drawable.ic_send_money));
        remittanceModelArrayList.add(new RemittanceModel(3, "", "Track Money", "Track status of your money transfer", R.drawable.ic_track_money));
        remittanceModelArrayList.add(new RemittanceModel(4, "", "Find Agents", "Cash out your balance from our nearby agents .", R.drawable.ic_find_agents));
        remittanceModelArrayList.add(new RemittanceModel(1, "", "Receive Money", "Receive Remittance\ndirectly on your bank", R.drawable.ic_receive_money));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        remittanceDashboardAdapter.setOnAdapterListener(new RemittanceDashboardAdapter.OnAdapterListener() {
            @Override
            public void onClick(RemittanceModel remittanceModel) {
                switch (remittanceModel.getId()) {
                    // Receive Money, id 1, is caught here and opens nothing.
                    case 1: {
                        break;
                    }
                    case 2: {
                        // Each case starts a new activity on top of the hosting one, leaving the
                        // dashboard on the back stack.
                        startActivity(new Intent(getActivity(), SendRemitMoneyActivity.class));
                        break;
                    }
                    case 3: {
                        startActivity(new Intent(getActivity(), TrackMoneyActivity.class));
                        break;
                    }
                    case 4: {
                        startActivity(new Intent(getActivity(), FindAgentActivity.class));
                        break;
                    }
                    // Any id outside 1 to 4 falls back to the send money screen.
                    default: {
                        startActivity(new Intent(getActivity(), SendRemitMoneyActivity.class));
                    }
                }
            }
        });

    }
}
