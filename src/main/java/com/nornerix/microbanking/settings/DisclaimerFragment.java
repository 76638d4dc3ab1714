/*
 * Shows a privacy policy text with the bank's name filled in. A MainPresenter is built only to
 * learn that name. If preferences hold no name yet, the fragment shows a progress dialog and asks
 * for user details, and the text is drawn once the presenter answers through
 * onAccountDetailsFetchSuccess or showErrorMsg. Otherwise the text is drawn at once. Most
 * MainContract.View callbacks are empty because this screen displays nothing else. Drawing takes
 * the stored name or the app name, spells out common abbreviations, and puts the result in place
 * of a fixed placeholder in the template.
 */
package com.nornerix.microbanking.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.main.MainContract;
import com.nornerix.microbanking.main.MainPresenter;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.BalanceResponse;
import com.nornerix.microbanking.model.BeneficiaryDetail;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.ServiceDetail;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.profile.model.Details;
import com.nornerix.microbanking.utilities.CustomProgressDialogFragment;
import com.nornerix.microbanking.utilities.Utility;

import java.util.ArrayList;

/**
 * Implements MainContract.View so that MainPresenter can report back to it. The host must be an
 * AppCompatActivity whose application is MoboScanApplication.
 */
public class DisclaimerFragment extends Fragment implements MainContract.View {

    /**
     * Receives the finished policy text; only showPrivacyPolicyDetails writes to it.
     */
    TextView tvEULAtext;
    /**
     * Taken from the application object in onCreateView and handed to the presenter; the fragment
     * never uses it directly.
     */
    DaoSession daoSession;
    TmkSharedPreferences preferences;
    /**
     * Built in onCreateView with this fragment as its view; setPresenter can replace it.
     */
    MainContract.Presenter presenter;
    /**
     * Stays null until showProgress succeeds, which lets hideProgress skip dismissal when no
     * dialog was created.
     */
    CustomProgressDialogFragment customProgressDialogFragment;

    /**
     * The framework re-creates fragments through this public no-argument constructor, so it must
     * stay.
     */
    public DisclaimerFragment() {
    }

