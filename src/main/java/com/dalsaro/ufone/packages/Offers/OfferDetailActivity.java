/*
 * Shows one offer passed in through intent extras and lets the user dial its code. onCreate sets
 * up the toolbar and the banner and rectangle ads, then copies the title, detail, validity,
 * volume, charges and code extras into text views. The activate button turns the code into a tel:
 * URI and starts a call with it. The extra keys match the ones OffersFragment puts on its intent.
 */
package com.dalsaro.ufone.packages.Offers;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsaro.ufone.packages.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

public class OfferDetailActivity extends AppCompatActivity {
    private AdView adView;
    private AdView adView_rectanguler;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide the toolbar, both ad containers, every call_* text view and
        // bt_activate, since each is looked up by id and used without a null check.
        setContentView(R.layout.activity_call_detail_tel);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Must come after setSupportActionBar, because setTitle reads the support action bar,
        // which is null until the toolbar is set.
        setTitle("Offers");


        //Banner+ads
        adView = new AdView(this,getResources().getString(R.string.placement_id_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();


        //Rectangler+ads
        adView_rectanguler = new AdView(this,getResources().getString(R.string.placement_id_rectanguler), AdSize.RECTANGLE_HEIGHT_250);
        LinearLayout adContainer_rectanguler = (LinearLayout) findViewById(R.id.rectanguler_container);
        adContainer_rectanguler.addView(adView_rectanguler);
        adView_rectanguler.loadAd();



        // A missing extra gives null, so charges would read "Rs.null/-"; code must be present,
        // since the click handler calls replace on it.
        final String title = getIntent().getStringExtra("title");
        final String detail = getIntent().getStringExtra("detail");
        final String validity = getIntent().getStringExtra("validity");
        final String volume = getIntent().getStringExtra("volume");
        final String charges = getIntent().getStringExtra("charges");
        final String code = getIntent().getStringExtra("code");

        TextView tv_title = (TextView) findViewById(R.id.call_title);
        tv_title.setText(title);

        TextView tv_detail = (TextView) findViewById(R.id.call_detail);
        tv_detail.setText(detail);

        TextView tv_validity = (TextView) findViewById(R.id.call_validity);
        tv_validity.setText(validity);

        TextView tv_volume = (TextView) findViewById(R.id.call_volume);
        tv_volume.setText(volume);

        TextView tv_charges = (TextView) findViewById(R.id.call_charges);
        // A charges value of "2.99" displays as "Rs.2.99/-".
        tv_charges.setText("Rs."+charges+"/-");

        TextView tv_code = (TextView) findViewById(R.id.call_code);
        tv_code.setText(code);

        Button bt_activate = (Button) findViewById(R.id.bt_activate);
        bt_activate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // '*' and '#' must be encoded to survive in a tel: URI
                String number = code;
                String starEncoded = number.replace("*", Uri.encode("*"));
                // An unencoded '#' would start the URI fragment and drop everything from it
                // onward, so "*226#" would lose its final '#'.
                String encodedNumber = starEncoded.replace("#", Uri.encode("#"));



                // ACTION_CALL dials at once without showing the dialer, so the app needs the
                // CALL_PHONE permission; without it startActivity throws SecurityException.
                Intent mIntent = new Intent(Intent.ACTION_CALL);

                Uri data = Uri.parse("tel:" + encodedNumber);
                mIntent.setData(data);
                startActivity(mIntent);
            }
        });


    }


    /**
     * Overload taking a String that sets the toolbar title through the support action bar rather
     * than the Activity title.
     */
    public void setTitle(String title)
    {
        getSupportActionBar().setTitle(title);
    }

}
