/*
 * Fetches a transaction's receipt for a DownloadListenerInterface view: it reads the first stored
 * token, shows the view's progress and enqueues the Retrofit call. Both callbacks hide the
 * progress before anything else; the view then gets the receipt model, an access-token failure for
 * OAuth-style errors, or a "Sorry!!" failure carrying the server's message, the text "error" or
 * the throwable's message.
 */
package com.nornerix.microbanking.transactiondetails.mvp;

import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.ErrorResponse;
import com.nornerix.microbanking.model.OauthError;
import com.nornerix.microbanking.network.NetworkService;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.transactiondetails.model.DownloadPdfResponseModel;
import com.nornerix.microbanking.utilities.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/** Asks the server for the receipt of a transaction. */
public class DownloadPdfPresenterImpl implements DownloadListenerInterface.Presenter {
    private final DaoSession daoSession;
    private final DownloadListenerInterface.View view;
    /**
     * Also passed to Utility.getErrorObjectFromResponse so error bodies are converted by the same
     * instance.
     */
    private final Retrofit retrofit = NetworkUtil.getInstance().getRetrofit();

    public DownloadPdfPresenterImpl(DaoSession daoSession, TmkSharedPreferences tmkSharedPreferences, DownloadListenerInterface.View view) {
        this.daoSession = daoSession;
        this.view = view;
        // The presenter registers itself with the view here, so no separate setup call is needed.
        view.setPresenter(this);
    }

    @Override
    public void getPdf(String transactionId) {
        // Read before the progress is shown: with no stored token row get(0) throws and no
        // progress appears.
        String token = Utility.getToken(daoSession.getTokenResponseDao().loadAll().get(0));
        view.showProgress("", "");
        retrofit.create(NetworkService.class).getReceipt(token, transactionId).enqueue(new Callback<DownloadPdfResponseModel>() {
            @Override
            public void onResponse(Call<DownloadPdfResponseModel> call, Response<DownloadPdfResponseModel> response) {
                view.hideProgress();
                if (response.isSuccessful()) {
                    view.onShowSucessPdf(response.body());
                    return;
                }
                Object errObj = Utility.getErrorObjectFromResponse(response, retrofit);
                if (errObj instanceof OauthError) {
                    view.accessTokenFailed(true);
                } else {
                    view.onFailFetchPdf("Sorry!!", errObj instanceof ErrorResponse ? ((ErrorResponse) errObj).getMessage() : "error");
                }
            }

            @Override
            public void onFailure(Call<DownloadPdfResponseModel> call, Throwable t) {
                view.hideProgress();
                view.onFailFetchPdf("Sorry!!", t.getMessage());
            }
        });
    }
}
