package com.dalsaro.ufone.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.PagerTitleStrip;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsToolbarAndFivePages() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Packages", activity.getSupportActionBar().getTitle());
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        PagerAdapter adapter = pager.getAdapter();
        assertEquals(5, adapter.getCount());
        ListView list = (ListView) activity.findViewById(R.id.gridViewCall);
        assertTrue(list.isShown());
        assertNotNull(list.getLayoutAnimation());
    }
}
