/*
 * Displays the receipt of a CIT payment and downloads its PDF. onCreate fills the views from a
 * payment response, a "data" map and an amount taken from the Intent. It also creates a
 * DownloadPdfPresenterImpl without keeping it. The presenter field is set only when setPresenter
 * is called back. A download click requests the listed permissions and then asks that presenter
 * for the PDF by transaction id. The result comes back through onShowSucessPdf, which opens a
 * FileDownloadFragment, or through onFailFetchPdf, which shows a Snackbar.
 */
package com.nornerix.microbanking.government.CIT;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.databinding.FragmentCitPaymentBinding;
import com.nornerix.microbanking.government.CIT.model.CITPaymentResponse;
import com.nornerix.microbanking.main.MainActivity;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.transactiondetails.model.DownloadPdfResponseModel;
import com.nornerix.microbanking.transactiondetails.mvp.DownloadListenerInterface;
import com.nornerix.microbanking.transactiondetails.mvp.DownloadPdfPresenterImpl;
import com.nornerix.microbanking.utilities.FileDownloadFragment;
import com.nornerix.microbanking.utilities.RequestPermissionHandler;
import com.nornerix.microbanking.utilities.Utility;

import java.util.HashMap;

public class CitPaymentDetailsActivity extends BaseActivity implements DownloadListenerInterface.View {

    FragmentCitPaymentBinding binding;
    /**
     * This is read in onCreate and needed again in onShowSucessPdf for the transaction id.
     */
    CITPaymentResponse citPaymentResponse;
    /**
     * Both values come from Intent extras. The remarks view is filled from the "remarks" entry of
     * the data map, not from this field.
     */
    String amount, remarks;
    DaoSession daoSession;
    /**
     * This is assigned only through setPresenter, so onDownloadClick relies on that callback
     * having happened.
     */
    DownloadListenerInterface.Presenter presenter;
    TmkSharedPreferences tmkSharedPreferences;
    /**
     * This stays null until showProgress runs, and hideProgress checks for that.
     */
    MaterialDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentCitPaymentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        daoSession = ((MoboScanApplication) getApplication()).getDaoSession();
        tmkSharedPreferences = new TmkSharedPreferences(this);
        // the presenter hands itself back through setPresenter
        new DownloadPdfPresenterImpl(daoSession, tmkSharedPreferences, this);

        if (getIntent() != null) {
            Intent intent = getIntent();
            citPaymentResponse = (CITPaymentResponse) intent.getSerializableExtra("citPayment");
            // This is an unchecked cast of a raw HashMap. The keys read from it are "fromDate",
            // "toDate", "schemeNumber" and "remarks".
            HashMap<String, String> datas = (HashMap) intent.getSerializableExtra("data");
            amount = intent.getStringExtra("amount");
            remarks = intent.getStringExtra("remarks");

            // Only the transaction id, dates and scheme number depend on the payment response.
            if (citPaymentResponse != null) {
                binding.tvCitTransactionId.setText(citPaymentResponse.getTransactionIdentifier());
                binding.tvCitPaidFromDate.setText(datas.get("fromDate"));
                binding.tvCitPaidToDate.setText(datas.get("toDate"));
                binding.tvCitSchemeNo.setText(datas.get("schemeNumber"));
            }

            // The amount and remarks are set even without a payment response, so the "data" extra
            // must be present because datas is dereferenced here.
            binding.tvCitAmount.setText(amount);
            binding.tvCitremarks.setText(datas.get("remarks"));
        }

    }


    /**
     * The arguments "link" and "tranId" carry the file URL and the id passed to the download
     * dialog.
     */
    public void downloadPdf(String fileUrl, String tranId) {
        FileDownloadFragment fileDownloadFragment = new FileDownloadFragment();
        Bundle bundle = new Bundle();
        bundle.putString("link", fileUrl);
        bundle.putString("tranId", tranId);
        fileDownloadFragment.setArguments(bundle);
        fileDownloadFragment.show(getSupportFragmentManager(), "");
    }

    @Override
    public void onShowSucessPdf(DownloadPdfResponseModel object) {
        // This is plain concatenation of NetworkUtil.BASE_URL and the returned URL, paired with
        // the id of the payment shown on screen.
        downloadPdf(NetworkUtil.BASE_URL + object.getDetail().getURL(), citPaymentResponse.getTransactionIdentifier());
    }


    @Override
    public void onFailFetchPdf(String title, String message) {
        // The title is ignored; the message is shown in a long Snackbar, the same way as in
        // showErrorMsg.
        Snackbar snackbar = Snackbar.make(binding.getRoot(), message, Snackbar.LENGTH_LONG);
        snackbar.show();
    }


    @Override
    public void setPresenter(DownloadListenerInterface.Presenter presenter) {
        // This is the only place the presenter field is assigned.
        this.presenter = presenter;
    }

    @Override
    public void showProgress(String title, String msg) {
        // Each call replaces the stored dialog, so only the latest one can be dismissed.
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
        Snackbar snackbar = Snackbar.make(binding.getRoot(), errMsg, Snackbar.LENGTH_LONG);
        snackbar.show();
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
     * Camera and storage permissions are requested under request code 123, and the PDF is
     * requested only after they are granted.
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

                // The receipt is fetched by transaction id, so without a payment or its id there is
                // nothing to request and an error is shown.
                if (citPaymentResponse != null && citPaymentResponse.getTransactionIdentifier() != null) {
                    presenter.getPdf(citPaymentResponse.getTransactionIdentifier());
                } else {
                    showErrorMsg("Error", "Sorry , Unable to download the pdf");
                }

            }

            @Override
            public void onFailed() {
                // The title is empty because showErrorMsg displays only the message.
                showErrorMsg("", "request permission failed");
            }
        });
    }


    /**
     * This opens MainActivity and finishes this receipt screen, so pressing back does not return
     * to it.
     */
    public void onFinishClicked(View view) {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }

}
