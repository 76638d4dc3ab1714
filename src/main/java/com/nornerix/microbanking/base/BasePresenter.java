package com.nornerix.microbanking.base;

/**
 * Three hooks every presenter offers: toolbar setup, view setup and teardown.
 */
public interface BasePresenter {
    void initToolbar();

    void onDestroy();

    void initViews();
}
