/*
 * Pairs the sender-details view and presenter: the presenter fetches cities, and the view receives
 * them through onCitiesFetched and the customer's profile through onAccountDetailsFetchSuccess.
 */
package com.nornerix.microbanking.remittances.send_money.fragments.senderdetails.mvp;

import com.nornerix.microbanking.base.BasePresenter;
import com.nornerix.microbanking.base.BaseView;
import com.nornerix.microbanking.model.CityDetail;
import com.nornerix.microbanking.profile.model.Details;

import java.util.ArrayList;

public interface SenderDetailsContract {
    interface View extends BaseView<Presenter> {
        boolean isValid();

        void onAccountDetailsFetchSuccess(Details details);

        void onCitiesFetched(ArrayList<CityDetail> cityDetails);
    }

    interface Presenter extends BasePresenter {
        void getCities();
    }
}
