/*
 * Shows the confirmation message of a vehicle payment and lets the user download its invoice PDF.
 * onCreate reads the payment response and a session id from the Intent and creates a
 * BillBookPresenter with the DAO session and preferences. A download click first requests the
 * listed permissions. Once they are granted, the presenter is asked for the invoice by session id.
 * The presenter answers through DownloadSuccess, which joins the base URL and the returned path
 * and opens a FileDownloadFragment with the payment's transaction id. Progress appears as a
 * dialog, and errors appear as a Snackbar.
 */
package com.nornerix.microbanking.government.BlueBook;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.databinding.ActivityDownloadPaymentDetailBinding;
import com.nornerix.microbanking.government.BlueBook.MVP.BillBookInterface;
import com.nornerix.microbanking.government.BlueBook.MVP.BillBookPresenter;
import com.nornerix.microbanking.government.BlueBook.Model.DownloadInvoiceResponse;
import com.nornerix.microbanking.government.BlueBook.Model.VehicleDetailResponse;
import com.nornerix.microbanking.government.BlueBook.Model.VehiclePaymentResponse;
import com.nornerix.microbanking.government.BlueBook.Model.VehicleRegResponse;
import com.nornerix.microbanking.main.MainActivity;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.utilities.FileDownloadFragment;
import com.nornerix.microbanking.utilities.RequestPermissionHandler;
import com.nornerix.microbanking.utilities.Utility;

import java.util.ArrayList;

public class DownloadPaymentDetailActivity extends BaseActivity implements BillBookInterface.View {

    ActivityDownloadPaymentDetailBinding binding;
    /**
     * This is read from the Intent in onCreate and used again in DownloadSuccess for the
     * transaction id, so it must still be set when the download completes.
     */
    VehiclePaymentResponse vehiclePaymentResponse;
    /**
     * This stays null until showProgress first runs, which is why hideProgress checks it.
     */
    MaterialDialog progressDialog;
    DaoSession daoSession;
    BillBookInterface.Presenter presenter;
    TmkSharedPreferences tmkSharedPreferences;
    /**
     * This is null when the Intent carries no "session_id" extra, and the download path checks for
     * that case.
     */
    String session_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDownloadPaymentDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        daoSession = ((MoboScanApplication) getApplication()).getDaoSession();
        tmkSharedPreferences=new TmkSharedPreferences(this);
        // The presenter is kept here directly, because setPresenter in this class stores nothing.
        presenter = new BillBookPresenter(this, daoSession, tmkSharedPreferences);

        if (getIntent() != null) {
            Intent intent = getIntent();
            this.session_id=intent.getStringExtra("session_id");
            // The message line dereferences this response, so the "paymentVehicle" extra must be
            // present or onCreate throws.
            vehiclePaymentResponse = (VehiclePaymentResponse) intent.getSerializableExtra("paymentVehicle");
            binding.message.setText(vehiclePaymentResponse.getDetails().getMessage());
        }
    }


    /**
     * The URL and transaction id travel to the dialog fragment as the "link" and "tranId"
     * arguments, and the dialog is shown with an empty tag.
     */
    public void downloadPdf(String fileUrl,String tranId){
        FileDownloadFragment fileDownloadFragment=new FileDownloadFragment();
        Bundle bundle=new Bundle();
        bundle.putString("link",fileUrl);
        bundle.putString("tranId",tranId);
        fileDownloadFragment.setArguments(bundle);
        fileDownloadFragment.show(getSupportFragmentManager(),"");
    }

    @Override
    public void setPresenter(BillBookInterface.Presenter presenter) {

    }

    @Override
    public void showProgress(String title, String msg) {
        // Each call replaces the stored dialog, so hideProgress dismisses only the most recent
        // one.
        progressDialog = Utility.showProgressDialog(this, title, msg);
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showErrorMsg(String title, String errMsg) {
        // The title is not used; only errMsg is shown, for Snackbar.LENGTH_LONG.
        Snackbar snackbar = Snackbar.make(binding.getRoot(), errMsg, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    @Override
    public void getVehicleRegSuccess(VehicleRegResponse vehicleRegResponse) {

    }

    @Override
    public void getVehicleDetailSuccess(VehicleDetailResponse vehicleDetailResponse) {

    }

    @Override
    public void setUpAccounts(ArrayList<AccountDetail> accountDetails) {

    }

    @Override
    public void PaymentSuccess(VehiclePaymentResponse vehiclePaymentResponse) {

    }

    @Override
    public void DownloadSuccess(DownloadInvoiceResponse downloadInvoiceResponse) {
        // The URL is built by plain string concatenation, so no separator is inserted: base B and
        // path p give Bp.
        downloadPdf(NetworkUtil.BASE_URL + downloadInvoiceResponse.getDetails(), vehiclePaymentResponse.getDetails().getTransactionIdentifier());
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
    public void accessTokenFailed(boolean showLockScreen) {
        // The lock screen is shown with this activity's simple class name.
        showLockScreen(getClass().getSimpleName());
    }

    @Override
    public void clearFields() {

    }

    /**
     * The presenter is called only from onSuccess, after the camera and storage permissions are
     * granted under request code 123.
     */
    public void onDownloadClick(View v) {
        RequestPermissionHandler requestPermissionHandler = new RequestPermissionHandler();
        requestPermissionHandler.requestPermission(this, new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        }, 123, new RequestPermissionHandler.RequestPermissionListener() {
            @Override
            public void onSuccess() {

                // Without a session id there is nothing to send, so an error Snackbar is shown
                // instead of calling the presenter.
                if (session_id!= null) {
                    presenter.setVehicleDetailDownload(session_id);
                } else {
                    showErrorMsg("Error", "Sorry , Unable to download the pdf");
                }

            }

            @Override
            public void onFailed() {
                // The title is empty here because showErrorMsg ignores it.
                showErrorMsg("", "request permission failed");
            }
        });
    }


    /**
     * This starts MainActivity and finishes this screen, so pressing back does not return to the
     * payment confirmation.
     */
    public void onFinishClicked(View view){
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }

}
