/*
 * Shows the send-money screen from the activity_send_money2 layout, under a toolbar titled "Send
 * Money". The only behaviour is closing the screen when the toolbar's up arrow is tapped.
 */
package com.nornerix.microbanking.remittances.receive_money;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.databinding.ActivitySendMoney2Binding;

public class SendMoneyActivity extends BaseActivity {

    ActivitySendMoney2Binding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_send_money2);
        setSupportActionBar(binding.toolbarSendmoney.toolbar);
        // getSupportActionBar returns the toolbar here only because setSupportActionBar was called
        // on the line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Send Money");

        binding.toolbarSendmoney.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing this activity returns the user to the screen that started it.
                finish();
            }
        });
    }
}
