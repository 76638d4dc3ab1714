/*
 * Lets the user pick a district: onCreate wires a GeneralRemitPresenter and asks it for districts,
 * setUpDistrict fills the list, and a tap returns the chosen DistrictListDetails as JSON to the
 * caller and closes the screen. Results arrive on the main thread through the executor NetworkUtil
 * sets on Retrofit.
 */
package com.nornerix.microbanking.remittances.send_money;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.remittances.send_money.fragments.general.mvp.GeneralRemitContract;
import com.nornerix.microbanking.remittances.send_money.fragments.general.mvp.GeneralRemitPresenter;
import com.nornerix.microbanking.remittances.send_money.model.DistrictListDetails;
import com.nornerix.microbanking.remittances.send_money.model.RemitBankLisDetail;
import com.nornerix.microbanking.remittances.send_money.model.RemittanceChargeDetail;
import com.nornerix.microbanking.utilities.Utility;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists the districts from the server and returns the tapped one as JSON under the "district"
 * extra.
 */
public class SelectDistrictActivity extends BaseActivity implements GeneralRemitContract.View {
    private GeneralRemitContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_district);
        // The presenter's constructor calls setPresenter(this), which fills the field used on the
        // next line; the returned object itself is not kept.
        new GeneralRemitPresenter(this, ((MoboScanApplication) getApplicationContext()).getDaoSession(), new TmkSharedPreferences(this), this);
        // Starts the district request; the list shows only after setUpDistrict runs, and failures
        // go to showErrorMsg or accessTokenFailed.
        presenter.getDistricts();
    }

    @Override
    public void setUpDistrict(ArrayList<DistrictListDetails> district) {
        ArrayList<String> names = new ArrayList<>();
        // Names are added in the same order as the list, so a tapped row's position indexes the
        // matching DistrictListDetails.
        for (DistrictListDetails details : district) {
            names.add(details.getDistrictName());
        }
        ListView listDistrict = findViewById(R.id.listDistrict);
        // Each call replaces the adapter and click listener, and the listener keeps a reference to
        // the list passed in this call.
        listDistrict.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listDistrict.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The whole district object is serialized, so the caller gets every field, not
                // just the shown name; finish() then returns it.
                setResult(RESULT_OK, new Intent().putExtra("district", new Gson().toJson(district.get(position))));
                finish();
            }
        });
    }

    @Override
    public void setPresenter(GeneralRemitContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showErrorMsg(String title, String errMsg) {
        // Server or network errors appear in an info dialog with the presenter's title.
        Utility.showInfoDialog(this, title, errMsg);
    }

    @Override
    public void accessTokenFailed(boolean showLockScreen) {
        // Opens the lock screen tagged with this class's simple name, SelectDistrictActivity.
        showLockScreen(getClass().getSimpleName());
    }

    @Override
    public void showProgress(String title, String msg) {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showSuccessSms(String response) {
    }

    @Override
    public void initToolbar() {
    }

    @Override
    public void initViews() {
    }

    @Override
    public void clearFields() {
    }

    @Override
    public boolean isValid() {
        return false;
    }

    @Override
    public void setLocationList(ArrayList<RemitBankLisDetail> remitLocationLisDetails) {
    }

    @Override
    public void setUpRemitBankList(ArrayList<RemitBankLisDetail> remitBankList) {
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
    }
}
