/*
 * Fetches the notification list from the server and reports the outcome through a
 * NotificationCallback. The constructor creates the NetworkService from the Retrofit instance held
 * by NetworkUtil, and keeps that Retrofit so error bodies can be converted later. getNotification
 * first checks connectivity, then builds the token from the first stored TokenResponse and
 * enqueues the call asynchronously. A success hands the detail list to onSuccess, while an offline
 * device, an error status or a transport failure each end in onFailed with a message.
 */
package com.nornerix.microbanking.notification.mvp;

import android.content.Context;

import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.ErrorResponse;
import com.nornerix.microbanking.model.OauthError;
import com.nornerix.microbanking.model.TokenResponse;
import com.nornerix.microbanking.network.NetworkService;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.notification.NotificationDetails;
import com.nornerix.microbanking.notification.NotificationResponse;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.utilities.Utility;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class NotificationModel {
    private final Context context;
    private final DaoSession daoSession;
    private TmkSharedPreferences preferences;
    private final Retrofit retrofit;
    private NetworkService networkService;

    public NotificationModel(DaoSession daoSession, Context context, TmkSharedPreferences preferences) {
        this.daoSession = daoSession;
        this.context = context;
        this.preferences = preferences;
        NetworkUtil networkUtil = NetworkUtil.getInstance();
        retrofit = networkUtil.getRetrofit();
        networkService = retrofit.create(NetworkService.class);
    }

    public void getNotification(final NotificationCallback callback) {
        if (Utility.isNetworkConnected()) {
            // At least one TokenResponse must be stored; with an empty table get(0) throws here,
            // before any request is sent or callback runs.
            TokenResponse tokenResponse = daoSession.getTokenResponseDao().loadAll().get(0);
            String token = Utility.getToken(tokenResponse);
            networkService.getNotification(token).enqueue(new Callback<NotificationResponse>() {
                @Override
                public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {
                    // An error code, like a network failure, reaches onFailed with a message.
                    if (response.isSuccessful()) {
                        ArrayList<NotificationDetails> notificationDetails = response.body().getDetail();
                        callback.onSuccess(notificationDetails);
                    } else {
                        // The error body is converted with the same Retrofit instance: an
                        // OauthError yields the fixed session-expired text, an ErrorResponse
                        // passes on the server's own message, and anything else yields the bare
                        // word error.
                        Object errObj = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (errObj instanceof OauthError) {
                            callback.onFailed("Your session has expired. Please login again to continue.");
                        } else if (errObj instanceof ErrorResponse) {
                            callback.onFailed(((ErrorResponse) errObj).getMessage());
                        } else {
                            callback.onFailed("error");
                        }
                    }

                }

                @Override
                public void onFailure(Call<NotificationResponse> call, Throwable t) {
                    // Reached when no HTTP response arrives at all; the text is the throwable's
                    // own message and may be null.
                    callback.onFailed(t.getMessage());
                }
            });

        } else {

            // Without a connection the callback runs at once on the calling thread and no request
            // is sent.
            callback.onFailed("please check your internet and try again.");
        }
    }

    /**
     * Exactly one of these methods runs for each request, offline or sent.
     */
    public interface NotificationCallback {

        void onSuccess(ArrayList<NotificationDetails> notificationDetails);

        void onFailed(String msg);
    }
}
