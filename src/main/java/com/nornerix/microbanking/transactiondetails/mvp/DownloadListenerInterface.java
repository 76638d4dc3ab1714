/*
 * Receipt contract: getPdf takes a transaction id; the view then receives the receipt model, or a
 * title and message on failure.
 */
package com.nornerix.microbanking.transactiondetails.mvp;

import com.nornerix.microbanking.base.BaseView;
import com.nornerix.microbanking.transactiondetails.model.DownloadPdfResponseModel;

public interface DownloadListenerInterface {

    interface View extends BaseView<Presenter> {
        void onShowSucessPdf(DownloadPdfResponseModel object);

        void onFailFetchPdf(String title, String message);
    }

    interface Presenter {
        void getPdf(String transactionId);
    }
}
