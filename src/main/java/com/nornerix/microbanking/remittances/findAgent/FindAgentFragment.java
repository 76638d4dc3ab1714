/*
 * Lets the user choose a district and then lists the agent locations returned for it. It
 * implements the GeneralRemitContract view, but apart from setPresenter, setUpAddress and isValid,
 * which returns false, every view callback is empty. Tapping the district name opens
 * SelectDistrictActivity for request 101. The returned district JSON is parsed, shown and passed
 * by name to presenter.getAddress, and the presenter's answer arrives in setUpAddress, which fills
 * the vertical agent list.
 */
package com.nornerix.microbanking.remittances.findAgent;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.databinding.FragmentFindAgentBinding;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.remittances.findAgent.adapter.AgentListAdapter;
import com.nornerix.microbanking.remittances.send_money.SelectDistrictActivity;
import com.nornerix.microbanking.remittances.send_money.fragments.general.mvp.GeneralRemitContract;
import com.nornerix.microbanking.remittances.send_money.fragments.general.mvp.GeneralRemitPresenter;
import com.nornerix.microbanking.remittances.send_money.model.DistrictListDetails;
import com.nornerix.microbanking.remittances.send_money.model.RemitBankLisDetail;
import com.nornerix.microbanking.remittances.send_money.model.RemittanceChargeDetail;

import java.util.ArrayList;
import java.util.HashMap;

public class FindAgentFragment extends Fragment implements GeneralRemitContract.View {
    private DaoSession daoSession;
    private TmkSharedPreferences preferences;
    FragmentFindAgentBinding binding;
    private DistrictListDetails district;
    private ArrayList<RemitBankLisDetail> remitLocationLisDetail;

    private GeneralRemitContract.Presenter presenter;

    public FindAgentFragment() {
        // Required empty public constructor
    }

    /**
     * Neither parameter is read; the fragment receives an empty argument bundle.
     */
    public static FindAgentFragment newInstance(String param1, String param2) {
        FindAgentFragment fragment = new FindAgentFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application object must be a MoboScanApplication, which supplies the shared
        // DaoSession.
        daoSession=((MoboScanApplication)getContext().getApplicationContext()).getDaoSession();
        preferences=new TmkSharedPreferences(getContext());
        // No reference is kept from this call, so presenter stays null until setPresenter is
        // called on this fragment.
        new GeneralRemitPresenter(this,daoSession,preferences, getContext());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_find_agent, container, false);
        binding.tvDistrictName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request code 101 must match the check in onActivityResult.
                startActivityForResult(new Intent(getActivity(), SelectDistrictActivity.class),101 );
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not consulted; the pick is applied only when data is present and carries a
        // district extra.
        if (requestCode == 101) {

            if (data != null) {

                if (data.getStringExtra("district") != null) {
                    // The extra holds a DistrictListDetails serialized as JSON, and Gson turns it
                    // back into an object.
                    district = new Gson().fromJson(data.getStringExtra("district"), DistrictListDetails.class);
                    binding.tvDistrictName.setText(district.getDistrictName());
                    // The district name is the only key sent; presenter must be set by now or this
                    // call throws.
                    presenter.getAddress(district.getDistrictName());
                }
            }


        }
    }

    @Override
    public boolean isValid() {
        return false;
    }

    /**
     * Location results are not shown through this method; the agent list is filled only by
     * setUpAddress.
     */
    @Override
    public void setLocationList(ArrayList<RemitBankLisDetail> remitLocationLisDetails) {

    }


    @Override
    public void setPresenter(GeneralRemitContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showProgress(String title, String msg) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showErrorMsg(String title, String message) {

    }

    @Override
    public void showSuccessSms(String message) {

    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void accessTokenFailed(boolean isSessionOut) {

    }

    @Override
    public void clearFields() {

    }

    @Override
    public void setUpRemitBankList(ArrayList<RemitBankLisDetail> remitBankList) {


    }

    @Override
    public void setUpDistrict(ArrayList<DistrictListDetails> district) {

    }

    @Override
    public void setUpCharge(RemittanceChargeDetail remittanceChargeDetail) {

    }

    @Override
    public void setUpAccounts(ArrayList<AccountDetail> accountDetails) {

    }

    @Override
    public void setUpRemitPayType(HashMap<String, String> payTypes) {

    }

    @Override
    public void setUpAddress(ArrayList<RemitBankLisDetail> remitBankLisDetails) {
        // The field is overwritten even with null, but in that case the list on screen keeps the
        // previous adapter and its rows.
        remitLocationLisDetail=remitBankLisDetails;

        if(remitBankLisDetails!=null){

            // Each result builds a fresh adapter and layout manager, so the list shows only the
            // latest district's locations.
            AgentListAdapter agentListAdapter=new AgentListAdapter(remitBankLisDetails,getContext());
            binding.agentRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL,false));
            binding.agentRecycler.setAdapter(agentListAdapter);
        }
    }
}
