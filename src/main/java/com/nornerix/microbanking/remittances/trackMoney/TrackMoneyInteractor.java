/*
 * Fetches a remittance's status for TrackMoneyActivity: it checks connectivity, builds the
 * Authorization value from the first stored token row and sends the transaction details
 * asynchronously through Retrofit. Each path ends in exactly one TrackMoneyCallback call: the
 * response body on success, an expired token for OAuth-style errors, and a failure message for any
 * other error, a transport failure or a missing connection.
 */
package com.nornerix.microbanking.remittances.trackMoney;

import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.ErrorResponse;
import com.nornerix.microbanking.model.OauthError;
import com.nornerix.microbanking.model.TokenResponse;
import com.nornerix.microbanking.network.NetworkService;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.remittances.trackMoney.pojo.RemittanceStatusPayDetails;
import com.nornerix.microbanking.remittances.trackMoney.pojo.TrackMoneyDetails;
import com.nornerix.microbanking.utilities.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/** Asks the server for a remittance's status with the stored token. */
public class TrackMoneyInteractor {
    private final DaoSession daoSession;
    private final Retrofit retrofit;
    private final NetworkService networkService;

    public TrackMoneyInteractor(DaoSession daoSession) {
        this.daoSession = daoSession;
        // The shared Retrofit instance is kept both to create the service and to convert error
        // bodies later.
        retrofit = NetworkUtil.getInstance().getRetrofit();
        networkService = retrofit.create(NetworkService.class);
    }

    public interface TrackMoneyCallback {
        void onTrackMoneySuccess(RemittanceStatusPayDetails details);

        void onTrackMoneyFailed(String errMsg);

        void onAccessTokenExpired(boolean isSessionExpired);
    }

    public void getRemitStatus(final TrackMoneyCallback callback, TrackMoneyDetails trackMoneyDetails) {
        // Without a connection no request is made and the failure arrives before this method
        // returns.
        if (!Utility.isNetworkConnected()) {
            callback.onTrackMoneyFailed("Please check you internet and try again.");
            return;
        }
        // Precondition: at least one token row must be stored, otherwise get(0) throws; only the
        // first row is used.
        TokenResponse tokenResponse = daoSession.getTokenResponseDao().loadAll().get(0);
        networkService.getRemitStatus(Utility.getToken(tokenResponse), trackMoneyDetails).enqueue(new Callback<RemittanceStatusPayDetails>() {
            @Override
            public void onResponse(Call<RemittanceStatusPayDetails> call, Response<RemittanceStatusPayDetails> response) {
                if (response.isSuccessful()) {
                    callback.onTrackMoneySuccess(response.body());
                    return;
                }
                // A body with "error" becomes OauthError, one with "message" an ErrorResponse;
                // anything else is null and reaches the else branch as the plain text "error".
                Object errObj = Utility.getErrorObjectFromResponse(response, retrofit);
                if (errObj instanceof OauthError) {
                    callback.onAccessTokenExpired(true);
                } else {
                    callback.onTrackMoneyFailed(errObj instanceof ErrorResponse ? ((ErrorResponse) errObj).getMessage() : "error");
                }
            }

            @Override
            public void onFailure(Call<RemittanceStatusPayDetails> call, Throwable t) {
                // Transport failures report the throwable's own message, which may be null.
                callback.onTrackMoneyFailed(t.getMessage());
            }
        });
    }
}
