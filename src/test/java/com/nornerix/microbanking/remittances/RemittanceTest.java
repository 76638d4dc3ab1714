package com.nornerix.microbanking.remittances;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.TestSupport;
import com.nornerix.microbanking.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemittanceTest {

    @Test
    public void dashboardTilesOpenTheirScreensButReceiveMoney() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnRemittance).performClick();
        Intent start = shadowOf(main).getNextStartedActivity();
        RemittanceActivity activity = Robolectric.buildActivity(RemittanceActivity.class, start).setup().get();
        RecyclerView tiles = activity.findViewById(R.id.rvRecycler);
        tiles.measure(0, 0);
        tiles.layout(0, 0, 480, 800);
        assertEquals(2, ((GridLayoutManager) tiles.getLayoutManager()).getSpanCount());
        assertEquals(4, tiles.getAdapter().getItemCount());
        assertTrue(TestSupport.text(tiles).startsWith("Send Money\n"));

        String[] opened = {"com.nornerix.microbanking.remittances.send_money.SendRemitMoneyActivity",
                "com.nornerix.microbanking.remittances.trackMoney.TrackMoneyActivity",
                "com.nornerix.microbanking.remittances.findAgent.FindAgentActivity"};
        for (int i = 0; i < 3; i++) {
            tiles.findViewHolderForAdapterPosition(i).itemView.performClick();
            assertEquals(opened[i], shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        tiles.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
