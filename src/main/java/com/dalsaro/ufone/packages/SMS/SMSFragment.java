/*
 * Shows a scrolling list of SMS bundles, opens a detail screen for the tapped one, and places
 * banner, rectangle and interstitial ads around it. onCreateView builds the rows from getData
 * through SmSAdapter, sets the list to its full height, and then attaches and loads the ads. A tap
 * copies the row's fields into the intent field. On even rows a loaded interstitial is shown
 * first, and its dismiss callback launches that same intent later, so the field carries the tap
 * over to the callback. After a direct launch the interstitial is loaded again for a later tap.
 */
package com.dalsaro.ufone.packages.SMS;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dalsaro.ufone.packages.MainActivity;
import com.dalsaro.ufone.packages.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;

public class SMSFragment extends Fragment {

    private AdView adView;
    private AdView adView_rectanguler;
    private InterstitialAd interstitialAd;
    ListView grid1;
    SmSAdapter gridAdapterS;
    AdRequest adRequest;
    com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    /**
     * Set on every row tap and read later by the interstitial dismiss callback, so it always holds
     * the extras of the last tapped row.
     */
    Intent intent;

    /**
     * Assigned by a cast in onCreateView, which throws if the host activity is not a MainActivity.
     */
    MainActivity mMainActivity;


    public SMSFragment() {
        // Required empty public constructor
    }

