/*
 * A single Robolectric test walks the agent finder end to end. Clicking the district field starts
 * the district picker, which is built from that intent, and one of its items is chosen. The
 * picker's result intent is then handed back to the finder through receiveResult, and the finder
 * must list agents for that district only.
 */
package com.nornerix.microbanking.remittances;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.TestSupport;
import com.nornerix.microbanking.remittances.findAgent.FindAgentActivity;
import com.nornerix.microbanking.remittances.send_money.SelectDistrictActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FindAgentTest {

    @Test
    public void pickedDistrictListsOnlyItsAgents() throws Exception {
        TestSupport.login(TestSupport.TOKEN);
        FindAgentActivity activity = Robolectric.buildActivity(FindAgentActivity.class).setup().get();
        activity.findViewById(R.id.tvDistrictName).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectDistrictActivity.class.getName(), pick.getComponent().getClassName());

        SelectDistrictActivity select = Robolectric.buildActivity(SelectDistrictActivity.class, pick).setup().get();
        ListView list = select.findViewById(R.id.listDistrict);
        // The picker's adapter is set only once districts arrive, so the test polls for it before
        // counting.
        TestSupport.waitFor(() -> list.getAdapter() != null);
        // Three districts are expected, and index 1 is the one picked next. performItemClick is
        // given a null view, so the handler must work from the position and id alone.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Lalitpur", list.getAdapter().getItem(1));
        list.performItemClick(null, 1, 1);
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());

        // Stands in for onActivityResult: reusing the original request intent lets Robolectric
        // match the request code.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        RecyclerView agents = activity.findViewById(R.id.agentRecycler);
        TestSupport.waitFor(() -> agents.getAdapter() != null);
        String shown = TestSupport.text(activity.getWindow().getDecorView());
        assertTrue(shown.contains("Lalitpur\n"));
        // Exactly one agent for the chosen district, and another agent's name must be absent,
        // which shows the list is filtered and not merely loaded.
        assertEquals(1, agents.getAdapter().getItemCount());
        assertTrue(shown.contains("Patan Durbar Remit"));
        assertFalse(shown.contains("Asan Remit Point"));
    }
}
