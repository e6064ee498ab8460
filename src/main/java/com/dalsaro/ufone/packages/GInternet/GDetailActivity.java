/*
 * Shows one package's details, which arrive as intent extras, and places a banner ad and a
 * rectangle ad in their containers. The activate button places a phone call that dials the package
 * code. The extra keys read here must match the ones GFragment puts on the intent.
 */
package com.dalsaro.ufone.packages.GInternet;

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

public class GDetailActivity extends AppCompatActivity {

    private AdView adView,adView_rectanguler;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_detail_tel);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Runs after setSupportActionBar because the String overload below writes to the support
        // action bar, which is null until the toolbar is set as the action bar.
        setTitle("3G/4G");

        // Both ads take their placement ids from string resources and start loading as soon as
        // they are attached to their containers.
        adView = new AdView(this, getResources().getString(R.string.placement_id_banner), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        final LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);
        adView.loadAd();

        adView_rectanguler = new AdView(this, getResources().getString(R.string.placement_id_rectanguler), AdSize.RECTANGLE_HEIGHT_250);

        final LinearLayout adContainer_rectanguler = (LinearLayout) findViewById(R.id.rectanguler_container);

        adContainer_rectanguler.addView(adView_rectanguler);
        adView_rectanguler.loadAd();

        // Retrieve the data from intent

        final String title=getIntent().getStringExtra("title");
        String detail=getIntent().getStringExtra("detail");
        String validity=getIntent().getStringExtra("validity");
        String volume=getIntent().getStringExtra("volume");
        String charges=getIntent().getStringExtra("charges");
        final String code=getIntent().getStringExtra("code");

        // set the values on textviews
        TextView tvTitle=(TextView)findViewById(R.id.call_title);
        tvTitle.setText(title);

        TextView tvDetail=(TextView)findViewById(R.id.call_detail);
        tvDetail.setText(detail);

        TextView tvValidity=(TextView)findViewById(R.id.call_validity);
        tvValidity.setText(validity);

        TextView tvVolume=(TextView)findViewById(R.id.call_volume);
        tvVolume.setText(volume);

        TextView tvCharges=(TextView)findViewById(R.id.call_charges);
        // Wraps the raw charges value, so "25" shows as "Rs.25/-".
        tvCharges.setText("Rs."+charges+"/-");

        TextView tvCode=(TextView)findViewById(R.id.call_code);
        tvCode.setText(code);

        // Button on click action
        Button btActivate= (Button) findViewById(R.id.bt_activate);

        //Click Listeners
        btActivate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Activate the package by dialling its code

                String number=code;
                // Each * and # is replaced by its Uri.encode form because an unescaped # in a tel:
                // URI would start a fragment and cut the dialled code short; code must be non-null
                // here.
                number=number.replace("*", Uri.encode("*"));
                number=number.replace("#",Uri.encode("#"));
                // ACTION_CALL dials straight away instead of opening the dialer, and it needs the
                // CALL_PHONE permission to be granted.
                Intent mIntent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:"+number);
                mIntent.setData(data);
                startActivity(mIntent);
            }
        });

    }

    /**
     * Overloads Activity.setTitle for String arguments and sets the title on the support action
     * bar instead.
     */
    public void setTitle(String title){
        getSupportActionBar().setTitle(title);
    }


}
