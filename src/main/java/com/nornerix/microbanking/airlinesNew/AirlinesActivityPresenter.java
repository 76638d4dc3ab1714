/*
 * Connects the airline activity's view to its model for the flight reservation step. The
 * constructor registers the presenter with the view and builds the model over the DAO session.
 * reserveFlight shows progress, checks connectivity and passes the presenter to the model as its
 * listener. Each listener callback hides progress first and then forwards the outcome to the
 * matching view method, so the dialog opened in reserveFlight is closed on every outcome.
 */
package com.nornerix.microbanking.airlinesNew;

import android.content.Context;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.ServiceDetail;
import com.nornerix.microbanking.model.airlines.Flight;
import com.nornerix.microbanking.model.airlines.ReservedFlightDetail;
import com.nornerix.microbanking.utilities.Utility;

public class AirlinesActivityPresenter implements AirlinesActivityContract.Presenter, AirlinesActivityModel.FlightReservationListener {
    private final Context context;
    private final AirlinesActivityContract.View view;
    private final DaoSession daoSession;
    private final AirlinesActivityModel model;

    public AirlinesActivityPresenter(Context context, AirlinesActivityContract.View view, DaoSession daoSession) {
        this.context = context;
        this.view = view;
        this.daoSession = daoSession;
        // The model is assigned only after this call, so it is still null while setPresenter runs.
        view.setPresenter(this);
        model = new AirlinesActivityModel(daoSession);
    }

    @Override
    public void onLoginRequired() {
        view.hideProgress();
        view.onLoginRequired();
    }

    @Override
    public void onFlightReserved(ReservedFlightDetail reservedFlightDetail) {
        view.hideProgress();
        view.onFlightReservationSuccess(reservedFlightDetail);
    }

    @Override
    public void onFlightReservationFailed(String errorMessage) {
        view.hideProgress();
        view.onFlightReservationFailed(errorMessage);
    }

    @Override
    public void onBalanceNotEnough() {
        view.hideProgress();
        view.showBalanceNotEnough();
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void initToolbar() {
        view.initToolbar();
    }

    @Override
    public void initViews() {
        view.initViews();
    }

    @Override
    public void reserveFlight(ServiceDetail paymentService, Flight departureFlight, Flight returnFlight) {
        // Progress is shown before the network check, so with no connection the failure path
        // hides it again.
        view.showProgress("Please wait", context.getString(R.string.loading));
        if (Utility.isNetworkConnected()) {
            model.reserveFlight(paymentService, departureFlight, returnFlight, this);
        } else {
            // Going offline is routed through the same failure callback as a model error, so the
            // view handles both the same way.
            onFlightReservationFailed("Please check you internet and try again.");
        }

    }
}