    /**
     * All collaborators are created before the display decision, so the presenter already exists
     * when getUserDetails is called.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_disclaimer, container, false);
        tvEULAtext = view.findViewById(R.id.tvEULAtext);
        // The cast requires the host activity's application to be MoboScanApplication; any other
        // application class makes it fail.
        daoSession = ((MoboScanApplication) getActivity().getApplication()).getDaoSession();
        preferences = new TmkSharedPreferences(getContext());
        presenter = new MainPresenter(this, daoSession, preferences);
        // A null bank name means user details have not been loaded yet. The progress dialog opens
        // before the request, so it is visible while the presenter works.
        if(preferences.getBankName() == null){
            showProgress("","");
            // The text stays blank until the presenter calls onAccountDetailsFetchSuccess or
            // showErrorMsg; both close the dialog and draw the text.
            presenter.getUserDetails();
        }else{
            showPrivacyPolicyDetails();
        }
        return view;
    }

    /**
     * Adds nothing; all setup and the first draw happen in onCreateView.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Builds the whole policy in memory and sets it on tvEULAtext. It is called from onCreateView,
     * onAccountDetailsFetchSuccess and showErrorMsg, so it may run more than once, each time
     * replacing the previous text. The fragment must be attached, because getResources() throws
     * IllegalStateException without a host.
     */
    private void showPrivacyPolicyDetails() {
        // Replaces the instance made in onCreateView with one built from the current context
        // before the bank name is read.
        preferences = new TmkSharedPreferences(getContext());
        // The template is a hard-coded English literal, so it is not translated when the app
        // language changes; only the app name near its start comes from resources. The bank name
        // replaces the placeholder "XYZ Cooperative" in the closing sentence.
        String template = "We, Acme Fintech Company (AFC), developed this "
                + getResources().getString(R.string.app_name) + " and are committed towards protecting the privacy of our customers using policies regarding the collection, usage, and disclosure of the information provided to the customer.\n"
                + "\n"
                + "This page is used to inform Mobile application users/Website visitors regarding our policies with the collection, use, and disclosure of Personal Information if anyone decided to use our Service.\n"
                + "\n"
                + "If you choose to use our Service, then you agree to the collection and use of information in relation to this policy. The Personal Information that we collect is used for providing and improving the Service. \n"
                + "\n"
                + "We do not disclose this information to any other providers and do not use these data for any other purpose other than specified on the mobile application. However, we will disclose this information in case of legal proceedings and if requested by the legal entity.\n"
                + "\n"
                + "On using our services, we will ask you for certain information to identify you and provide services according to your need.\n"
                + "\n"
                + "Your personal information will be used to identify you, provide custom services and contact you in case we require to get in touch with you directly. Custom service includes, but not limited to, custom messages including Birthday wishes, push notification, track your location, responding to your queries.\n"
                + "\n"
                + "We may include some logging mechanism in the mobile app, with your device and account information to keep track of the application behavior.\n"
                + "\n"
                + "We do not knowingly collect any information of age restricted users for our app and in case of such users, we will notify them regarding the privacy statements and may restrict the users from our application.\n"
                + "\n"
                + "Who is covered under this Policy?\n"
                + "\n"
                + "All-natural persons (\"Covered Persons\"), whose personal information is either collected/ received/ possessed/ stored/ dealt in/ handled by AFC who uses the BFI’s mobile applications, who visit the site https://www.acme-fintech.example/ and who provide information to AFC App online, are covered under this Policy.\n"
                + "\n"
                + "Information Collection and Use\n"
                + "\n"
                + "For a better experience, while using our Service, we may require you to provide us with certain personally identifiable information. The information that we request will be retained by us and used as described in this privacy policy.\n"
                + "\n"
                + "The app does use third party services that may collect information used to identify you. This Policy seeks to cover personal information of the Covered Persons provided to AFC as well as any information collected by the server from the visitor's browser/mobile application. The (\"Information\"), i.e. any of the following:\n"
                + "\n"
                + "1. Personal/private information of the Covered Persons\n"
                + "\n"
                + "\"Personal information\" means any information that relates to a natural person, which, either directly or indirectly, in combination with other information available or likely to be available with a body corporate, is capable of identifying such a person.\n"
                + "\n"
                + "2. Sensitive personal data or information\n"
                + "\n"
                + "\"Sensitive personal data or information\" of a person means such personal information which consists of information relating to: -\n"
                + "\n"
                + "\t- financial information such as BFI’s account or other payment instrument details\n"
                + "\n"
                + "\t- Password\n"
                + "\n"
                + "\t- physical, physiological and mental health condition\n"
                + "\n"
                + "\t- Biometric information\n"
                + "\n"
                + "\t- sexual orientation\n"
                + "\n"
                + "\t- medical records and history\n"
                + "\n"
                + "We may also hold information related to our customer’s utilization of our services the use of our mobile app which may include the following:\n"
                + "\n"
                + "\tUser Camera / Gallery Photo\n"
                + "\n"
                + "This feature is used to capture images while filling out KYC documents and updating profile pictures within the app. And also, to use our scan and pay feature of QR payments.\n"
                + "\n"
                + "\tNetwork State and Internet Access\n"
                + "\n"
                + "The application connects to a dedicated API to complete transaction services provided within. It uses these permissions to check if there is any connection to the internet as well as to connect to the internet if not connected.\n"
                + "\n"
                + "\tRead Contacts\n"
                + "\n"
                + "The application accesses the user’s phone contacts to select a contact so that the phone number of contacts could be populated in the Mobile Application instead of having to manually type phone numbers while using various services. Contact information is not stored in the server and is not shared via the internet.\n"
                + "\n"
                + "\tUser SMS\n"
                + "\n"
                + "App is able to send and receive SMS through user’s device to forward transaction request and confirm transaction status respectively whenever there is no internet available. The user bears sent SMS charge based on the tariff of network provider. Receiving SMS is however free of cost to the user.\n"
                + "\n"
                + "\tPrecise Location Permission (non-continuous)\n"
                + "\n"
                + "Certain features like Maps require access to location service to display routes to the institution.\n"
                + "\n"
                + "\n"
                + "The Features of the Policy\n"
                + "\n"
                + "All Information collected shall be used for the relevant lawful purposes:\n"
                + "\n"
                + "(i) Connected with various functions or activities of the BFI’s related to services in which the Covered Person is interested, and/or,\n"
                + "\n"
                + "(ii) To help determine the eligibility of the Covered Persons for the product/services requested/ applied/ shown interest in, and/or,\n"
                + "\n"
                + "(iii) To enable BFI’s for verification and/or process applications, requests, transactions and/or maintain records as per internal/legal/regulatory requirements with regard to the Covered Persons and\n"
                + "\n"
                + "(iv)To provide the Covered Person with the best possible services/products as also to protect interests of BFI’s\n"
                + "\n"
                + "We may also share your Information, without obtaining your prior written consent, with government agencies mandated under the law to obtain information for the purpose of verification of identity, or for prevention, detection, investigation including cyber incidents, prosecution, and punishment of offences, or where disclosure is necessary for compliance of a legal obligation.\n"
                + "\n"
                + "\n"
                + "Log Data\n"
                + "\n"
                + "We want to inform you that whenever you use our Service or in a case of an error in the app we collect data and information (through third party products) on your phone called Log Data. This Log Data may include information such as your device Internet Protocol\n"
                + "\n"
                + "(\"IP\") address, device name, operating system version, the configuration of the app when utilizing our Service, the time and date of your use of the Service, and other statistics.\n"
                + "\n"
                + "Cookies\n"
                + "\n"
                + "Cookies are files with a small amount of data that are commonly used as anonymous unique identifiers. These are sent to your browser from the websites that you visit and are stored on your device's internal memory.\n"
                + "\n"
                + "This Service does not use these \"cookies\" explicitly. However, the app may use third party code and libraries that use \"cookies\" to collect information and improve their services. You have the option to either accept or refuse these cookies and know when a cookie is being sent to your device. If you choose to refuse our cookies, you may not be able to use some portions of this Service.\n"
                + "\n"
                + "Service Providers\n"
                + "\n"
                + "We may employ third-party companies and individuals due to the following reasons:\n"
                + "\n"
                + "\t- To facilitate our Service;\n"
                + "\n"
                + "\t- To provide the Service on our behalf;\n"
                + "\n"
                + "\t- To perform Service-related services; or\n"
                + "\n"
                + "\t- To assist us in analyzing how our Service is used.\n"
                + "\n"
                + "We want to inform users of this Service that these third parties have access to your Personal Information. The reason is to perform the tasks assigned to them on our behalf. However, they are obligated not to disclose or use the information for any other purpose.\n"
                + "\n"
                + "Security\n"
                + "\n"
                + "We value your trust in providing us your Personal Information, thus we are striving to use commercially acceptable means of protecting it. But remember that no method of transmission over the internet, or method of electronic storage is 100% secure and reliable, and we cannot guarantee its absolute security. We may in the future implement encryption of the cookies.\n"
                + "\n"
                + "Other important information\n"
                + "\n"
                + "Information provided by you is retained (for later of the) (i) as long as the purposes for which such data were collected continue. Or (ii) for such a period so as to satisfy legal, regulatory or accounting requirements or to protect BFI’s interests.\n"
                + "\n"
                + "The Covered Persons have authorized the BFI’s  to exchange, share, part with all information related to the details and transaction history of the Covered Persons to its Affiliates / BFI’s / financial institutions / cooperatives / agencies/participation in any telecommunication or electronic clearing network as may be required by law, customary practice, credit reporting, statistical analysis and credit scoring, verification or risk management or any of the aforesaid purposes and shall not hold The BFI’s liable for use or disclosure of this information.\n"
                + "\n"
                + "As regards the information collected from visitors of the mobile applications, website online (\"visitor\"), AFC will use the Information to improve the Covered Person's experience on the site and make subsequent offers to the visitor on products which may be of interest to him / her, if so agreed while giving information.\n"
                + "\n"
                + "Changes to This Privacy Policy\n"
                + "\n"
                + "We may update our Privacy Policy from time to time. Thus, you are advised to review this page periodically for any changes. We will notify you of any changes by posting the new Privacy Policy on this page. The BFI’s also may disclose information about you as permitted or required by law. These changes are effective immediately after they are posted on this page.\n"
                + "\n"
                + "\n"
                + "“Your consent to use XYZ Cooperative Official Mobile Banking Application will adhere to the above-mentioned privacy policy.”\n"
                + "\n";
        // The empty initial value is never kept, because both branches below overwrite it.
        String bankname = "";
        // Uses the stored name when there is one. The fallback to the app name applies, for
        // example, when a fetch ended in showErrorMsg without saving a name.
        if (preferences.getBankName() != null) {
            bankname = preferences.getBankName();
        } else {
            // The app name also goes through the abbreviation rewrites below before substitution.
            bankname = getResources().getString(R.string.app_name);
        }
        // replaceAll takes a regex, so each "." is escaped; the patterns are not
        // anchored to word boundaries. Order matters: "Ltd." runs before "Ltd", so "ABC Ltd."
        // becomes "ABC Limited" instead of "ABC Limited.". A name containing "Pvt" inside a word
        // would also be rewritten.
        bankname = bankname.replaceAll("Ltd\\.", "Limited")
                .replaceAll("LTD\\.", "Limited")
                .replaceAll("LTD", "Limited")
                .replaceAll("Ltd", "Limited")
                .replaceAll("Pvt\\.", "Private")
                .replaceAll("PVT\\.", "Private")
                .replaceAll("PVT", "Private")
                .replaceAll("Pvt","Private");
        // The bank name becomes a regex replacement string, so a "$" or "\" in it throws or is
        // misread. "&amp;" left over from HTML-escaped data is spelled out as "and".
        String newtext = template.replaceAll("XYZ Cooperative", bankname).replaceAll("&amp;", "and");
        // Example: a stored "Example Pvt. Ltd." becomes "Example Pvt. Limited" after the "Ltd\."
        // step and "Example Private Limited" after the "Pvt\." step. The later "PVT" and "Pvt"
        // patterns then find nothing, because matching is case-sensitive and "Private" contains
        // neither. The closing sentence then reads "Your consent to use Example Private Limited
        // Official Mobile Banking Application". setText replaces any earlier text, so a second
        // call redraws rather than appends.
        tvEULAtext.setText(newtext);
    }

