/*
 * Shows a screen for choosing a payment type and opens SendRemitMoneyActivity for either choice.
 * Both handler methods build the same intent with the same flag and no extras, so the chosen
 * option does not change what the next screen receives. Each handler takes a View, the signature
 * Android uses for click handlers.
 */
package com.nornerix.microbanking.remittances.remittance_flavour;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.databinding.ActivityRemittanceFlavorsBinding;
import com.nornerix.microbanking.remittances.send_money.SendRemitMoneyActivity;

public class RemittanceFlavorsActivity extends AppCompatActivity {

    ActivityRemittanceFlavorsBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_remittance_flavors);
        setSupportActionBar(binding.layoutToolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Choose Payment Type");
        binding.layoutToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    /**
     * FLAG_ACTIVITY_SINGLE_TOP reuses SendRemitMoneyActivity when it is already on top of the task
     * instead of stacking a second copy. setFlags replaces any flags already on the intent.
     */
    public void onRemittanceBankDeposit(View view) {
        startActivity(new Intent(this, SendRemitMoneyActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    /**
     * Builds the same intent as onRemittanceBankDeposit, so the screen that opens cannot tell
     * which option was tapped.
     */
    public void onSendMoneyToDifferentRemit(View view) {
        startActivity(new Intent(this, SendRemitMoneyActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
}
