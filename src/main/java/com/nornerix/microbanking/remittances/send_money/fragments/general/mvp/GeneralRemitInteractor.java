/*
 * Issues the district and agent requests for GeneralRemitPresenter: each public method reads the
 * first stored token, builds the Call and hands it to enqueue, which sorts the answer into
 * success, expired token or error message for a ResultCallback. Callbacks arrive on the main
 * thread through the executor NetworkUtil sets.
 */
package com.nornerix.microbanking.remittances.send_money.fragments.general.mvp;

import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.ErrorResponse;
import com.nornerix.microbanking.model.OauthError;
import com.nornerix.microbanking.model.TokenResponse;
import com.nornerix.microbanking.network.NetworkService;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.remittances.send_money.model.DistrictListDetails;
import com.nornerix.microbanking.remittances.send_money.model.RemitBankListResponse;
import com.nornerix.microbanking.utilities.Utility;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Fetches the districts and a district's agents with the stored access token.
 */
public class GeneralRemitInteractor {

    private final NetworkService networkService;
    private final DaoSession daoSession;
    /**
     * Kept to convert error bodies in enqueue, not only to build the service.
     */
    private final Retrofit retrofit;

    public GeneralRemitInteractor(DaoSession daoSession) {
        this.daoSession = daoSession;
        retrofit = NetworkUtil.getInstance().getRetrofit();
        networkService = retrofit.create(NetworkService.class);
    }

    /**
     * Exactly one of the three methods is called per request.
     */
    public interface ResultCallback<T> {
        void onSuccess(T result);

        void onFailed(String errMsg);

        void onAccessTokenExpired(boolean isSessionExpired);
    }

    public void getDistricts(ResultCallback<ArrayList<DistrictListDetails>> callback) {
        enqueue(networkService.getDistricts(token()), callback);
    }

    public void getAgents(String districtName, ResultCallback<RemitBankListResponse> callback) {
        enqueue(networkService.getAgents(token(), districtName), callback);
    }

    private String token() {
        // Needs at least one stored token row; with none, get(0) throws before any request is
        // made.
        TokenResponse tokenResponse = daoSession.getTokenResponseDao().loadAll().get(0);
        return Utility.getToken(tokenResponse);
    }

    private <T> void enqueue(Call<T> call, ResultCallback<T> callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful()) {
                    callback.onSuccess(response.body());
                } else {
                    Object errObj = Utility.getErrorObjectFromResponse(response, retrofit);
                    if (errObj instanceof OauthError) {
                        // A rejected token always reports true here, and the server's message is
                        // not passed on.
                        callback.onAccessTokenExpired(true);
                    } else if (errObj instanceof ErrorResponse) {
                        callback.onFailed(((ErrorResponse) errObj).getMessage());
                    } else {
                        // Any other result of the conversion falls back to the text "error".
                        callback.onFailed("error");
                    }
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // Network failures pass the exception's message, which can be null.
                callback.onFailed(t.getMessage());
            }
        });
    }
}
