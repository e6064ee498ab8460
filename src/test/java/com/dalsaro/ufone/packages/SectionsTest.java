/*
 * Walks through the five pages of the main screen under Robolectric: each test switches the pager,
 * finds the page's fragment, checks its list's rows, taps a row to capture the intent it starts,
 * opens that detail screen with the intent and presses its activate button to read the dialed
 * number. The main activity is built again before every test, so interstitial state starts fresh
 * each time. The last test times the interstitial delay by advancing the main looper's clock in
 * steps.
 */
package com.dalsaro.ufone.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalsaro.ufone.packages.Call.CallDetailActivity;
import com.dalsaro.ufone.packages.GInternet.GDetailActivity;
import com.dalsaro.ufone.packages.Offers.OfferDetailActivity;
import com.dalsaro.ufone.packages.SMS.SmsDetailActivity;
import com.facebook.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SectionsTest {
    private MainActivity main;

    @Before
    public void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Setting the item and idling the looper lets the pager create and attach the fragment;
     * FragmentPagerAdapter tags its fragments as android:switcher:<pager id>:<position>, which is
     * how the fragment is found here.
     */
    private View page(int position) {
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + position).getView();
    }

    /**
     * Pages 0 to 3 all give their list the id gridViewCall, so one helper serves them; the Imp
     * Codes page uses another id.
     */
    private ListView list(View page, int rows) {
        ListView list = (ListView) page.findViewById(R.id.gridViewCall);
        assertEquals(rows, list.getAdapter().getCount());
        // justifyListViewHeightBasedOnChildren gives the list room for every row.
        assertEquals(rows, list.getChildCount());
        return list;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Fires the list's item click and pops the next intent the activity started; null means the
     * click started nothing yet, as when a row waits for an interstitial.
     */
    private Intent tap(ListView list, int row) {
        shadowOf(list).performItemClick(row);
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * An AdView gets height only after loadAd sets its minimum height, 50 or 250 dp times the
     * screen density, so a positive height shows each container's ad was loaded and laid out.
     */
    private static void assertAds(View root) {
        for (int id : new int[] {R.id.banner_container, R.id.rectanguler_container}) {
            LinearLayout container = (LinearLayout) root.findViewById(id);
            assertEquals(1, container.getChildCount());
            assertTrue(container.getChildAt(0) instanceof AdView);
            assertTrue(container.getChildAt(0).getHeight() > 0);
        }
    }

    /**
     * Checks the intent targets the expected screen before starting that screen with it, so the
     * detail reads the extras the tapped row put in.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Returns the ACTION_CALL intent's data; in the expected values a '#' in the code shows as
     * %23, so *6161# becomes tel:*6161%23.
     */
    private static String activate(Activity detail) {
        detail.findViewById(R.id.bt_activate).performClick();
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        return call.getData().toString();
    }

    @Test
    public void callPageOpensDetailAndActivateDials() {
        ListView list = list(page(0), 25);
        View row = list.getChildAt(1);
        assertEquals("Ufone Ramzan Offer ", text(row, R.id.pkg_title));
        assertEquals("Unlimited onnet Calls", text(row, R.id.volume));
        assertEquals("Rs. 6/-", text(row, R.id.price));

        // Odd rows open their detail at once, with no interstitial in the way, which is why these
        // tests tap row 1 or 7.
        Activity detail = open(CallDetailActivity.class, tap(list, 1));
        View root = detail.getWindow().getDecorView();
        assertEquals("Call", detail.getActionBar().getTitle());
        assertEquals("Ufone Ramzan Offer ", text(root, R.id.call_title));
        assertEquals("Make calls from Seher to Iftar for just Rs. 6 + tax/day.", text(root, R.id.call_detail));
        assertEquals("1 Day (3AM to 7PM.)", text(root, R.id.call_validity));
        assertEquals("Unlimited onnet Calls", text(root, R.id.call_volume));
        assertEquals("Rs.6/-", text(root, R.id.call_charges));
        assertEquals("*6161#", text(root, R.id.call_code));
        assertEquals("tel:*6161%23", activate(detail));
    }

    @Test
    public void smsPageOpensDetailWithoutCode() {
        ListView list = list(page(1), 12);
        assertEquals("Rs. 1.99/-", text(list.getChildAt(1), R.id.price));

        Activity detail = open(SmsDetailActivity.class, tap(list, 1));
        View root = detail.getWindow().getDecorView();
        assertEquals("Pacakge Detail", detail.getActionBar().getTitle());
        assertEquals("Ufone Uth Daily", text(root, R.id.call_title));
        assertEquals("This Bundle will automatically re-subscribe after 24 hours.", text(root, R.id.call_detail));
        assertEquals("24 Hours", text(root, R.id.call_validity));
        assertEquals("600 SMS", text(root, R.id.call_volume));
        assertEquals("Rs.1.99/-", text(root, R.id.call_charges));
        // Here activate starts no call intent at all.
        root.findViewById(R.id.bt_activate).performClick();
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void gPageOpensDetailAndActivateDials() {
        ListView list = list(page(2), 16);
        assertEquals("Rs. 7/-", text(list.getChildAt(1), R.id.price));

        Activity detail = open(GDetailActivity.class, tap(list, 1));
        View root = detail.getWindow().getDecorView();
        assertEquals("3G/4G", detail.getActionBar().getTitle());
        assertEquals("Ufone Ramzan Haftawaar Internet Offer", text(root, R.id.call_title));
        assertEquals("700 MB", text(root, R.id.call_volume));
        assertEquals("01 AM-09 PM", text(root, R.id.call_validity));
        assertEquals("Rs.7/-", text(root, R.id.call_charges));
        assertEquals("*7#", text(root, R.id.call_code));
        assertEquals("tel:*7%23", activate(detail));
    }

    @Test
    public void offersPageOpensDetailAndDialsCodeAsItIs() {
        ListView list = list(page(3), 15);
        assertEquals("Rs. 4.99/-", text(list.getChildAt(1), R.id.price));

        Activity detail = open(OfferDetailActivity.class, tap(list, 7));
        View root = detail.getWindow().getDecorView();
        assertEquals("Offers", detail.getActionBar().getTitle());
        assertEquals("Uk,USA, Canada Aadha Ghanta", text(root, R.id.call_title));
        assertEquals("Rs.12.50/-", text(root, R.id.call_charges));
        assertEquals("N/A", text(root, R.id.call_code));
        // The code is dialed as it stands, even when it is N/A.
        assertEquals("tel:N/A", activate(detail));
    }

    @Test
    public void impCodesPageListsCodesWithLabels() {
        ListView list = (ListView) page(4).findViewById(R.id.lisst);
        assertEquals(14, list.getAdapter().getCount());
        assertEquals(14, list.getChildCount());
        assertEquals("*124#", text(list.getChildAt(0), R.id.imp_code));
        assertEquals("Check Balance", text(list.getChildAt(0), R.id.imp_title));
        // Rows on this page are not clickable: no item listener is set.
        assertNull(list.getOnItemClickListener());
    }

    @Test
    public void adsFillContainersAndEvenRowWaitsForInterstitial() {
        View page = page(0);
        assertAds(page);
        ListView list = list(page, 25);

        // Loaded at start: row 0 shows it, and the detail opens 500 ms after the dismiss.
        assertNull(tap(list, 0));
        // The ad's show() reports the dismiss at once, so the 500 ms delay starts at the tap:
        // after 499 ms nothing has started, and the last millisecond releases it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertNull(shadowOf(main).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Activity detail = open(CallDetailActivity.class, shadowOf(main).getNextStartedActivity());
        assertAds(detail.getWindow().getDecorView());
        assertEquals("tel:*5000%23", activate(detail));

        // None loaded now: an even row opens at once and loads another, which the next even row shows.
        assertEquals("*3030#", tap(list, 2).getStringExtra("code"));
        // Row 2 found no ad loaded, opened at once and loaded one, which the ad class does
        // instantly; row 4 therefore shows it and waits again.
        assertNull(tap(list, 4));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("*444*1#", shadowOf(main).getNextStartedActivity().getStringExtra("code"));
        // Odd rows never wait.
        assertEquals("*5678#", tap(list, 3).getStringExtra("code"));
    }
}
