/*
 * Lists a fixed set of call packages in a ListView sized to show every row, loads banner,
 * rectangle and interstitial ads, and opens CallDetailActivity for a tapped row. The click handler
 * stores the detail Intent in a field, then either starts it at once or shows the interstitial
 * first. When the interstitial is shown, the dismiss callback starts the same stored Intent half a
 * second later. After each direct start, a new interstitial load is requested so an ad may be
 * ready for a later tap.
 */
package com.dalsaro.ufone.packages.Call;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.dalsaro.ufone.packages.MainActivity;
import com.dalsaro.ufone.packages.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.ArrayList;

public class CallFragment extends Fragment {

    private InterstitialAd interstitialAd;
    private AdView adView,adView_rectanguler;
    /**
     * The item click listener sets this and the interstitial dismiss callback starts it; it stays
     * null until the first row is tapped.
     */
    Intent intent;
    ListView grid2;
    CallAdapter gridAdapterC;
    MainActivity mMainActivity;
    RelativeLayout Show;
    public CallFragment() {

    }
    Button Back, Next;
    /**
     * Returns a fragment with no arguments bundle; all of its content comes from getData.
     */
    public static CallFragment newInstance() {
        CallFragment fragment = new CallFragment();


        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_call_tel, container, false);


            // The host activity must be MainActivity or this cast throws ClassCastException; it
            // also serves as the Context for the adapter and the ads.
            mMainActivity = (MainActivity) getActivity();
            grid2 = (ListView) mView.findViewById(R.id.gridViewCall);
            // CallAdapter casts its Context to Activity to inflate rows, and MainActivity
            // satisfies that cast.
            gridAdapterC = new CallAdapter(mMainActivity, R.layout.call_adapter_tel, getData());
            grid2.setAdapter(gridAdapterC);
            // This runs after setAdapter because the height is computed from the adapter's rows.
            justifyListViewHeightBasedOnChildren(grid2);
            mMainActivity.gridAnimation(grid2);




