/*
 * Lists fixed call and bundle offers, opens a detail screen for a tapped offer, and places banner,
 * rectangle and interstitial ads around that flow. onCreateView fills the list from getData
 * through OfferAdapter, stretches it to fit every row, and starts loading the interstitial. A tap
 * stores the detail intent in the shared intent field. Taps with an even id try to show the
 * interstitial first and open the detail screen only after it is dismissed; other taps open it at
 * once and request a new interstitial. That field is what links a click to the later dismissal
 * callback.
 */
package com.dalsaro.ufone.packages.Offers;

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

import java.util.ArrayList;

public class OffersFragment extends Fragment {
    MainActivity mMainActivity;

    OfferAdapter gridAdapterO;
    ListView grid4;
    private AdView adView;
    private AdView adView_rectanguler;
    private InterstitialAd interstitialAd;
    /**
     * Written on each item click and read by the interstitial dismissal callback, so it holds the
     * most recently tapped offer.
     */
    Intent intent;



    public OffersFragment() {
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_call_tel, container, false);

        mMainActivity = (MainActivity) getActivity();

        grid4 = (ListView) mView.findViewById(R.id.gridViewCall);

        // Set the adapter
        gridAdapterO = new OfferAdapter(mMainActivity, R.layout.call_adapter_tel, getData());
        grid4.setAdapter(gridAdapterO);

        // Runs after setAdapter so the resize can read the rows.
        justifyListViewHeightBasedOnChildren(grid4);



        //Animation
        mMainActivity.gridAnimation(grid4);

