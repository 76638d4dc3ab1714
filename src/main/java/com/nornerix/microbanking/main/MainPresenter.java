/*
 * Loads the customer's profile for the home screen. The constructor builds one NetworkService from
 * the shared Retrofit and registers with the view. getUserDetails checks connectivity, sends the
 * stored token, saves the returned bank name and hands the profile to the view, or turns a failure
 * into a token or error-message callback. The inherited lifecycle hooks do nothing here.
 */
package com.nornerix.microbanking.main;

import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.ErrorResponse;
import com.nornerix.microbanking.model.OauthError;
import com.nornerix.microbanking.model.TokenResponse;
import com.nornerix.microbanking.network.NetworkService;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.profile.model.Details;
import com.nornerix.microbanking.utilities.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class MainPresenter implements MainContract.Presenter {
    private final MainContract.View view;
    private final DaoSession daoSession;
    private final TmkSharedPreferences preferences;
    /**
     * Kept alongside networkService because error bodies are converted through it.
     */
    private final Retrofit retrofit;
    private final NetworkService networkService;

    public MainPresenter(MainContract.View view, DaoSession daoSession, TmkSharedPreferences preferences) {
        this.view = view;
        this.daoSession = daoSession;
        this.preferences = preferences;
        retrofit = NetworkUtil.getInstance().getRetrofit();
        networkService = retrofit.create(NetworkService.class);
        view.setPresenter(this);
    }

    /**
     * Fetches the customer's profile and stores its bank name before telling the view.
     */
    @Override
    public void getUserDetails() {
        // When offline, no request is made and the view only gets a message.
        if (Utility.isNetworkConnected()) {
            // Assumes a token row is stored; with none, get(0) throws before any request is sent.
            TokenResponse tokenResponse = daoSession.getTokenResponseDao().loadAll().get(0);
            networkService.getUserDetails(Utility.getToken(tokenResponse)).enqueue(new Callback<Details>() {
                @Override
                public void onResponse(Call<Details> call, Response<Details> response) {
                    if (response.isSuccessful()) {
                        // Saved before the view is told, so code the view runs on success can
                        // already read the bank name from preferences.
                        preferences.setBankName(response.body().getBankName());
                        view.onAccountDetailsFetchSuccess(response.body());
                    } else {
                        // An OauthError means the token was refused and the view handles that. An
                        // ErrorResponse supplies the server's message, and any other body gets a
                        // plain "error".
                        Object errObj = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (errObj instanceof OauthError) {
                            view.accessTokenFailed(true);
                        } else if (errObj instanceof ErrorResponse) {
                            view.showErrorMsg("Sorry!!", ((ErrorResponse) errObj).getMessage());
                        } else {
                            view.showErrorMsg("Sorry!!", "error");
                        }
                    }
                }

                @Override
                public void onFailure(Call<Details> call, Throwable t) {
                    view.showErrorMsg("Sorry!!", t.getMessage());
                }
            });
        } else {
            view.showErrorMsg("Sorry!!", "Please check you internet and try again.");
        }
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
