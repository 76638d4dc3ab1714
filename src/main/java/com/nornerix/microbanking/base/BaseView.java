package com.nornerix.microbanking.base;

/**
 * Screen callbacks shared by the views: progress, error and success messages, toolbar and view
 * setup, token failure and field reset.
 */
public interface BaseView<P> {
    void setPresenter(P presenter);

    void showProgress(String title, String msg);

    void hideProgress();

    void showErrorMsg(String title, String errMsg);

    void showSuccessSms(String response);

    void initToolbar();

    void initViews();

    void accessTokenFailed(boolean showLockScreen);

    void clearFields();
}
