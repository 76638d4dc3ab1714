/*
 * Loads cities through SenderDetailsPresenter, shows them in a searchable list, and returns the
 * tapped city to the calling screen as JSON. The presenter field is assigned only in setPresenter,
 * so presenter.getCities() depends on setPresenter having run by then. The result arrives in
 * onCitiesFetched, which builds the adapter and connects search and selection. The session,
 * progress and error callbacks show dialogs, and most other contract callbacks do nothing on this
 * screen.
 */
package com.nornerix.microbanking.remittances.selectCity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.databinding.ActivitySelectCityBinding;
import com.nornerix.microbanking.model.CityDetail;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.profile.model.Details;
import com.nornerix.microbanking.remittances.send_money.fragments.senderdetails.mvp.SenderDetailsContract;
import com.nornerix.microbanking.remittances.send_money.fragments.senderdetails.mvp.SenderDetailsPresenter;
import com.nornerix.microbanking.utilities.CustomProgressDialogFragment;
import com.nornerix.microbanking.utilities.Utility;

import java.util.ArrayList;

public class SelectCityActivity extends BaseActivity implements SenderDetailsContract.View{


    ActivitySelectCityBinding binding;

    private CityAdapter cityAdapter;
    ArrayList<CityDetail> cityDetails;

    private DaoSession daoSession;

    private TmkSharedPreferences preferences;
    SenderDetailsContract.Presenter presenter;

    private CustomProgressDialogFragment progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySelectCityBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        daoSession = ((MoboScanApplication) getApplication()).getDaoSession();
        preferences = new TmkSharedPreferences(getApplicationContext());

        // The constructed presenter is not stored by this line. The presenter field changes only
        // through setPresenter.
        new SenderDetailsPresenter(daoSession,preferences,this,getApplicationContext());

        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Select City");

        binding.toolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The result arrives later through onCitiesFetched.
        presenter.getCities();

    }

    @Override
    public void accessTokenFailed(boolean expired) {
        // Only an expired token is handled, and a false argument does nothing. The expiry is saved
        // to preferences first, and the lock screen opens only after the info dialog is dismissed,
        // receiving this class's simple name.
        if (expired) {
            preferences.setTokenExpired(true);
            MaterialDialog infoDialog = Utility.showInfoDialog(this, "Session Expired", "Your session has expired. Please login again to continue.");
            infoDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    showLockScreen(getClass().getSimpleName());
                }
            });
        }
    }

    @Override
    public boolean isValid() {
        // This screen has no form, so it always reports itself as invalid.
        return false;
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
    public void onAccountDetailsFetchSuccess(Details details) {

    }

    @Override
    public void onCitiesFetched(ArrayList<CityDetail> cityDetailLis) {
        cityDetails = cityDetailLis;

        // With a null list no adapter is created. The search listener's null checks then skip
        // filtering, and no selection listener is attached.
        if(cityDetails !=null){
            cityAdapter = new CityAdapter(getApplicationContext(), cityDetailLis);
            binding.recyclerSelectCity.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
            binding.recyclerSelectCity.setNestedScrollingEnabled(false);
            binding.recyclerSelectCity.setAdapter(cityAdapter);
        }



        // Both submitting and each change to the text rerun the adapter's filter. Returning false
        // leaves SearchView's default handling in place.
        binding.search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (cityAdapter != null) {
                    cityAdapter.getFilter().filter(query);
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (cityAdapter != null) {
                    cityAdapter.getFilter().filter(newText);
                }
                return false;
            }
        });


        if (cityAdapter != null) {
            // Each call to onCitiesFetched creates a new adapter, so the listener is attached to
            // the adapter now shown.
            cityAdapter.setOnCitySelectedListener(new CityAdapter.onItemSelectedListener() {
                @Override
                public void onCitySelected(CityDetail cityDetail) {
                    // The chosen city is converted to JSON with Gson and returned with RESULT_OK
                    // under the extra key "cities". The caller has to parse it back into a
                    // CityDetail.
                    setResult(RESULT_OK,new Intent().putExtra("cities",new Gson().toJson(cityDetail)));
                    finish();
                }
            });
        }

    }

    @Override
    public void showSuccessSms(String message) {

    }

    @Override
    public void setPresenter(SenderDetailsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showProgress(String title, String message) {
        // A dialog is created only when none is held, so repeated calls do not stack dialogs.
        if (progressDialog == null) {
            progressDialog = Utility.showCustomDialog(this);
        }
    }

    @Override
    public void hideProgress() {
        // Any exception thrown while dismissing is printed instead of ending the activity.
        try {
            if(progressDialog!=null){
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showErrorMsg(String title, String message) {
        // Shows the presenter's title and message in an info dialog.
        Utility.showInfoDialog(this, title, message);
    }
}
