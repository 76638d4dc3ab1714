/*
 * Shows the remittance dashboard screen: it inflates activity_remittance through data binding,
 * installs its toolbar as the action bar titled Remittance with an up arrow that closes the
 * activity, and places a RemittanceFragment in the frame container.
 */
package com.nornerix.microbanking.remittances;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.databinding.ActivityRemittanceBinding;

public class RemittanceActivity extends BaseActivity {
    ActivityRemittanceBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_remittance);
        setSupportActionBar(binding.toolbarRemittance.toolbar);
        // getSupportActionBar is non-null here only because the toolbar was installed on the line
        // above, so this order must be kept.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Remittance");
        binding.toolbarRemittance.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        getSupportFragmentManager()
                .beginTransaction()
                .replace(binding.frameContainer.getId(), new RemittanceFragment())
                .commit();
    }
}
