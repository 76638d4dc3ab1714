package com.nornerix.microbanking.network;

import com.nornerix.microbanking.remittances.send_money.model.DistrictListDetails;
import com.nornerix.microbanking.remittances.send_money.model.RemitBankListResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * The bank's API. Every call takes the stored token as its Authorization header.
 */
public interface NetworkService {

    // profile (job 3)

    // notifications (job 5)

    // send money, cities (jobs 8, 9)

    // track money (job 10)

    // districts, agents (job 7)
    @GET("remittance/districts")
    Call<ArrayList<DistrictListDetails>> getDistricts(@Header("Authorization") String token);

    @GET("remittance/agents")
    Call<RemitBankListResponse> getAgents(@Header("Authorization") String token, @Query("district") String districtName);

    // airlines (job 13)

    // Blue Book and CIT downloads (jobs 14, 15)
}
