package com.nornerix.microbanking.network;

import com.nornerix.microbanking.government.BlueBook.Model.DownloadInvoiceResponse;
import com.nornerix.microbanking.transactiondetails.model.DownloadPdfResponseModel;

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

    // airlines (job 13)

    // Blue Book and CIT downloads (jobs 14, 15)
    @GET("api/bluebook/invoice")
    Call<DownloadInvoiceResponse> getVehicleInvoice(@Header("Authorization") String token, @Query("sessionId") String sessionId);

    @GET("api/cit/receipt")
    Call<DownloadPdfResponseModel> getReceipt(@Header("Authorization") String token, @Query("transactionId") String transactionId);
}
