/*
 * Connects the district and agent lookups to the view: each request gets an anonymous Result
 * subclass that handles only success, while Result routes errors to showErrorMsg and expired
 * tokens to accessTokenFailed. No progress is shown for either request.
 */
package com.nornerix.microbanking.remittances.send_money.fragments.general.mvp;

import android.content.Context;

import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.remittances.send_money.model.DistrictListDetails;
import com.nornerix.microbanking.remittances.send_money.model.RemitBankListResponse;

import java.util.ArrayList;

public class GeneralRemitPresenter implements GeneralRemitContract.Presenter {
    private final GeneralRemitContract.View view;
    private final GeneralRemitInteractor interactor;

    public GeneralRemitPresenter(GeneralRemitContract.View view, DaoSession daoSession, TmkSharedPreferences preferences, Context context) {
        this.view = view;
        // Registers with the view first, which is how a view such as SelectDistrictActivity gets
        // its presenter field set.
        view.setPresenter(this);
        interactor = new GeneralRemitInteractor(daoSession);
    }

    @Override
    public void getDistricts() {
        interactor.getDistricts(new Result<ArrayList<DistrictListDetails>>() {
            @Override
            public void onSuccess(ArrayList<DistrictListDetails> districts) {
                // The list goes to the view unchanged, in server order.
                view.setUpDistrict(districts);
            }
        });
    }

    @Override
    public void getAddress(String districtName) {
        interactor.getAgents(districtName, new Result<RemitBankListResponse>() {
            @Override
            public void onSuccess(RemitBankListResponse response) {
                // Only the agent details list from the response reaches the view, through
                // setUpAddress.
                view.setUpAddress(response.getDetails());
            }
        });
    }

    /** Errors go to the view's dialog, a rejected token to its session-expired path. */
    private abstract class Result<T> implements GeneralRemitInteractor.ResultCallback<T> {
        @Override
        public void onFailed(String errMsg) {
            // Every failure uses the same title, Sorry!!, with the interactor's message.
            view.showErrorMsg("Sorry!!", errMsg);
        }

        @Override
        public void onAccessTokenExpired(boolean isSessionExpired) {
            view.accessTokenFailed(isSessionExpired);
        }
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void initViews() {

    }
}
