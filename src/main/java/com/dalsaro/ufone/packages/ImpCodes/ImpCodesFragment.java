/*
 * Shows a fixed list of 14 codes and text instructions, each paired with a short label, followed
 * by a banner ad and a rectangle ad. onCreateView inflates the layout, fills the list from getData
 * through ImpAdapter, stretches the list to fit every row, then adds and loads both ads into their
 * containers. The list is rebuilt each time the view is created, since no state is kept between
 * calls.
 */
package com.dalsaro.ufone.packages.ImpCodes;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dalsaro.ufone.packages.MainActivity;
import com.dalsaro.ufone.packages.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import java.util.ArrayList;

public class ImpCodesFragment extends Fragment {
    MainActivity mMainActivity;

    ImpAdapter impAdapter;
    ListView impListView;
    private AdView adView;
    private AdView adView_rectanguler;
    private InterstitialAd interstitialAd;

    public ImpCodesFragment() {
    }

    /**
     * Factory with no arguments, giving the same result as the public no-argument constructor that
     * the framework also uses when it recreates the fragment.
     */
    public static ImpCodesFragment newInstance() {
        return new ImpCodesFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_imp_codes, container, false);

        // The cast assumes the hosting activity is MainActivity; any other host throws
        // ClassCastException here.
        mMainActivity = (MainActivity) getActivity();

        impListView =(ListView)mView.findViewById(R.id.lisst);
        // Set the adapter


        impAdapter = new ImpAdapter(mMainActivity,R.layout.samsung_adapter, getData());
        impListView.setAdapter(impAdapter);

        // Must run after setAdapter, because the resize reads its rows from the adapter; called
        // earlier it would find no adapter and leave the height unchanged.
        justifyListViewHeightBasedOnChildren(impListView);
        
        //Banner+ads
        adView = new AdView(mMainActivity,getResources().getString(R.string.placement_id_banner), AdSize.BANNER_HEIGHT_50);
        // Both ads take their placement ids from string resources, and each container must exist
        // in fragment_imp_codes since it is used without a null check.
        LinearLayout adContainer = (LinearLayout) mView.findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();


        //Rectangler+ads
        adView_rectanguler = new AdView(mMainActivity,getResources().getString(R.string.placement_id_rectanguler), AdSize.RECTANGLE_HEIGHT_250);
        LinearLayout adContainer_rectanguler = (LinearLayout) mView.findViewById(R.id.rectanguler_container);
        adContainer_rectanguler.addView(adView_rectanguler);
        adView_rectanguler.loadAd();




        return mView;

    }

    /**
     * Builds a new list on each call, in display order; each entry pairs a code or instruction
     * text with a short label.
     */
    private ArrayList<ImpDataProvider> getData(){

        final ArrayList<ImpDataProvider> imageItems = new ArrayList<ImpDataProvider>();

        imageItems.add(new ImpDataProvider("*124#","Check Balance"));
        imageItems.add(new ImpDataProvider("*706#","Check Internet MBs"));
        imageItems.add(new ImpDataProvider("*336#","Check SMS"));
        imageItems.add(new ImpDataProvider("*707#","Check Minutes"));
        imageItems.add(new ImpDataProvider("*888#","Check SIM Number"));

        imageItems.add(new ImpDataProvider("*3434#","Get Free Facebook"));
        imageItems.add(new ImpDataProvider("Send \"Sim\" to 5000 or call 5000","SIM Put Offers"));

        imageItems.add(new ImpDataProvider("*456#", "Advance Balance"));
        imageItems.add(new ImpDataProvider("send \"(Mobile No. i.e)03331234567U2UAmount\" to 828","Balance Share"));
        imageItems.add(new ImpDataProvider("Send (set modle i.e) \"samsung glaxy grand prime SM-G531H\" to 222","Internet settings"));
        imageItems.add(new ImpDataProvider("Call at 111 300 300 ","Ufone Customer Care"));
        imageItems.add(new ImpDataProvider("*666#","Activate UTunes"));
        imageItems.add(new ImpDataProvider(" write \"UNSUB\" and send it to 666.","Deactivate UTunes"));
        imageItems.add(new ImpDataProvider("*123*Card No.#","Card Recharge"));

        return imageItems;

    }

    /**
     * Sets the ListView height to the total of all row heights plus dividers, so every row is laid
     * out at once instead of only those that fit on screen.
     */
    public static void justifyListViewHeightBasedOnChildren(ListView listView) {

        ListAdapter adapter = listView.getAdapter();

        if (adapter == null) {
            return;
        }
        ViewGroup vg = listView;
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is built fresh with no recycled view, just for measuring; these are not the
            // views the list later displays.
            View listItem = adapter.getView(i, null, vg);
            // measure(0, 0) passes MeasureSpec.UNSPECIFIED on both axes, so each row reports its
            // natural size with no width limit.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams par = listView.getLayoutParams();
        // There is one divider fewer than there are rows: 14 rows of 120 px with a 2 px divider
        // give 1680 + 13 × 2 = 1706 px.
        par.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));
        listView.setLayoutParams(par);
        listView.requestLayout();
    }
}
