/*
 * Declares the Retrofit endpoints for profile, notification, remittance, airline and download
 * requests; Retrofit builds the implementation from these annotations, resolves each path against
 * NetworkUtil.BASE_URL and turns JSON to and from the model types with Gson. Each method only
 * returns a Call, so nothing is sent until the caller executes or enqueues it, and the token
 * string goes into the Authorization header exactly as given.
 */
package com.nornerix.microbanking.network;

import com.nornerix.microbanking.government.BlueBook.Model.DownloadInvoiceResponse;
import com.nornerix.microbanking.model.CityDetail;
import com.nornerix.microbanking.model.airlines.AirlineTickeIssueResponse;
import com.nornerix.microbanking.model.airlines.PassengerDetail;
import com.nornerix.microbanking.model.airlines.ReservedFlightDetail;
import com.nornerix.microbanking.notification.NotificationResponse;
import com.nornerix.microbanking.profile.model.Details;
import com.nornerix.microbanking.remittances.send_money.model.DistrictListDetails;
import com.nornerix.microbanking.remittances.send_money.model.RemitBankListResponse;
import com.nornerix.microbanking.remittances.send_money.model.SendMoneyRequestParam;
import com.nornerix.microbanking.remittances.send_money.model.paymentModel.SendRemitPayResponse;
import com.nornerix.microbanking.remittances.trackMoney.pojo.RemittanceStatusPayDetails;
import com.nornerix.microbanking.remittances.trackMoney.pojo.TrackMoneyDetails;
import com.nornerix.microbanking.transactiondetails.model.DownloadPdfResponseModel;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The bank's API. Every call takes the stored token as its Authorization header.
 */
public interface NetworkService {

    // profile
    @GET("profile")
    Call<Details> getUserDetails(@Header("Authorization") String token);

    // notifications
    @GET("notifications")
    Call<NotificationResponse> getNotification(@Header("Authorization") String token);

    // send money, cities
    @GET("api/remit/cities")
    Call<ArrayList<CityDetail>> getCities(@Header("Authorization") String token);

    /**
     * The remittance details travel as the JSON body, while the mPin goes as the mPin query
     * parameter of the URL.
     */
    @POST("api/remit/pay")
    Call<SendRemitPayResponse> postRemitPay(@Header("Authorization") String token, @Body SendMoneyRequestParam sendMoneyRequestParam, @Query("mPin") String mPin);

    // track money
    @POST("api/remit/status")
    Call<RemittanceStatusPayDetails> getRemitStatus(@Header("Authorization") String token, @Body TrackMoneyDetails trackMoneyDetails);

    // districts, agents
    @GET("remittance/districts")
    Call<ArrayList<DistrictListDetails>> getDistricts(@Header("Authorization") String token);

    /**
     * The district name is appended as the district query parameter; a null name makes Retrofit
     * leave the parameter out.
     */
    @GET("remittance/agents")
    Call<RemitBankListResponse> getAgents(@Header("Authorization") String token, @Query("district") String districtName);

    // airlines
    @POST("airlines/reserve")
    Call<ReservedFlightDetail> reserveFlight(@Header("Authorization") String token, @Body Map<String, Object> body);

    /**
     * Takes the PNR as a query parameter, such as the one in the ReservedFlightDetail that
     * reserveFlight returns, with the passengers as the body.
     */
    @POST("airlines/issue-ticket")
    Call<AirlineTickeIssueResponse> issueTicket(@Header("Authorization") String token, @Query("pnr") String pnr,
                                                @Body PassengerDetail passengerDetail);

    // Blue Book and CIT downloads
    @GET("api/bluebook/invoice")
    Call<DownloadInvoiceResponse> getVehicleInvoice(@Header("Authorization") String token, @Query("sessionId") String sessionId);

    /**
     * Same GET-with-query pattern as getVehicleInvoice, keyed by transactionId instead of
     * sessionId.
     */
    @GET("api/cit/receipt")
    Call<DownloadPdfResponseModel> getReceipt(@Header("Authorization") String token, @Query("transactionId") String transactionId);
}
