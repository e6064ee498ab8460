package com.dalsaro.ufone.packages;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerTitleStrip;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ListView;
import android.widget.TextView;

import com.dalsaro.ufone.packages.Call.CallFragment;
import com.dalsaro.ufone.packages.GInternet.GFragment;
import com.dalsaro.ufone.packages.ImpCodes.ImpCodesFragment;
import com.dalsaro.ufone.packages.Offers.OffersFragment;
import com.dalsaro.ufone.packages.SMS.SMSFragment;

/**
 * The launcher: a toolbar over five swipeable pages, one for each section; tapping the previous
 * or next title in the strip moves to that page.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * The pager takes its page count and titles from this array, so its order must match the cases
     * in getItem.
     */
    private static final String[] TITLES = {"Call", "SMS", "3G/4G", "Offers", "Imp Codes"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        final ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Any position past 3 gives the codes page, so a sixth title would show a second
                // codes page instead of failing.
                switch (position) {
                    case 0:
                        return CallFragment.newInstance();
                    case 1:
                        return SMSFragment.newInstance();
                    case 2:
                        return GFragment.newInstance();
                    case 3:
                        return new OffersFragment();
                    default:
                        return ImpCodesFragment.newInstance();
                }
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });

        // The strip's children are the previous, current and next titles, in that order. It lays
        // them out again only when the page moves, so each gets one width that fits every title.
        PagerTitleStrip strip = (PagerTitleStrip) findViewById(R.id.pager_title_strip);
        // This assumes the strip has at least three children and that each is a TextView.
        // Otherwise the cast or the call fails.
        for (int i = 0; i < 3; i++) {
            TextView title = (TextView) strip.getChildAt(i);
            // The test checks that "3G/4G" fits this width. A title longer than those in TITLES
            // may need more than six ems.
            title.setEms(6);
            title.setGravity(Gravity.CENTER);
        }
        strip.getChildAt(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the first page this asks for -1, which ViewPager clamps to 0, so the tap does
                // nothing.
                pager.setCurrentItem(pager.getCurrentItem() - 1);
            }
        });
        strip.getChildAt(2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the last page this asks for 5, which ViewPager clamps to 4.
                pager.setCurrentItem(pager.getCurrentItem() + 1);
            }
        });
    }

    /**
     * Slides the list's rows in one after another when it is first laid out.
     */
    public void gridAnimation(ListView listView) {
        // This only sets the animation. It plays at the list's next layout, so it must be set
        // before the rows are first laid out.
        listView.setLayoutAnimation(new LayoutAnimationController(
                AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left)));
    }
}
