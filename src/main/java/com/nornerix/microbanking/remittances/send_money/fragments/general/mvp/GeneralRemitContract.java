/*
 * Pairs the remittance view and presenter: the presenter exposes district and agent lookups, and
 * the view receives their results through setUpDistrict and setUpAddress, with the other view
 * methods carrying lists, charges, accounts and pay types.
 */
package com.nornerix.microbanking.remittances.send_money.fragments.general.mvp;

import com.nornerix.microbanking.base.BasePresenter;
import com.nornerix.microbanking.base.BaseView;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.remittances.send_money.model.DistrictListDetails;
import com.nornerix.microbanking.remittances.send_money.model.RemitBankLisDetail;
import com.nornerix.microbanking.remittances.send_money.model.RemittanceChargeDetail;

import java.util.ArrayList;
import java.util.HashMap;

public interface GeneralRemitContract {

    interface View extends BaseView<Presenter> {
        boolean isValid();

        void setLocationList(ArrayList<RemitBankLisDetail> remitLocationLisDetails);

        void setUpRemitBankList(ArrayList<RemitBankLisDetail> remitBankList);

        void setUpDistrict(ArrayList<DistrictListDetails> district);

        void setUpCharge(RemittanceChargeDetail remittanceChargeDetail);

        void setUpAccounts(ArrayList<AccountDetail> accountDetails);

        void setUpRemitPayType(HashMap<String, String> payTypes);

        void setUpAddress(ArrayList<RemitBankLisDetail> remitBankLisDetails);
    }

    interface Presenter extends BasePresenter {
        void getDistricts();

        /**
         * Fetches the agents of the named district, which GeneralRemitPresenter passes to
         * setUpAddress.
         */
        void getAddress(String districtName);
    }
}
