/*
 * Shows the top-up layout for one service, using the layout's toolbar as the action bar and the
 * service's name as its title.
 */
package com.nornerix.microbanking.topupAll;

import android.os.Bundle;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.databinding.ToolbarBinding;
import com.nornerix.microbanking.model.ServiceDetail;

import org.parceler.Parcels;

/**
 * The top-up screen of one service (Parceler-wrapped under "service"), titled with its name.
 */
public class TopUpActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_up);
        // Installed first so that getSupportActionBar below returns this toolbar and the title
        // lands on it.
        setSupportActionBar(ToolbarBinding.bind(findViewById(R.id.toolbarTopUp)).toolbar);
        ServiceDetail service = Parcels.unwrap(getIntent().getParcelableExtra("service"));
        getSupportActionBar().setTitle(service.getName());
    }
}
