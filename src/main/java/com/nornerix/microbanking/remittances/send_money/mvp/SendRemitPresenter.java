/*
 * Connects the send-money screen to SendRemitInteractor: remitPayment shows progress and starts
 * the payment. Each callback hides progress before passing the result, the error text or the token
 * failure to the view.
 */
package com.nornerix.microbanking.remittances.send_money.mvp;

import android.content.Context;

import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.remittances.send_money.model.SendMoneyRequestParam;
import com.nornerix.microbanking.remittances.send_money.model.paymentModel.SendRemitPayDetails;

public class SendRemitPresenter implements SendRemitContract.Presenter {
    private final SendRemitContract.View view;
    Context context;
private SendRemitInteractor interactor;
    public SendRemitPresenter(Context context, SendRemitContract.View view, DaoSession daoSession) {
        this.context = context;
        this.view = view;
        // The view receives this presenter before the interactor exists, so calling remitPayment
        // from inside setPresenter would find interactor null.
        view.setPresenter(this);
        interactor=new SendRemitInteractor(daoSession,context);

    }

    @Override
    public void remitPayment(SendMoneyRequestParam sendMoneyRequestParam,String mPin) {
view.showProgress("","");
interactor.postRemitPayment(new SendRemitInteractor.RemitPayCallback() {
    @Override
    public void onRemitPaySuccess(SendRemitPayDetails object) {
        view.hideProgress();
view.remitPaymentSuccess(object);
    }

    @Override
    public void onRemitPaySuccessFailed(String errMsg) {
        view.hideProgress();
        // Every failure is shown under the title "Sorry!!", with the interactor's message as the
        // body.
        view.showErrorMsg("Sorry!!",errMsg);
    }

    @Override
    public void onAccessTokenExpired(boolean isSessionExpired) {
view.hideProgress();
view.accessTokenFailed(isSessionExpired);

    }
},sendMoneyRequestParam,mPin);
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void initViews() {
// Hands view setup back to the view itself.
view.initViews();
    }
}
