/*
 * Defines the MVP contract for the Blue Book screens. The view receives success callbacks for
 * registration, details, accounts, payment and invoice download, and gets setPresenter, progress
 * and error methods from BaseView. The presenter exposes only the invoice request, keyed by a
 * payment session id.
 */
package com.nornerix.microbanking.government.BlueBook.MVP;

import com.nornerix.microbanking.base.BaseView;
import com.nornerix.microbanking.government.BlueBook.Model.DownloadInvoiceResponse;
import com.nornerix.microbanking.government.BlueBook.Model.VehicleDetailResponse;
import com.nornerix.microbanking.government.BlueBook.Model.VehiclePaymentResponse;
import com.nornerix.microbanking.government.BlueBook.Model.VehicleRegResponse;
import com.nornerix.microbanking.model.AccountDetail;

import java.util.ArrayList;

public interface BillBookInterface {

    interface View extends BaseView<Presenter> {
        void getVehicleRegSuccess(VehicleRegResponse vehicleRegResponse);

        void getVehicleDetailSuccess(VehicleDetailResponse vehicleDetailResponse);

        void setUpAccounts(ArrayList<AccountDetail> accountDetails);

        void PaymentSuccess(VehiclePaymentResponse vehiclePaymentResponse);

        void DownloadSuccess(DownloadInvoiceResponse downloadInvoiceResponse);
    }

    interface Presenter {
        void setVehicleDetailDownload(String sessionId);
    }
}
