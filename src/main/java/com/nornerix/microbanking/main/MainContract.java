/*
 * Defines the home screen's MVP contract. The view receives the balance, services, accounts,
 * beneficiaries, the notice, and user or account details as they arrive. The presenter exposes
 * only getUserDetails, on top of the initToolbar, initViews and onDestroy hooks it inherits from
 * BasePresenter.
 */
package com.nornerix.microbanking.main;

import com.nornerix.microbanking.base.BasePresenter;
import com.nornerix.microbanking.base.BaseView;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.BalanceResponse;
import com.nornerix.microbanking.model.BeneficiaryDetail;
import com.nornerix.microbanking.model.ServiceDetail;
import com.nornerix.microbanking.profile.model.Details;

import java.util.ArrayList;

public interface MainContract {

    interface View extends BaseView<Presenter> {
        void onBalanceFetched(BalanceResponse balanceResponse);

        void onServicesFetched(ArrayList<ServiceDetail> serviceDetails);

        void onAccountsFetched(ArrayList<AccountDetail> accountDetails);

        void onBeneficiariesFetched(ArrayList<BeneficiaryDetail> beneficiaryDetails);

        void onNoticeRetrieved();

        void setUpUserDetails(String name, String num);

        void setUpUserAccount(String userAccount);

        /**
         * The presenter calls this after the profile has loaded and its bank name has been saved.
         */
        void onAccountDetailsFetchSuccess(Details details);

        void setAccount(AccountDetail accountDetail);
    }

    interface Presenter extends BasePresenter {
        void getUserDetails();
    }
}
