package com.nornerix.microbanking.network;

import com.nornerix.microbanking.notification.NotificationResponse;
import com.nornerix.microbanking.profile.model.Details;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

/**
 * The bank's API. Every call takes the stored token as its Authorization header.
 */
public interface NetworkService {

    // profile (job 3)
    @GET("profile")
    Call<Details> getUserDetails(@Header("Authorization") String token);

    // notifications (job 5)
    @GET("notifications")
    Call<NotificationResponse> getNotification(@Header("Authorization") String token);

    // send money, cities (jobs 8, 9)

    // track money (job 10)

    // districts, agents (job 7)

    // airlines (job 13)

    // Blue Book and CIT downloads (jobs 14, 15)
}