    /**
     * Balance, services, accounts, beneficiaries and notices are not shown on this screen, so
     * these callbacks do nothing and a presenter call to any of them leaves the view unchanged.
     */
    @Override
    public void onBalanceFetched(BalanceResponse balanceResponse) {

    }

    @Override
    public void onServicesFetched(ArrayList<ServiceDetail> serviceDetails) {

    }

    @Override
    public void onAccountsFetched(ArrayList<AccountDetail> accountDetails) {

    }

    @Override
    public void onBeneficiariesFetched(ArrayList<BeneficiaryDetail> beneficiaryDetails) {

    }

    @Override
    public void onNoticeRetrieved() {

    }

    /**
     * User name, number and account are not displayed here, so these calls are ignored as well.
     */
    @Override
    public void setUpUserDetails(String name, String num) {

    }

    @Override
    public void setUpUserAccount(String userAccount) {

    }

    /**
     * Success path: the details object itself is ignored, and the text is drawn from whatever bank
     * name preferences now hold, falling back to the app name.
     */
    @Override
    public void onAccountDetailsFetchSuccess(Details details) {
        hideProgress();
        showPrivacyPolicyDetails();
    }

    /**
     * Ignored, like the other account callbacks.
     */
    @Override
    public void setAccount(AccountDetail accountDetail) {

    }

