/*
 * Robolectric tests of the favourites grid on the main screen. Rows inserted through the
 * application's DAO session decide which tiles the grid shows. Tapping a tile starts the top-up
 * screen, which the test then builds from the captured intent to check its title. The second test
 * inserts nothing and expects the empty-favourites text and a hidden card.
 */
package com.nornerix.microbanking.download.favourites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.TestSupport;
import com.nornerix.microbanking.main.MainActivity;
import com.nornerix.microbanking.model.ServiceDetail;
import com.nornerix.microbanking.model.ServiceDetailDao;
import com.nornerix.microbanking.topupAll.TopUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    @Test
    public void mainShowsFavouritesAndTapOpensTopUp() throws Exception {
        ServiceDetailDao dao = ((MoboScanApplication) RuntimeEnvironment.getApplication()).getDaoSession().getServiceDetailDao();
        // Three rows, only the first and third with true as the last argument, so the grid is
        // expected to show exactly those two, in insertion order.
        dao.insert(new ServiceDetail(null, "NTC Topup", true));
        dao.insert(new ServiceDetail(null, "Khanepani", false));
        dao.insert(new ServiceDetail(null, "NEA Bill", true));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView recycler = main.findViewById(R.id.recyclerFavourites);
        // Polls until both tiles are attached, since the recycler may be filled after setup
        // returns; asserting at once could see no children.
        TestSupport.waitFor(() -> recycler.getChildCount() == 2);
        // Three columns, even though only two tiles are shown.
        assertEquals(3, ((GridLayoutManager) recycler.getLayoutManager()).getSpanCount());
        assertEquals("NTC Topup\nNEA Bill\n", TestSupport.text(recycler));
        assertEquals(View.GONE, main.findViewById(R.id.tvEmptyFavourites).getVisibility());

        // Child 1 is the second favourite, whose name the top-up toolbar must carry.
        recycler.getChildAt(1).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Robolectric only records started intents, so the top-up screen is built by hand from the
        // intent the click produced, extras included.
        TopUpActivity topUp = Robolectric.buildActivity(TopUpActivity.class, intent).setup().get();
        assertEquals("NEA Bill", topUp.getSupportActionBar().getTitle());
    }

    @Test
    public void noFavouritesShowsEmptyText() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits only for the empty-text view to exist; its text is then searched in the whole
        // frame container.
        TestSupport.waitFor(() -> main.findViewById(R.id.tvEmptyFavourites) != null);
        assertTrue(TestSupport.text(main.findViewById(R.id.frameContainer)).contains("No favourites yet"));
        assertEquals(View.GONE, main.findViewById(R.id.cardViewFavourites).getVisibility());
    }
}
