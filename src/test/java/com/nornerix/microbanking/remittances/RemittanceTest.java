/*
 * Robolectric tests of the remittance dashboard and of the receive-money screen. The first test
 * opens the dashboard from the main screen and lays out the tile grid by hand. It then clicks
 * tiles by adapter position, expecting the first three to start their screens and the fourth to
 * start nothing. The second test checks the toolbar title and that the navigation button finishes
 * the screen.
 */
package com.nornerix.microbanking.remittances;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.TestSupport;
import com.nornerix.microbanking.main.MainActivity;
import com.nornerix.microbanking.remittances.findAgent.FindAgentActivity;
import com.nornerix.microbanking.remittances.receive_money.SendMoneyActivity;
import com.nornerix.microbanking.remittances.send_money.SendRemitMoneyActivity;
import com.nornerix.microbanking.remittances.trackMoney.TrackMoneyActivity;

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
        // Measuring and laying out the recycler in a 480 by 800 area makes it bind view holders;
        // without this, findViewHolderForAdapterPosition returns null.
        tiles.measure(0, 0);
        tiles.layout(0, 0, 480, 800);
        assertEquals(2, ((GridLayoutManager) tiles.getLayoutManager()).getSpanCount());
        assertEquals(4, tiles.getAdapter().getItemCount());
        assertTrue(TestSupport.text(tiles).startsWith("Send Money\n"));

        // Screens expected for tiles 0 to 2, in adapter order.
        Class<?>[] opened = {SendRemitMoneyActivity.class, TrackMoneyActivity.class, FindAgentActivity.class};
        for (int i = 0; i < 3; i++) {
            tiles.findViewHolderForAdapterPosition(i).itemView.performClick();
            // Each click is checked right away, so every loop pass consumes exactly the intent its
            // own tile started.
            assertEquals(opened[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        tiles.findViewHolderForAdapterPosition(3).itemView.performClick();
        // The fourth tile must start nothing; null here means no intent was recorded after the
        // three consumed above.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void receiveMoneyScreenShowsItsTitleAndBackClosesIt() {
        // Built directly, without an intent from the dashboard.
        SendMoneyActivity activity = Robolectric.buildActivity(SendMoneyActivity.class).setup().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("Send Money", toolbar.getTitle().toString());
        // The navigation icon has no id to find, so every ImageButton child of the toolbar is
        // clicked to reach it.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(activity.isFinishing());
    }
}
