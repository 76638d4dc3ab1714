/*
 * Wraps the send-remittance form: a toolbar include, inputs for receiver name and mobile, amount,
 * sender city and MPIN, and a send button. The constructor resolves every view once from the root,
 * so the fields stay fixed for the binding's life.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.nornerix.microbanking.R;

/** layout/activity_send_remit_money.xml */
public class ActivitySendRemitMoneyBinding extends SimpleDataBinding {
    public final ToolbarBinding layoutToolbar;
    public final EditText etReceiverName;
    public final EditText etReceiverMobile;
    public final EditText etAmount;
    public final EditText etSenderCity;
    public final EditText etMpin;
    public final Button btnSend;

    private ActivitySendRemitMoneyBinding(View root) {
        super(root);
        // Each lookup returns null if the inflated layout lacks that id, so a renamed id only
        // shows up later as a null field.
        layoutToolbar = ToolbarBinding.bind(root.findViewById(R.id.layoutToolbar));
        etReceiverName = root.findViewById(R.id.etReceiverName);
        etReceiverMobile = root.findViewById(R.id.etReceiverMobile);
        etAmount = root.findViewById(R.id.etAmount);
        etSenderCity = root.findViewById(R.id.etSenderCity);
        etMpin = root.findViewById(R.id.etMpin);
        btnSend = root.findViewById(R.id.btnSend);
    }

    public static ActivitySendRemitMoneyBinding bind(View root) {
        return new ActivitySendRemitMoneyBinding(root);
    }

    public static ActivitySendRemitMoneyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySendRemitMoneyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_send_remit_money, parent, false);
        // Adding the view here after inflating keeps bind working on the form's own root, even
        // when the form is attached.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
