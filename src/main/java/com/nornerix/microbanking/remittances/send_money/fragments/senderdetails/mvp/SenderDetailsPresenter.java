/*
 * Loads the city list for the sender-details view: getCities checks connectivity, reads the first
 * stored token, shows progress and enqueues the request, and the callback hides progress before
 * passing cities, an expired-token signal or an error message to the view. It builds its own
 * NetworkService from the shared Retrofit, which it also keeps to read error bodies.
 */
package com.nornerix.microbanking.remittances.send_money.fragments.senderdetails.mvp;

import android.content.Context;

import com.nornerix.microbanking.model.CityDetail;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.ErrorResponse;
import com.nornerix.microbanking.model.OauthError;
import com.nornerix.microbanking.model.TokenResponse;
import com.nornerix.microbanking.network.NetworkService;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.utilities.Utility;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SenderDetailsPresenter implements SenderDetailsContract.Presenter {
    private final DaoSession daoSession;
    private final TmkSharedPreferences preferences;
    private final SenderDetailsContract.View view;
    private final Context context;
    private final Retrofit retrofit;
    private final NetworkService networkService;

    public SenderDetailsPresenter(DaoSession daoSession, TmkSharedPreferences preferences, SenderDetailsContract.View view, Context context) {
        this.daoSession = daoSession;
        this.preferences = preferences;
        this.view = view;
        this.context = context;
        view.setPresenter(this);
        retrofit = NetworkUtil.getInstance().getRetrofit();
        networkService = retrofit.create(NetworkService.class);
    }

    @Override
    public void getCities() {
        // When offline, the user sees the message and neither a request nor a progress dialog is
        // started.
        if (!Utility.isNetworkConnected()) {
            view.showErrorMsg("Sorry!!", "Please check you internet and try again.");
            return;
        }
        // Needs at least one stored token row; with none, get(0) throws before progress is shown.
        TokenResponse tokenResponse = daoSession.getTokenResponseDao().loadAll().get(0);
        view.showProgress("", "");
        networkService.getCities(Utility.getToken(tokenResponse)).enqueue(new Callback<ArrayList<CityDetail>>() {
            @Override
            public void onResponse(Call<ArrayList<CityDetail>> call, Response<ArrayList<CityDetail>> response) {
                // Progress is hidden first on every path, so the dialog closes whether the call
                // succeeds, fails or is rejected.
                view.hideProgress();
                if (response.isSuccessful()) {
                    view.onCitiesFetched(response.body());
                    return;
                }
                Object errObj = Utility.getErrorObjectFromResponse(response, retrofit);
                if (errObj instanceof OauthError) {
                    // A rejected token is reported as expired with true, and no error dialog is
                    // shown.
                    view.accessTokenFailed(true);
                } else {
                    // An ErrorResponse shows its own message; any other error result shows the
                    // text "error".
                    view.showErrorMsg("Sorry!!", errObj instanceof ErrorResponse ? ((ErrorResponse) errObj).getMessage() : "error");
                }
            }

            @Override
            public void onFailure(Call<ArrayList<CityDetail>> call, Throwable t) {
                view.hideProgress();
                // Network failures show the exception's message, which can be null.
                view.showErrorMsg("Sorry!!", t.getMessage());
            }
        });
    }

    @Override
    public void initToolbar() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void initViews() {
    }
}
