/*
 * Checks TestActivity's layout on a TV-sized screen: a single-row strip of 17 tabs above a view
 * pager, a tab that scales up when it gets focus, and the last page showing its title. The main
 * looper is idled after setup and after each change, so layout, the focus animation and page
 * creation have run before any view is read.
 */
package com.zenririx.jiankanghui.ui.test;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zenririx.jiankanghui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class TestActivityTest {

    @Test
    public void tabStripZoomsOnFocusAbovePagesShowingTheirTitles() {
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView tabs = test.binding.recyclerView;
        assertEquals(17, tabs.getAdapter().getItemCount());
        View first = tabs.getChildAt(0);
        View second = tabs.getChildAt(1);
        assertEquals("直播播放", ((TextView) first.findViewById(R.id.title)).getText().toString());
        // Equal tops, with the second tab starting at or to the right of the first tab's right
        // edge, put the tabs in one row; the strip's bottom must not pass the top of the pager.
        assertEquals(first.getTop(), second.getTop());
        assertTrue(second.getLeft() >= first.getRight());
        assertTrue(tabs.getBottom() <= test.binding.viewPager.getTop());

        assertTrue(second.requestFocus());
        // 300 ms of looper time lets the focus zoom run far enough for the scale to exceed 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(second.getScaleX() > 1f);

        test.binding.viewPager.setCurrentItem(16);
        shadowOf(Looper.getMainLooper()).idle();
        // Position 16 is the 17th and last page; its fragment's second text shows that page's
        // title.
        TestFragmet page = (TestFragmet) test.pagerAdapter.instantiateItem(test.binding.viewPager, 16);
        assertEquals("电视购物", page.binding.textSecond.getText().toString());
    }
}
