/*
 * Lists a fixed set of data packages in a ListView that is stretched to the full height of its
 * rows, loads banner and rectangle ads, and opens GDetailActivity for a tapped package. A click
 * stores the detail intent in the intent field. For even item ids a loaded interstitial is shown
 * first, and its dismiss callback starts that stored intent half a second later. When no
 * interstitial is ready, or the id is odd, the detail screen opens at once and a new interstitial
 * load begins.
 */
package com.dalsaro.ufone.packages.GInternet;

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

public class GFragment extends Fragment {

    /**
     * Holds the last clicked package's detail intent, shared between the click listener that fills
     * it and the interstitial dismiss callback that starts it.
     */
    Intent intent;
    MainActivity mMainActivity;
    GAdapter gridAdapterG;
    ListView grid3;
    com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    AdRequest adRequest;
    private InterstitialAd interstitialAd;
    private AdView adView,adView_rectanguler;

    public static GFragment newInstance() {
        return new GFragment();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View mView = inflater.inflate(R.layout.fragment_call_tel, container, false);

        // The host must be MainActivity or this cast fails; the same reference is the Activity
        // context that GAdapter needs for its inflater.
        mMainActivity = (MainActivity) getActivity();
        grid3=(ListView)mView.findViewById(R.id.gridViewCall);

        gridAdapterG = new GAdapter(mMainActivity,R.layout.call_adapter_tel,getData());
        grid3.setAdapter(gridAdapterG);
        // Must follow setAdapter, since the height helper returns without changing anything while
        // the list has no adapter.
        justifyListViewHeightBasedOnChildren(grid3);
        mMainActivity.gridAnimation(grid3);

        adView = new AdView(mMainActivity, getResources().getString(R.string.placement_id_banner), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        final LinearLayout adContainer = (LinearLayout) mView.findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);
        adView.loadAd();

        adView_rectanguler = new AdView(mMainActivity, getResources().getString(R.string.placement_id_rectanguler), AdSize.RECTANGLE_HEIGHT_250);

        final LinearLayout adContainer_rectanguler = (LinearLayout) mView.findViewById(R.id.rectanguler_container);

        adContainer_rectanguler.addView(adView_rectanguler);
        adView_rectanguler.loadAd();

        // One interstitial is kept for the fragment's lifetime; the click listener checks
        // isAdLoaded on it and calls loadAd again after each direct launch.
        interstitialAd = new InterstitialAd(mMainActivity, getResources().getString(R.string.placement_id_interstitial));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

                // The Handler is created on the callback's thread and delays the launch by 500 ms;
                // the getActivity check skips the launch if the fragment has been detached by
                // then.
                Handler mhandler=new Handler();
                mhandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Interstitial dismissed callback
                        if (getActivity() != null) startActivity(intent);
                    }
                },500);
            }
        });
        interstitialAd.loadAd();

        //grid items Listeners
        grid3.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                GDataProvider item=(GDataProvider)parent.getItemAtPosition(position);

                // show detail activity
                intent =new Intent(mMainActivity,GDetailActivity.class);
                // pass the package fields through intent
                intent.putExtra("detail",item.getDetail());
                // These keys match the ones GDetailActivity reads; the price goes out under the
                // charges key.
                intent.putExtra("validity",item.getValidity());
                intent.putExtra("volume",item.getVolume());
                intent.putExtra("charges",item.getPrice());
                intent.putExtra("code",item.getCode());
                intent.putExtra("title",item.getTitle());

                // ArrayAdapter reports each row's position as its id, so rows 0, 2, 4 and so on
                // take the ad path and odd rows never show an interstitial.
                if(id%2 ==0){
                    if (interstitialAd.isAdLoaded()) {
                        // The detail screen is not started here; onInterstitialDismissed starts
                        // the stored intent once the ad is closed.
                        interstitialAd.show();
                    }

                    else {
                        startActivity(intent);
                        // Starts loading a fresh interstitial so a later even-row click may find
                        // one ready.
                        interstitialAd.loadAd();
                    }
                }
                else {
                    startActivity(intent);
                    interstitialAd.loadAd();
                }
            }
        });

        return mView;
    }


    /**
     * Builds the sixteen package entries in display order as a new list on each call; the adapter
     * keeps this list as its backing data.
     */
    private ArrayList<GDataProvider> getData() {
        final ArrayList<GDataProvider> imageItems = new ArrayList<>();

        // build the package list
        imageItems.add(new GDataProvider("Special Daily Bucket",
                "To Unsubscribe UNSUB to 7810", "5",
                "50 MB","01 AM-09 PM",
                "*810#"));

        imageItems.add(new GDataProvider("Ufone Ramzan Haftawaar Internet Offer",
                "This offer is available for a limited time only i.e. for the month of Ramzan.", "7",
                "700 MB","01 AM-09 PM",
                "*7#"));

        imageItems.add(new GDataProvider("Social Daily Bucket",
                "To Unsubscribe UNSUB to 5444", "5",
                "Free usage on Facebook, WhatsApp &Twitter.","1 Day",
                "*4242#"));

        imageItems.add(new GDataProvider("Ufone Power Hour",
                "This Offer is available on all prepaid packages","6",
                "60 Min, Sms& Mb","1 Hours",
                "*99#"));

        imageItems.add(new GDataProvider("Daily Light Bucket",
                "to Unsubscribe UNSUB to 8804", "10",
                "40 MB","24 Hours",
                "*804#"));

        imageItems.add(new GDataProvider("Daily Heavy Bucket",
                "to Unsubscribe dial *4804#", "15",
                "75 MB","24 Hours",
                "*8042#"));

        imageItems.add(new GDataProvider("3-day Bucket",
                "Exceeding limit,charging will be according to default tarif", "25",
                "100 MB","3 Days",
                "*3350#"));

        imageItems.add(new GDataProvider("Social Monthly Bucket",
                "Free usage on Facebook, WhatsApp &Twitter.", "50",
                "Free usage on Facebook, WhatsApp &Twitter.","30 Days",
                "*5858#"));

        imageItems.add(new GDataProvider("Mega Internet Bucket",
                "To Unsubscribe dial *5501#", "99",
                "1024 MB","1 AM – 6 AM",
                "*550#"));

        imageItems.add(new GDataProvider("Weekly Pakistan Offer",
                "Additional charges of 15 paisa per call will be charged.", "100",
                "Unlimited on-net minutes+100 MBs","7 Days",
                "*8888#"));

        imageItems.add(new GDataProvider("Weekly Light Bucket",
                "Exceeding limit,charging will be according to default tarif", "50",
                "250 MB","7 Days",
                "*7811#"));

        imageItems.add(new GDataProvider("Weekly Heavy Bucket",
                "Exceeding limit,charging will be according to default tarif", "125",
                "500 MB","7 Days",
                "*7815#"));

        imageItems.add(new GDataProvider("Monthly 1GB Bucket",
                "Exceeding limit,charging will be according to default tarif", "250",
                "1024 MB","30 Days",
                "*7807#"));

        imageItems.add(new GDataProvider("Mini Super Card",
                "This offer is only for prepaid customers", "299 ",
                "Ufone, PTCL and Vfone:500 min, Offnet:75 min, SMS & Mb's:500","15 Days",
                "N/A"));

        imageItems.add(new GDataProvider("Monthly 3GB Bucket",
                "Exceeding limit,charging will be according to default tarif", "500",
                "3096 MB","30 Days",
                "*803#"));

        imageItems.add(new GDataProvider("Monthly 10GB Bucket",
                "Exceeding limit,charging will be according to default tarif", "1000",
                "10,240 MB","30 Days",
                "*5100#"));

        return imageItems;
    }
    //list view vertical height set method
    public static void justifyListViewHeightBasedOnChildren (ListView listView) {

        ListAdapter adapter = listView.getAdapter();

        if (adapter == null) {
            return;
        }
        ViewGroup vg = listView;
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView makes the adapter inflate a fresh row for each position just for
            // measuring.
            View listItem = adapter.getView(i, null, vg);
            // Measuring with 0, 0 passes UNSPECIFIED specs, so each row reports its natural height
            // without a width constraint.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams par = listView.getLayoutParams();
        // Only the gaps between rows get a divider: with 16 rows of 120 px and a 2 px divider the
        // height is 1920 + 2 × 15 = 1950 px.
        par.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));
        listView.setLayoutParams(par);
        // setLayoutParams together with requestLayout makes the new fixed height take effect on
        // the next layout pass.
        listView.requestLayout();

    }

}
