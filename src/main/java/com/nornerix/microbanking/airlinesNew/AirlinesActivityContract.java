/*
 * Contract between the flight booking screen and its presenter: the presenter starts a reservation
 * of a departure and a return flight, and the view hears back through four outcomes: a failure
 * message, the reserved detail, login needed, or insufficient balance.
 */
package com.nornerix.microbanking.airlinesNew;

import com.nornerix.microbanking.base.BasePresenter;
import com.nornerix.microbanking.base.BaseView;
import com.nornerix.microbanking.model.ServiceDetail;
import com.nornerix.microbanking.model.airlines.Flight;
import com.nornerix.microbanking.model.airlines.ReservedFlightDetail;

public interface AirlinesActivityContract {

    interface View extends BaseView<Presenter> {
        void onFlightReservationFailed(String errorMessage);

        void onFlightReservationSuccess(ReservedFlightDetail reservedFlightDetail);

        void onLoginRequired();

        void showBalanceNotEnough();
    }

    interface Presenter extends BasePresenter {
        void reserveFlight(ServiceDetail paymentService, Flight departureFlight, Flight returnFlight);
    }
}
