/*
 * Collects receiver, amount, sender city and mPin, checks that none is blank and hands them to the
 * presenter, which reports back through remitPaymentSuccess, showErrorMsg or accessTokenFailed.
 * The city field opens SelectCityActivity and is filled from its result. fields() fixes both the
 * validation order and the set of fields cleared after a success.
 */
package com.nornerix.microbanking.remittances.send_money;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.databinding.ActivitySendRemitMoneyBinding;
import com.nornerix.microbanking.model.CityDetail;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.remittances.selectCity.SelectCityActivity;
import com.nornerix.microbanking.remittances.send_money.model.SendMoneyRequestParam;
import com.nornerix.microbanking.remittances.send_money.model.paymentModel.SendRemitPayDetails;
import com.nornerix.microbanking.remittances.send_money.mvp.SendRemitContract;
import com.nornerix.microbanking.remittances.send_money.mvp.SendRemitPresenter;
import com.nornerix.microbanking.utilities.CustomProgressDialogFragment;
import com.nornerix.microbanking.utilities.Utility;

/**
 * Sends a remittance: receiver, amount, the sender's city (picked with SelectCityActivity) and the
 * mPin go to SendRemitPresenter; the answer shows in a dialog.
 */
public class SendRemitMoneyActivity extends BaseActivity implements SendRemitContract.View {
    /**
     * Request code that onActivityResult matches to know the result is a picked city.
     */
    private static final int REQUEST_CITY = 1;

    ActivitySendRemitMoneyBinding binding;
    private SendRemitContract.Presenter presenter;
    private CustomProgressDialogFragment progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySendRemitMoneyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The presenter field is assigned only in setPresenter, so it must be set by the time
        // presenter.initViews() runs two lines below.
        new SendRemitPresenter(this, this, ((MoboScanApplication) getApplication()).getDaoSession());
        initToolbar();
        presenter.initViews();
    }

    @Override
    public void initToolbar() {
        setSupportActionBar(binding.layoutToolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Send Money");
        binding.layoutToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initViews() {
        binding.etSenderCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the city picker with REQUEST_CITY; the chosen city comes back in
                // onActivityResult.
                startActivityForResult(new Intent(SendRemitMoneyActivity.this, SelectCityActivity.class), REQUEST_CITY);
            }
        });
        binding.btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks fields in fields() order and stops at the first blank one: with the name
                // filled and the mobile blank, only the mobile field gets an error and nothing is
                // sent.
                for (EditText field : fields()) {
                    if (field.getText().toString().trim().isEmpty()) {
                        // The message is built from the field's hint, so a hint of Amount gives
                        // "Amount is required".
                        field.setError(field.getHint() + " is required");
                        return;
                    }
                }
                // Values are sent as typed, without the trim used for the blank check, and the
                // amount is still a string here.
                presenter.remitPayment(new SendMoneyRequestParam(binding.etReceiverName.getText().toString(),
                        binding.etReceiverMobile.getText().toString(), binding.etAmount.getText().toString(),
                        binding.etSenderCity.getText().toString()), binding.etMpin.getText().toString());
            }
        });
    }

    private EditText[] fields() {
        return new EditText[]{binding.etReceiverName, binding.etReceiverMobile, binding.etAmount, binding.etSenderCity, binding.etMpin};
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CITY && resultCode == RESULT_OK) {
            // The picker's answer is JSON under the cities extra, parsed back into a CityDetail;
            // only its name is shown.
            CityDetail city = new Gson().fromJson(data.getStringExtra("cities"), CityDetail.class);
            binding.etSenderCity.setText(city.getName());
            // Clears any required error that the send button set on the city field.
            binding.etSenderCity.setError(null);
        }
    }

    @Override
    public void remitPaymentSuccess(SendRemitPayDetails details) {
        // Fields are cleared before the dialog, so a second tap fails the blank check instead of
        // sending the same values again.
        clearFields();
        Utility.showInfoDialog(this, "Success", "Transaction ID: " + details.getTransactionIdentifier()
                + "\nPIN: " + details.getPinNo() + "\nPayout Amount: " + details.getPayoutAmount()
                + "\nPayout Location: " + details.getPayoutLocation());
    }

    @Override
    public void clearFields() {
        for (EditText field : fields()) {
            field.setText("");
        }
    }

    @Override
    public void setPresenter(SendRemitContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showProgress(String title, String msg) {
        // Each call keeps only the newest dialog, and that is the one hideProgress dismisses.
        progressDialog = Utility.showCustomDialog(this);
    }

    @Override
    public void hideProgress() {
        // Null when showProgress has not yet run.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showErrorMsg(String title, String errMsg) {
        Utility.showInfoDialog(this, title, errMsg);
    }

    @Override
    public void showSuccessSms(String response) {
    }

    @Override
    public void accessTokenFailed(boolean showLockScreen) {
        // Marks the token expired in preferences first, so the flag is stored even if the user
        // leaves before closing the dialog.
        new TmkSharedPreferences(this).setTokenExpired(true);
        MaterialDialog materialDialog = Utility.showInfoDialog(this, "Session Expired", "Your session has expired. Please login again to continue.");
        materialDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The lock screen opens only once the session dialog is dismissed.
                SendRemitMoneyActivity.this.showLockScreen(SendRemitMoneyActivity.class.getSimpleName());
            }
        });
    }
}
