/*
 * Sends a remittance payment to the server and reports the outcome through RemitPayCallback.
 * postRemitPayment checks connectivity, takes the first stored token from the DAO session and
 * enqueues a Retrofit call. The reply is then sorted into success, an expired token or a failure
 * message. When the device is offline, the failure callback runs at once and no request is made;
 * otherwise the callback runs when the call completes.
 */
package com.nornerix.microbanking.remittances.send_money.mvp;

import android.content.Context;

import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.ErrorResponse;
import com.nornerix.microbanking.model.OauthError;
import com.nornerix.microbanking.model.TokenResponse;
import com.nornerix.microbanking.network.NetworkService;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.remittances.send_money.model.SendMoneyRequestParam;
import com.nornerix.microbanking.remittances.send_money.model.paymentModel.SendRemitPayDetails;
import com.nornerix.microbanking.remittances.send_money.model.paymentModel.SendRemitPayResponse;
import com.nornerix.microbanking.utilities.Utility;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SendRemitInteractor {

    private final NetworkService networkService;
    private final DaoSession daoSession;
    /**
     * The Retrofit instance is kept because decoding an error body needs it as well as the
     * service.
     */
    private final Retrofit retrofit;
    private final Context context;
    public SendRemitInteractor(DaoSession daoSession, Context context) {
        this.daoSession = daoSession;
        this.context = context;
        NetworkUtil networkUtil = NetworkUtil.getInstance();
        retrofit = networkUtil.getRetrofit();
        networkService = retrofit.create(NetworkService.class);


    }

    /**
     * Receives the outcome; onAccessTokenExpired is called with true only when the error body is
     * an OauthError.
     */
    public interface RemitPayCallback {
        void onRemitPaySuccess(SendRemitPayDetails object);

        void onRemitPaySuccessFailed(String errMsg);

        void onAccessTokenExpired(boolean isSessionExpired);

    }


    public void postRemitPayment(RemitPayCallback callback, SendMoneyRequestParam sendMoneyRequestParam, String mPin) {

        if (Utility.isNetworkConnected()) {

            List<TokenResponse> list = daoSession.getTokenResponseDao().loadAll();
            // At least one stored token is required, because an empty table makes get(0) throw
            // before any request is sent.
            TokenResponse tokenResponse = list.get(0);
            String token = Utility.getToken(tokenResponse);
            Call<SendRemitPayResponse> remitPayCall =
                    networkService.postRemitPay(token, sendMoneyRequestParam,mPin);
            remitPayCall.enqueue(new Callback<SendRemitPayResponse>() {
                @Override
                public void onResponse(Call<SendRemitPayResponse> call, Response<SendRemitPayResponse> response) {

                    if (response.isSuccessful()) {


                        callback.onRemitPaySuccess(response.body().getDetails());
                    } else {

                        // A non-2xx reply is decoded into an error type: an OauthError body means
                        // the token was rejected, an ErrorResponse body supplies its own message,
                        // and anything else reports the fixed text "error".
                        Object errObj = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (errObj instanceof OauthError) {
                            callback.onAccessTokenExpired(true);

                        } else if (errObj instanceof ErrorResponse) {
                            callback.onRemitPaySuccessFailed(((ErrorResponse) errObj).getMessage());
                        } else {
                            callback.onRemitPaySuccessFailed("error");

                        }
                    }
                }

                @Override
                public void onFailure(Call<SendRemitPayResponse> call, Throwable t) {

                    // A transport failure passes the throwable's message, which can be null for an
                    // exception built without one.
                    callback.onRemitPaySuccessFailed(t.getMessage());
                }
            });
        } else {
            callback.onRemitPaySuccessFailed("Please check you internet and try again.");
        }


    }


}