        adView = new AdView(mMainActivity, getResources().getString(R.string.placement_id_banner), AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = (LinearLayout) mView.findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();


        adView_rectanguler = new AdView(mMainActivity, getResources().getString(R.string.placement_id_rectanguler), AdSize.RECTANGLE_HEIGHT_250);

        LinearLayout adContainer_rectanguler = (LinearLayout) mView.findViewById(R.id.rectanguler_container);
        adContainer_rectanguler.addView(adView_rectanguler);
        adView_rectanguler.loadAd();



        // The ad is loaded once here and again after each direct start from a tap; isAdLoaded
        // below decides whether it can be shown.
        interstitialAd = new InterstitialAd(mMainActivity, getResources().getString(R.string.placement_id_interstitial));
        interstitialAd.setAdListener(new InterstitialAdListener() {

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // The default Handler constructor binds to the calling thread's looper, and the
                // 500 ms delay starts the detail screen shortly after the ad closes.
                Handler mhandler=new Handler();
                mhandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // By the time the delay ends the fragment may be detached, and
                        // Fragment.startActivity throws IllegalStateException when not attached,
                        // so the check skips the start in that case.
                        if (getActivity() != null) startActivity(intent);
                    }
                },500);
            }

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
        });
        interstitialAd.loadAd();

            grid2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // getItemAtPosition returns the adapter's CallDataProvider for the tapped row,
                    // so the cast holds for this list.
                    CallDataProvider item = (CallDataProvider) parent.getItemAtPosition(position);
                    intent = new Intent(mMainActivity, CallDetailActivity.class);
                    intent.putExtra("detail", item.getDetail());
                    intent.putExtra("validity", item.getValidity());
                    intent.putExtra("volume", item.getVolume());
                    intent.putExtra("charges", item.getPrice());
                    intent.putExtra("code", item.getCode());
                    intent.putExtra("title", item.getTitle());

                    // ArrayAdapter reports each row's position as its id, so rows 0, 2, 4 and so
                    // on try the interstitial while odd rows open directly. For example, tapping
                    // the third row gives id 2: if an ad is loaded it is shown and the detail
                    // opens 500 ms after it is dismissed; otherwise the detail opens now and
                    // another ad load starts.
                    if(id%2==0){
                        if(interstitialAd.isAdLoaded()){
                            // The detail activity is not started here; the dismiss callback starts
                            // it from the intent field set above.
                            interstitialAd.show();
                        }else {
                            startActivity(intent);
                            interstitialAd.loadAd();
                        }
                    }else {
                        startActivity(intent);
                        interstitialAd.loadAd();
                    }



                }
            });
        return mView;
    }


    /**
     * Builds the 25 hard-coded package entries in display order, each from six strings. A repeated
     * title such as Din Bhar Offer or Super Card still gives its own row. Some entries end with
     * text such as "N/A" or "Load Ufone Super Card" rather than a dial sequence.
     */
    private ArrayList<CallDataProvider> getData() {
        final ArrayList<CallDataProvider> imageItems = new ArrayList<>();
        imageItems.add(new CallDataProvider("Sim Lagao Offer", "Call Set Up Charges will be 15 paisa/ Call", "0", "3000 Min, Sms and 3 Gb Data", "30 Days", "*5000#"));
        imageItems.add(new CallDataProvider("Ufone Ramzan Offer ","Make calls from Seher to Iftar for just Rs. 6 + tax/day.","6","Unlimited onnet Calls","1 Day (3AM to 7PM.)","*6161#"));
        imageItems.add(new CallDataProvider("30 Paisa Offer","Additional charges of 15 paisa per call will be charged.Ucircle is not available with this offer","0","30 Paisa/30 Sec","Unlimited","*3030#"));
        imageItems.add(new CallDataProvider("Super Sasta Package","Additional charges of 15 paisa per call will be charged.","0.85","Rs.0.85+tax/30 sec","24 Hours","*5678#"));
        imageItems.add(new CallDataProvider("UWon","Additional charges of 15 paisa per call will be charged.Ucircle is not available with this offer","2","Rs.2/min on all network","Unlimited","*444*1#"));
        imageItems.add(new CallDataProvider("Uth Student Offer","Additional charges of 15 paisa per call will be charged.Ucircle is not available with this offer","3","Ufone to Ufone Rs.0.75/Hour","24 Hours","*202#"));
        imageItems.add(new CallDataProvider("Super 5 Offer","Additional charges of 15 paisa per call will be charged.","5","Unlimited calls to Ufone, PTCL, Vfone+Unlimited SMS(valid from 5am-5pm)","24 Hours","*5252#"));
        imageItems.add(new CallDataProvider("3 pe 3","Additional charges of 15 paisa per call will be charged.","5","Unlimited calls for 3 hours to all ufone, PTCL, vfone numbers(except 5pm-9pm)","3 Hours from Subscription","*343#"));
        imageItems.add(new CallDataProvider("Ufone Power Hour","This Offer is available on all prepaid packages","6","60 Min, Sms& Mb","1 Hours","*99#"));
        imageItems.add(new CallDataProvider("Din Bhar Offer","Additional charges of 15 paisa per call will be charged.","7","Unlimited calls to all Ufone, PTCL and Vfone numbers from 9am-5pm","24 Hours","*445#"));
        imageItems.add(new CallDataProvider("Ufone 24 Ghantay Package","Offer is valid from time of subscription to 12 AM of the same day.","8.99","68400 Min, Sms& Mb","1 Day","*5700#"));
        imageItems.add(new CallDataProvider("Super Call Offer","Additional charges of 15 paisa per call will be charged.Ucircle is not available with this offer","10","Rs.3.89/hour Ufone to Ufone","24 Hours","*45#"));
        imageItems.add(new CallDataProvider("24 Ghanty Offer","Additional charges of 15 paisaper call will be charged.","11.99","Unlimited on-net minutes.","24 Hours","*2424#"));
        imageItems.add(new CallDataProvider("Daily Pakistan Offer","Additional charges of 15 paisa per call will be charged.","18","Unlimited on-net minutes+Unlimited MBs","24 Hours","*888#"));
        imageItems.add(new CallDataProvider("Super Recharge Offer","This offer is only for prepaid customers","43 ","Ufone, PTCL and Vfone:300 min, Offnet:10 min, SMS & Mb's:300","2 Days","300"));
        imageItems.add(new CallDataProvider("Power Pack (Asli Chapphar Phar Offer)","Additional charges of 15 paisa per call will be charged.","80","100 on-net mins+100 SMS+1000 MBs","7 Days","*5050#"));
        imageItems.add(new CallDataProvider("Weekly Pakistan Offer","Additional charges of 15 paisa per call will be charged.","100","Unlimited on-net minutes+100 MBs","7 Days","*8888#"));
        imageItems.add(new CallDataProvider("Ufone Super Minutes Package","You can go to any retailer and load Rs. 100 for Super Minutes Package","100","75 Offnet Min","7 Days","N/A"));
        imageItems.add(new CallDataProvider("Din Bhar Offer","Additional charges of 15 paisa per call will be charged.","150","Unlimited calls to all Ufone, PTCL and Vfone numbers from 9am-5pm","Daily","*4455#"));
        imageItems.add(new CallDataProvider("Mini Super Card","This offer is only for prepaid customers","299 ","Ufone, PTCL and Vfone:500 min, Offnet:75 min, SMS & Mb's:500","15 Days","N/A"));
        imageItems.add(new CallDataProvider("Monthly Pakistan Offer","Additional charges of 15 paisa per call will be charged.","418","Unlimited calls to all Ufone, PTCL and Vfone numbers+ 400 MBs","30 Days","*8888#"));
        imageItems.add(new CallDataProvider("Super Card","Additional charges of 15 paisa per call will be charged.","499","1000-net minutes+1000 SMS+150 off-net min+1000 MB","30 Days","Load Ufone Super Card"));
        imageItems.add(new CallDataProvider("Super Card","This offer is only for prepaid customers","520 ","Ufone, PTCL and Vfone:1000 min, Offnet:150 min, SMS & Mb's:1000","30 Days","N/A"));
        imageItems.add(new CallDataProvider("Super Card Plus","Additional charges of 15 paisa per call will be charged.","599","1200-net minutes+1200 SMS+200 off-net min+1200 MB","30 Days","Load Ufone Super Card"));
        imageItems.add(new CallDataProvider("Postpay Super Load","Additional charges of 15 paisa per call will be charged.","999","2000 on-net min+2000 SMS+2000 MBs+300 off-net mins","3 Hours from Subscription","*6699#"));

        return imageItems;
    }

    /**
     * Sets the ListView's height to the total height of all its rows, so it shows every row
     * without scrolling its own content. Each row is built fresh with a null convertView and
     * measured without constraints, then the dividers between rows are added.
     */
    public static void justifyListViewHeightBasedOnChildren(ListView listView) {

        ListAdapter adapter = listView.getAdapter();

        // With no adapter there are no rows to measure, so the layout is left unchanged.
        if (adapter == null) {
            return;
        }
        ViewGroup vg = listView;
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View listItem = adapter.getView(i, null, vg);

            // measure(0, 0) passes MeasureSpec.UNSPECIFIED with size 0 for both axes, so each row
            // reports its natural height.
            listItem.measure(0,0);

            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams par = listView.getLayoutParams();
        // There is one divider fewer than there are rows; for example, 25 rows of 120 px with a 2
        // px divider give 3000 + 48 = 3048 px.
        par.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));
        listView.setLayoutParams(par);
        // requestLayout makes the new height take effect on the next layout pass.
        listView.requestLayout();
    }
}