    @Override
    public void clearFields() {

    }

    /**
     * Lets a caller swap the presenter held in the field; onCreateView already assigns one
     * directly.
     */
    @Override
    public void setPresenter(MainContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The title and message are not passed on; the helper receives only the activity.
     */
    @Override
    public void showProgress(String title, String msg) {
        // The cast requires an AppCompatActivity host. Any exception here, including a failed
        // cast, is caught and printed, and the field is left as it was.
        try{
            customProgressDialogFragment = Utility.showCustomDialog((AppCompatActivity) getActivity());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * dismissAllowingStateLoss closes the dialog even after the activity has saved its state,
     * where a plain dismiss would throw IllegalStateException.
     */
    @Override
    public void hideProgress() {
        if(customProgressDialogFragment!=null)
            customProgressDialogFragment.dismissAllowingStateLoss();
    }

    /**
     * Failure path: the error title and message are not shown. The dialog is closed and the policy
     * is drawn anyway, with the app name if no bank name was saved.
     */
    @Override
    public void showErrorMsg(String title, String errMsg) {
        hideProgress();
        showPrivacyPolicyDetails();
    }

    /**
     * SMS responses have no meaning on this screen and are ignored.
     */
    @Override
    public void showSuccessSms(String response) {

    }

    /**
     * Toolbar and view setup happen in onCreateView instead, so these hooks are empty.
     */
    @Override
    public void initToolbar() {

    }

    @Override
    public void initViews() {

    }

    /**
     * Empty: only onAccountDetailsFetchSuccess and showErrorMsg close the progress dialog and draw
     * the text, so a token failure reported here changes nothing on this screen.
     */
    @Override
    public void accessTokenFailed(boolean showLockScreen) {

    }
}
