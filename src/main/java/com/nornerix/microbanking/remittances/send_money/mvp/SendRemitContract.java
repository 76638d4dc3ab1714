/*
 * Pairs the remittance payment screen and its presenter: remitPayment takes the request body and
 * the mPin, and the view's remitPaymentSuccess receives the resulting payment details.
 */
package com.nornerix.microbanking.remittances.send_money.mvp;

import com.nornerix.microbanking.base.BasePresenter;
import com.nornerix.microbanking.base.BaseView;
import com.nornerix.microbanking.remittances.send_money.model.SendMoneyRequestParam;
import com.nornerix.microbanking.remittances.send_money.model.paymentModel.SendRemitPayDetails;

public interface SendRemitContract {
    interface View extends BaseView<Presenter> {
        void remitPaymentSuccess(SendRemitPayDetails sendRemitPayDetails);
    }

    interface Presenter extends BasePresenter {
        void remitPayment(SendMoneyRequestParam sendMoneyRequestParam, String mPin);
    }
}
