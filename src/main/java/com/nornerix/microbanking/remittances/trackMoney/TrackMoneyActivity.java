/*
 * Looks up a remittance by transaction identifier: the track button checks the field, shows a
 * progress dialog and hands the request to TrackMoneyInteractor, which answers through this
 * activity's three callback methods. Each callback first dismisses the progress dialog kept in a
 * field, so they rely on a click having created it. Success writes status, message and PIN into
 * the result text, failure shows an info dialog, and an expired token marks the session expired
 * and shows a dialog whose dismissal opens the lock screen.
 */
package com.nornerix.microbanking.remittances.trackMoney;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.databinding.ActivityTrackMoneyBinding;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.remittances.trackMoney.pojo.RemittanceStatusPayDetails;
import com.nornerix.microbanking.remittances.trackMoney.pojo.TrackMoneyDetails;
import com.nornerix.microbanking.utilities.CustomProgressDialogFragment;
import com.nornerix.microbanking.utilities.Utility;

/** Shows the status, message and PIN of a remittance found by its transaction identifier. */
public class TrackMoneyActivity extends BaseActivity implements TrackMoneyInteractor.TrackMoneyCallback {
    ActivityTrackMoneyBinding binding;
    private TrackMoneyInteractor interactor;
    private CustomProgressDialogFragment progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTrackMoneyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The interactor reads the stored login token from the application's DaoSession on every
        // request.
        interactor = new TrackMoneyInteractor(((MoboScanApplication) getApplication()).getDaoSession());
        setSupportActionBar(binding.layoutToolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Track Money");
        binding.layoutToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.btnTrack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so " TX9 " is sent as "TX9" and a field of only spaces counts as empty.
                String transactionIdentifier = binding.etTransactionId.getText().toString().trim();
                if (transactionIdentifier.isEmpty()) {
                    binding.etTransactionId.setError(binding.etTransactionId.getHint() + " is required");
                    return;
                }
                // Shown before the call and dismissed in whichever callback comes back.
                progressDialog = Utility.showCustomDialog(TrackMoneyActivity.this);
                interactor.getRemitStatus(TrackMoneyActivity.this, new TrackMoneyDetails(transactionIdentifier));
            }
        });
    }

    @Override
    public void onTrackMoneySuccess(RemittanceStatusPayDetails details) {
        progressDialog.dismiss();
        // For example status "PAID", message "Ready" and PIN "1234" show as three lines: "Status:
        // PAID", "Ready", "PIN: 1234".
        binding.tvTrackResult.setText("Status: " + details.getStatus() + "\n" + details.getMessage() + "\nPIN: " + details.getPinNo());
    }

    @Override
    public void onTrackMoneyFailed(String errMsg) {
        progressDialog.dismiss();
        Utility.showInfoDialog(this, "Sorry!!", errMsg);
    }

    @Override
    public void onAccessTokenExpired(boolean isSessionExpired) {
        progressDialog.dismiss();
        // Stored before the dialog appears, so the expired flag is set even if the dialog is never
        // dismissed.
        new TmkSharedPreferences(this).setTokenExpired(true);
        MaterialDialog materialDialog = Utility.showInfoDialog(this, "Session Expired", "Your session has expired. Please login again to continue.");
        materialDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The lock screen opens only once the dialog goes away, receiving this class's
                // simple name.
                TrackMoneyActivity.this.showLockScreen(TrackMoneyActivity.class.getSimpleName());
            }
        });
    }
}