        //Banner+ads
        adView = new AdView(mMainActivity,getResources().getString(R.string.placement_id_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) mView.findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();


        //Rectangler+ads
        adView_rectanguler = new AdView(mMainActivity,getResources().getString(R.string.placement_id_rectanguler), AdSize.RECTANGLE_HEIGHT_250);
        LinearLayout adContainer_rectanguler = (LinearLayout) mView.findViewById(R.id.rectanguler_container);
        adContainer_rectanguler.addView(adView_rectanguler);
        adView_rectanguler.loadAd();


        //Inter+ads
        interstitialAd = new InterstitialAd(mMainActivity, getResources().getString(R.string.placement_id_interstitial));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

                // Interstitial dismissed callback
               final Handler mhandler = new Handler();
                // Waits 500 ms before opening the detail screen; the getActivity check skips the
                // launch if the fragment has been detached meanwhile, where startActivity would
                // throw IllegalStateException.
                mhandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() != null) startActivity(intent);
                    }
                },500);
            }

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
        });
        interstitialAd.loadAd();



        grid4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                // getItemAtPosition returns the adapter's OfferDataProvider, so the cast holds
                // while OfferAdapter backs this list.
                OfferDataProvider item = (OfferDataProvider) parent.getItemAtPosition(position);


                intent = new Intent(mMainActivity, OfferDetailActivity.class);

                // These keys must match those read in OfferDetailActivity; "charges" carries the
                // price.
                intent.putExtra("detail", item.getDetail());
                intent.putExtra("validity", item.getValidity());
                intent.putExtra("volume", item.getVolume());
                intent.putExtra("charges", item.getPrice());
                intent.putExtra("code", item.getCode());
                intent.putExtra("title", item.getTitle());


                // ArrayAdapter reports each item's position as its id, so rows 0, 2, 4… take this
                // branch: the first row can show an ad, while the second never does.
                if (id%2 == 0){


                    // Once the ad is shown, the detail screen is opened later by
                    // onInterstitialDismissed, not here.
                    if (interstitialAd.isAdLoaded()) {
                        interstitialAd.show();
                    } else {
                        // With no ad ready, the detail opens directly and another load starts for
                        // the next even tap.
                        startActivity(intent);

                        interstitialAd.loadAd();
                    }
                }

                else{
                    startActivity(intent);

                    // Odd rows also request a load, so an ad may be ready for the next even tap.
                    interstitialAd.loadAd();

                }


            }
        });



        return mView;

    }




    /**
     * Builds a new list of 15 offers on each call, shown in this order.
     */
    private ArrayList<OfferDataProvider> getData(){

        final ArrayList<OfferDataProvider> imageItems = new ArrayList<OfferDataProvider>();
        imageItems.add(new OfferDataProvider("Super Recharge Offer","This offer is only for prepaid customers","40 ","Ufone, PTCL and Vfone:300 min, Offnet:10 min, SMS & Mb's:300","2 Days", "N/A"));
        imageItems.add(new OfferDataProvider("1 Paisa IDD Offer","Canada,USA and UK only.","4.99","1 paisa/Sec.","Any time", "*2288#"));
        imageItems.add(new OfferDataProvider("Sim Lagao Offer","Call Set Up Charges will be 15 paisa/ Call","0","3000 Min, Sms and 3 Gb Data","30 Days", "*5000#"));
        imageItems.add(new OfferDataProvider("Saudi Arabia, UAE,Iran","For both landline and mobile numbers","2.99","20 Seconds","Till mid-night", "*226#"));
        imageItems.add(new OfferDataProvider("Bahrain % Kuwait","For both landline and mobile numbers","1.99","20 Seconds","Till mid-night", "*226#"));
        imageItems.add(new OfferDataProvider("Qatar Offer","For both landline and mobile numbers","3.99","20 Seconds","Till mid-night", "*226#"));
        imageItems.add(new OfferDataProvider("International SMS Bucket","Lowest SmS rates to various destinations of the world.","4.99","100 SMS","24 Hours", "*6055#"));
        imageItems.add(new OfferDataProvider("Uk,USA, Canada Aadha Ghanta","Add 22 before dialing your desire number and start talking as you can.","12.50","30 Minutes","Any Time when you want to call", "N/A"));
        imageItems.add(new OfferDataProvider("India & Bangladesh","For both landline and mobile numbers","1.20","20 Seconds","Till mid-night", "*226#"));
        imageItems.add(new OfferDataProvider("Afghanistan Offer","For onlu Etisalat Afghanistan","3.50","20 Seconds","Till mid-night", "N/A"));
        imageItems.add(new OfferDataProvider("Gujrat To Europe","2 Paisa/Sec, 24 hours a day","0","2 Paisa/Sec","Any Time", "*2267#"));
        imageItems.add(new OfferDataProvider("Super Card","This offer is only for prepaid customers","520 ","Ufone, PTCL and Vfone:1000 min, Offnet:150 min, SMS & Mb's:1000","30 Days", "N/A"));
        imageItems.add(new OfferDataProvider("Super Card Plus","This offer is only for prepaid customers","599 ","Ufone, PTCL and Vfone:1200 min, Offnet:180 min, SMS & Mb's:1200","30 Days", "N/A"));
        imageItems.add(new OfferDataProvider("Mini Super Card","This offer is only for prepaid customers","299 ","Ufone, PTCL and Vfone:500 min, Offnet:75 min, SMS & Mb's:500","15 Days", "N/A"));
        imageItems.add(new OfferDataProvider("Super Recharge Offer","This offer is only for prepaid customers","40 ","Ufone, PTCL and Vfone:300 min, Offnet:10 min, SMS & Mb's:300","2 Days", "N/A"));

        return imageItems;

    }
    /**
     * Same sizing as ImpCodesFragment: the height becomes the sum of every row measured
     * unconstrained plus one divider between each pair, so 15 rows of 150 px with 1 px dividers
     * give 2250 + 14 = 2264 px.
     */
    public static void justifyListViewHeightBasedOnChildren(ListView listView) {

        ListAdapter adapter = listView.getAdapter();

        if (adapter == null) {
            return;
        }
        ViewGroup vg = listView;
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Rows come from OfferAdapter.getView with no recycled view, so each one is inflated
            // just for measuring.
            View listItem = adapter.getView(i, null, vg);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams par = listView.getLayoutParams();
        par.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));
        listView.setLayoutParams(par);
        listView.requestLayout();
    }
}
