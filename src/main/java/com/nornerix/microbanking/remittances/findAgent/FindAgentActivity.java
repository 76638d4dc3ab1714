/*
 * Shows the agent list screen: it inflates activity_find_agent through data binding, makes its
 * toolbar the action bar titled Lists of Remit Agents with an up arrow that finishes the activity,
 * and puts a FindAgentFragment in the frame container.
 */
package com.nornerix.microbanking.remittances.findAgent;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.databinding.ActivityFindAgentBinding;

public class FindAgentActivity extends AppCompatActivity {
    ActivityFindAgentBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_find_agent);
        setSupportActionBar(binding.toolbarSendmoney.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Lists of Remit Agents");
        binding.toolbarSendmoney.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // replace leaves exactly one fragment in the container, and it runs on each onCreate call.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(binding.frameContainer.getId(), new FindAgentFragment())
                .commit();
    }
}
