/*
 * Builds the main screen under Robolectric and checks, in one test, the toolbar title, each page's
 * title and fragment class in order, that the first page's list is shown with a layout animation,
 * and that the strip's side titles move the pager forward and back.
 */
package com.dalsaro.ufone.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerTitleStrip;
import android.support.v4.view.ViewPager;
import android.text.Layout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalsaro.ufone.packages.Call.CallFragment;
import com.dalsaro.ufone.packages.GInternet.GFragment;
import com.dalsaro.ufone.packages.ImpCodes.ImpCodesFragment;
import com.dalsaro.ufone.packages.Offers.OffersFragment;
import com.dalsaro.ufone.packages.SMS.SMSFragment;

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
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
        assertEquals(5, adapter.getCount());
        String[] titles = {"Call", "SMS", "3G/4G", "Offers", "Imp Codes"};
        Class<?>[] fragments = {CallFragment.class, SMSFragment.class, GFragment.class,
                OffersFragment.class, ImpCodesFragment.class};
        for (int i = 0; i < 5; i++) {
            assertEquals(titles[i], adapter.getPageTitle(i));
            assertEquals(fragments[i], adapter.getItem(i).getClass());
        }
        ListView list = (ListView) activity.findViewById(R.id.gridViewCall);
        // isShown is true only if the list and every ancestor are visible, so the first page's
        // fragment view must be attached once setup returns.
        assertTrue(list.isShown());
        assertNotNull(list.getLayoutAnimation());

        // Picking the next or previous title in the strip moves to that page.
        PagerTitleStrip strip = (PagerTitleStrip) activity.findViewById(R.id.pager_title_strip);
        // Child 2 is the next title: from page 0 a click moves to page 1.
        strip.getChildAt(2).performClick();
        assertEquals(1, pager.getCurrentItem());
        // Idling the main looper lets the pager and strip handle the page change, so the titles
        // read below are those of page 1.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("SMS", ((TextView) strip.getChildAt(1)).getText().toString());
        TextView title = (TextView) strip.getChildAt(2);
        assertEquals("3G/4G", title.getText().toString());
        // The strip does not lay its titles out again when they change: each must fit anyway.
        assertTrue(title.getWidth() >= Layout.getDesiredWidth(title.getText(), title.getPaint()));
        // Child 0 is the previous title, so from page 1 a click goes back to page 0.
        strip.getChildAt(0).performClick();
        assertEquals(0, pager.getCurrentItem());
    }
}