    /**
     * Takes no arguments, so every instance shows the same fixed list from getData.
     */
    public static SMSFragment newInstance() {
        SMSFragment fragment = new SMSFragment();
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View mView = inflater.inflate(R.layout.fragment_call_tel, container, false);
        mMainActivity = ((MainActivity) getActivity());
        grid1 = (ListView) mView.findViewById(R.id.gridViewCall);
        gridAdapterS = new SmSAdapter(mMainActivity, R.layout.call_adapter_tel, getData());
        grid1.setAdapter(gridAdapterS);
        // Must run after setAdapter, because the helper returns without changing anything while
        // the list has no adapter.
        SMSFragment.justifyListViewHeightBasedOnChildren(grid1);

        mMainActivity.gridAnimation(grid1);

        // Each ad view gets its placement id from string resources and is added to its container
        // before loading.
        adView = new AdView(mMainActivity, getResources().getString(R.string.placement_id_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) mView.findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        adView_rectanguler = new AdView(mMainActivity, getResources().getString(R.string.placement_id_rectanguler), AdSize.RECTANGLE_HEIGHT_250);
        LinearLayout adContainer_rectanguler = (LinearLayout) mView.findViewById(R.id.rectanguler_container);
        adContainer_rectanguler.addView(adView_rectanguler);
        adView_rectanguler.loadAd();

        // The listener acts only on dismissal; the other callbacks are left empty.
        interstitialAd = new InterstitialAd(mMainActivity, getResources().getString(R.string.placement_id_interstitial));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Open the detail screen shortly after the interstitial closes
                Handler mhandler = new Handler();
                // The 500 ms delay comes after the interstitial closes, and the getActivity check
                // skips the launch if the fragment has been detached in the meantime.
                mhandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() != null) startActivity(intent);
                    }
                }, 500);

            }

        });
        // Loading starts here so that the first even-row tap can already find the ad ready.
        interstitialAd.loadAd();

        grid1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position,
                                    long id) {
                SmSDataProvider item = (SmSDataProvider) parent.getItemAtPosition(position);
                // The extra keys must match the ones SmsDetailActivity reads; "code" is also put
                // here.
                intent = new Intent(mMainActivity, SmsDetailActivity.class);
                intent.putExtra("detail", item.getDetail());
                intent.putExtra("validity", item.getValidity());
                intent.putExtra("volume", item.getVolume());
                intent.putExtra("charges", item.getPrice());
                intent.putExtra("code", item.getCode());
                intent.putExtra("title", item.getTitle());

                // Even rows show the interstitial first if it is ready
                if (id % 2 == 0) {
                    if (interstitialAd.isAdLoaded()) {
                        // This does not open the detail screen; onInterstitialDismissed does that
                        // with the intent set just above.
                        interstitialAd.show();
                    } else {
                        startActivity(intent);
                        // The ad is not ready, so the screen opens at once and a new load starts
                        // for a later tap.
                        interstitialAd.loadAd();
                    }
                } else {
                    startActivity(intent);
                    interstitialAd.loadAd();
                }


            }
        });

        return mView;
    }


    /**
     * Builds the twelve packages in display order. Prices are plain numeric strings, some with a
     * trailing space, and the adapter and detail screen add the rupee text around them.
     */
    private ArrayList<SmSDataProvider> getData() {
        final ArrayList<SmSDataProvider> imageItems = new ArrayList<>();
        imageItems.add(new SmSDataProvider("Night SMS Package", "Re.1 + Tax is applicable on un-subscription of night package.", "1", "300 SMS", "8 hours", "SMS Sub to 609"));
        imageItems.add(new SmSDataProvider("Ufone Uth Daily", "This Bundle will automatically re-subscribe after 24 hours.", "1.99", "600 SMS", "24 Hours", "SMS Sub to 612"));
        imageItems.add(new SmSDataProvider("Ufone Daily On-net", "This Bundle will automatically re-subscribe after 24 hours.", "2", "500 SMS", "24 Hours", "SMS Sub to 611"));
        imageItems.add(new SmSDataProvider("Ufone Daily", "This Bundle will automatically re-subscribe after 24 hours.", "3.99", "1500 SMS", "24 Hours", "SMS Sub to 605"));
        imageItems.add(new SmSDataProvider("Monthly Uth FnF Package", "Ufone offers unlimited number of SMS to its Uth Package customers.", "5", "Unlimited", "30 Days", "SMS Sub to 604"));
        imageItems.add(new SmSDataProvider("Weekly SMS Package", "Ufone Uth Package customers can enjoy 1200 SMS in Rs. 10 + tax for a week.", "10", "1200 SMS", "7 Days", "SMS Sub to 608"));
        imageItems.add(new SmSDataProvider("Fortnightly Package", "Ufone Fortnightly Package offers 10,000 SMS for 14 days.", "30", "1000 SMS", "14 Days", "SMS Sub to 603"));
        imageItems.add(new SmSDataProvider("Monthly Unlimited Package", "Here are the subscription details of Monthly Unlimited Ufone SMS Package.", "80", "20000 SMS", "30 Days", "SMS Sub to 607"));
        imageItems.add(new SmSDataProvider("45 Days SMS Package", "Ufone customers can enjoy 45 days SMS package.", "99", "30000 SMS", "45 Days", "SMS Sub to 614"));
        imageItems.add(new SmSDataProvider("Mini Super Card", "This offer is only for prepaid customers", "299 ", "Ufone, PTCL and Vfone:500 min, Offnet:75 min, SMS & Mb's:500", "15 Days", "N/A"));
        imageItems.add(new SmSDataProvider("Super Card", "This offer is only for prepaid customers", "520 ", "Ufone, PTCL and Vfone:1000 min, Offnet:150 min, SMS & Mb's:1000", "30 Days", "N/A"));
        imageItems.add(new SmSDataProvider("Yearly SMS Package", "Fair Usage Policy of 100,000 SMS apply..", "666", "Unlimited", "1 Year", "SMS Sub to 601"));
        return imageItems;
    }


    /**
     * Sizes the list to the height of all its rows, so every row is laid out at once and none is
     * left for scrolling inside the list.
     */
    public static void justifyListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        ViewGroup vg = listView;
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View listItem = adapter.getView(i, null, vg);
            // measure(0, 0) passes MeasureSpec UNSPECIFIED on both axes, so each row reports its
            // natural height.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams par = listView.getLayoutParams();
        // There is one divider between each pair of rows; for example, 12 rows of 80 px with a 2
        // px divider give 960 + 2 × 11 = 982 px.
        par.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));
        listView.setLayoutParams(par);
        listView.requestLayout();
    }
}
