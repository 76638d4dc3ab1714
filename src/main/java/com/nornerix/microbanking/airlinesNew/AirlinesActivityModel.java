/*
 * Wraps the Retrofit NetworkService for two airline calls: reserving flights and issuing tickets.
 * Both calls read the first stored TokenResponse from the DAO session, send the request
 * asynchronously, and report through a listener interface. On an unsuccessful HTTP answer, Utility
 * parses the error body. An OauthError asks for login, and an ErrorResponse passes its message on;
 * any other parse result becomes the text "error". Issuing takes the PNR that a reservation
 * returns, so reserveFlight comes first.
 */
package com.nornerix.microbanking.airlinesNew;

import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.ErrorResponse;
import com.nornerix.microbanking.model.OauthError;
import com.nornerix.microbanking.model.ServiceDetail;
import com.nornerix.microbanking.model.TokenResponse;
import com.nornerix.microbanking.model.airlines.AirlineTickeIssueResponse;
import com.nornerix.microbanking.model.airlines.Flight;
import com.nornerix.microbanking.model.airlines.PassengerDetail;
import com.nornerix.microbanking.model.airlines.ReservedFlightDetail;
import com.nornerix.microbanking.network.NetworkService;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.utilities.Utility;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Reserves the chosen flights and issues their tickets on the server with the stored token.
 */
public class AirlinesActivityModel {
    /**
     * Compared exactly, case included, with the server's error message to single out the balance
     * case.
     */
    public static final String BALANCE_NOT_ENOUGH = "Insufficient balance";

    private final DaoSession daoSession;
    /**
     * Kept because Utility needs it to turn error bodies into objects.
     */
    private final Retrofit retrofit;
    private final NetworkService networkService;

    public AirlinesActivityModel(DaoSession daoSession) {
        this.daoSession = daoSession;
        retrofit = NetworkUtil.getInstance().getRetrofit();
        networkService = retrofit.create(NetworkService.class);
    }

    public interface FlightReservationListener {
        void onLoginRequired();

        void onFlightReserved(ReservedFlightDetail reservedFlightDetail);

        void onFlightReservationFailed(String errorMessage);

        void onBalanceNotEnough();
    }

    public interface TicketIssueListener {
        void onLoginRequired();

        void onTicketIssued(AirlineTickeIssueResponse response);

        void onTicketIssueFailed(String errorMessage);
    }

    /**
     * Takes the first row of the token table, so a token must have been saved before any call
     * here; on an empty table, get(0) throws before any request is made.
     */
    private String getToken() {
        TokenResponse tokenResponse = daoSession.getTokenResponseDao().loadAll().get(0);
        return Utility.getToken(tokenResponse);
    }

    /**
     * Reserves the departure and, for a round trip, the return flight; the answer carries the PNR.
     */
    public void reserveFlight(ServiceDetail paymentService, Flight departure, Flight returnFlight, final FlightReservationListener listener) {
        Map<String, Object> body = new HashMap<>();
        body.put("serviceId", paymentService.getId());
        body.put("departure", departure);
        // A null returnFlight is stored as a null value, which HashMap accepts.
        body.put("return", returnFlight);
        networkService.reserveFlight(getToken(), body).enqueue(new Callback<ReservedFlightDetail>() {
            @Override
            public void onResponse(Call<ReservedFlightDetail> call, Response<ReservedFlightDetail> response) {
                if (response.isSuccessful()) {
                    listener.onFlightReserved(response.body());
                    return;
                }
                // Reached only for non-2xx answers. The balance check sits before the general
                // ErrorResponse branch; otherwise "Insufficient balance" would arrive as a plain
                // failure message.
                Object errObj = Utility.getErrorObjectFromResponse(response, retrofit);
                if (errObj instanceof OauthError) {
                    listener.onLoginRequired();
                } else if (errObj instanceof ErrorResponse && BALANCE_NOT_ENOUGH.equals(((ErrorResponse) errObj).getMessage())) {
                    listener.onBalanceNotEnough();
                } else if (errObj instanceof ErrorResponse) {
                    listener.onFlightReservationFailed(((ErrorResponse) errObj).getMessage());
                } else {
                    // Any other parse result, null included, gets the fixed text "error".
                    listener.onFlightReservationFailed("error");
                }
            }

            @Override
            public void onFailure(Call<ReservedFlightDetail> call, Throwable t) {
                // Network and conversion failures land here; getMessage() may be null, and that
                // null is passed on unchanged.
                listener.onFlightReservationFailed(t.getMessage());
            }
        });
    }

    /**
     * Issues one ticket per passenger for the reservation under pnr.
     */
    public void issueTicket(String pnr, PassengerDetail passengerDetail, final TicketIssueListener listener) {
        networkService.issueTicket(getToken(), pnr, passengerDetail).enqueue(new Callback<AirlineTickeIssueResponse>() {
            @Override
            public void onResponse(Call<AirlineTickeIssueResponse> call, Response<AirlineTickeIssueResponse> response) {
                if (response.isSuccessful()) {
                    listener.onTicketIssued(response.body());
                    return;
                }
                // Same classification as for reservations, but without a balance case.
                Object errObj = Utility.getErrorObjectFromResponse(response, retrofit);
                if (errObj instanceof OauthError) {
                    listener.onLoginRequired();
                } else if (errObj instanceof ErrorResponse) {
                    listener.onTicketIssueFailed(((ErrorResponse) errObj).getMessage());
                } else {
                    listener.onTicketIssueFailed("error");
                }
            }

            @Override
            public void onFailure(Call<AirlineTickeIssueResponse> call, Throwable t) {
                listener.onTicketIssueFailed(t.getMessage());
            }
        });
    }
}
