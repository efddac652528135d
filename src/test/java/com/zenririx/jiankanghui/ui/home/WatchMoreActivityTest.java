/*
 * Checks WatchMoreActivity on a TV-sized landscape screen: the header for a category, paging of
 * its channel list as the recycler is scrolled, opening a channel's detail screen, and starting
 * over when a new intent arrives. scrollToEnd scrolls far past the content, and the tests expect
 * reaching the end to fetch the next page. The adapter's count and the insertions recorded by
 * Host.announcements show that the remaining two channels arrive in one insertion and that
 * scrolling again at the total adds nothing.
 */
package com.zenririx.jiankanghui.ui.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.method.ScrollingMovementMethod;

import com.zenririx.jiankanghui.Host;
import com.zenririx.jiankanghui.backend.BackendStandIn;
import com.zenririx.jiankanghui.model.entity.ChannelModel;
import com.zenririx.jiankanghui.ui.videodetail.VideoDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class WatchMoreActivityTest {
    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = Host.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static void scrollToEnd(WatchMoreActivity screen) {
        // 100 000 px is far more than this list's content, so the scroll lands on the last item
        // whatever the row height.
        screen.binding.recycler.scrollBy(0, 100_000);
        Host.await(() -> true);
    }

    /** Without an extra the screen shows category 1 and pages its 12 channels 10 at a time. */
    @Test
    public void headsWithCategoryAndPagesChannelsUntilTotal() {
        WatchMoreActivity screen = Robolectric.buildActivity(WatchMoreActivity.class).setup().get();
        RecyclerView.Adapter adapter = screen.binding.recycler.getAdapter();
        // The first page and the header text are awaited together, since either may arrive first.
        Host.await(() -> adapter.getItemCount() == 10 && screen.binding.subtitleText.length() > 0);
        assertEquals("养生保健", screen.binding.subtitleText.getText().toString());
        assertEquals("四季养生与日常保健要点", screen.binding.titleText.getText().toString());
        assertTrue(screen.binding.titleText.getMovementMethod() instanceof ScrollingMovementMethod);

        // Recording starts after the first page has loaded, so the only change expected is one
        // insertion of 2 items at position 10, which brings the count from 10 to 12.
        List<String> announced = Host.announcements(adapter);
        scrollToEnd(screen);
        Host.await(() -> adapter.getItemCount() == 12);
        assertEquals(List.of("inserted 10+2"), announced);
        scrollToEnd(screen);
        // At the total of 12, a second scroll must add no items; the adapter and the layout
        // manager both stay at 12.
        Host.await(() -> true);
        assertEquals(12, adapter.getItemCount());
        assertEquals(12, screen.binding.recycler.getLayoutManager().getItemCount());
    }

    /** A channel opens its detail screen; a new intent for category 2 starts its paging afresh. */
    @Test
    public void channelOpensDetailAndNewIntentRestartsPaging() {
        // The extra is keyed categorie_id; category 1 is the same category the screen shows when
        // no extra is given.
        Intent intent = new Intent().putExtra("categorie_id", 1);
        ActivityController<WatchMoreActivity> controller =
                Robolectric.buildActivity(WatchMoreActivity.class, intent).setup();
        WatchMoreActivity screen = controller.get();
        RecyclerView recycler = screen.binding.recycler;
        Host.await(() -> recycler.getChildCount() > 0);
        // Child 1 is the second channel; clicking it starts VideoDetailActivity with that
        // ChannelModel in the channel extra.
        recycler.getChildAt(1).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("夏季祛湿怎么吃", ((ChannelModel) next.getSerializableExtra("channel")).getName());

        // newIntent hands category 2 to the same activity; the await also requires the new header
        // and 7 items, so content left over from category 1 cannot satisfy it.
        controller.newIntent(new Intent().putExtra("categorie_id", 2));
        Host.await(() -> "中医理疗".contentEquals(screen.binding.subtitleText.getText())
                && recycler.getAdapter().getItemCount() == 7 && recycler.getChildCount() > 0);
        assertEquals(7, recycler.getAdapter().getItemCount());
    }
}
