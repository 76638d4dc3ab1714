/*
 * Requests a vehicle payment invoice and reports the outcome to the Blue Book view. The
 * constructor registers this presenter with the view. setVehicleDetailDownload reads the stored
 * access token, shows progress and enqueues the call; every callback path hides progress before
 * passing back a success, a token failure or an error message.
 */
package com.nornerix.microbanking.government.BlueBook.MVP;

import com.nornerix.microbanking.government.BlueBook.Model.DownloadInvoiceResponse;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.ErrorResponse;
import com.nornerix.microbanking.model.OauthError;
import com.nornerix.microbanking.network.NetworkService;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.utilities.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/** Asks the server for the invoice of a vehicle payment session. */
public class BillBookPresenter implements BillBookInterface.Presenter {
    private final BillBookInterface.View view;
    private final DaoSession daoSession;
    /**
     * The same Retrofit that builds the service is used later to parse error bodies.
     */
    private final Retrofit retrofit = NetworkUtil.getInstance().getRetrofit();

    public BillBookPresenter(BillBookInterface.View view, DaoSession daoSession, TmkSharedPreferences tmkSharedPreferences) {
        this.view = view;
        this.daoSession = daoSession;
        view.setPresenter(this);
    }

    @Override
    public void setVehicleDetailDownload(String sessionId) {
        // Takes the first stored token row. At least one row must exist, since get(0) throws on an
        // empty list.
        String token = Utility.getToken(daoSession.getTokenResponseDao().loadAll().get(0));
        view.showProgress("", "");
        retrofit.create(NetworkService.class).getVehicleInvoice(token, sessionId).enqueue(new Callback<DownloadInvoiceResponse>() {
            @Override
            public void onResponse(Call<DownloadInvoiceResponse> call, Response<DownloadInvoiceResponse> response) {
                view.hideProgress();
                if (response.isSuccessful()) {
                    view.DownloadSuccess(response.body());
                    return;
                }
                // A non-2xx body is parsed into an OauthError, an ErrorResponse or something else.
                // An OauthError asks the view to handle a rejected token; the others show the
                // server's message or a plain "error".
                Object errObj = Utility.getErrorObjectFromResponse(response, retrofit);
                if (errObj instanceof OauthError) {
                    view.accessTokenFailed(true);
                } else {
                    view.showErrorMsg("Sorry!!", errObj instanceof ErrorResponse ? ((ErrorResponse) errObj).getMessage() : "error");
                }
            }

            @Override
            public void onFailure(Call<DownloadInvoiceResponse> call, Throwable t) {
                view.hideProgress();
                view.showErrorMsg("Sorry!!", t.getMessage());
            }
        });
    }
}
