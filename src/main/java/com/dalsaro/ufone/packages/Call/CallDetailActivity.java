/*
 * Shows one call package passed in through Intent extras, alongside two Facebook Audience Network
 * ad views, and dials the package's code when Activate is pressed. onCreate copies the title,
 * detail, validity, volume, charges and code extras into their TextViews and wires the button to
 * an ACTION_CALL intent built from the code.
 */
package com.dalsaro.ufone.packages.Call;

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

public class CallDetailActivity extends AppCompatActivity {
    private InterstitialAd interstitialAd;
    private AdView adView,adView_rectanguler;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_detail_tel);
        Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        // This must run before setTitle below, whose getSupportActionBar call depends on this
        // toolbar being installed as the action bar.
        this.setSupportActionBar(toolbar);
        setTitle("Call");


        // The banner loads asynchronously after it is added to its container; its placement id
        // comes from a string resource.
        adView = new AdView(this, getResources().getString(R.string.placement_id_banner), AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();


        adView_rectanguler = new AdView(this,  getResources().getString(R.string.placement_id_rectanguler), AdSize.RECTANGLE_HEIGHT_250);

        LinearLayout adContainer_rectanguler = (LinearLayout) findViewById(R.id.rectanguler_container);
        adContainer_rectanguler.addView(adView_rectanguler);
        adView_rectanguler.loadAd();
        String title = getIntent().getStringExtra("title");
        String detail = getIntent().getStringExtra("detail");
        String validity = getIntent().getStringExtra("validity");
        String volume = getIntent().getStringExtra("volume");
        String charges = getIntent().getStringExtra("charges");
        final String code = getIntent().getStringExtra("code");
        TextView Title = (TextView) findViewById(R.id.call_title);
        Title.setText(title);
        TextView Detail = (TextView) findViewById(R.id.call_detail);
        Detail.setText(detail);
        TextView Validity = (TextView) findViewById(R.id.call_validity);
        Validity.setText(validity);
        TextView Volume = (TextView) findViewById(R.id.call_volume);
        Volume.setText(volume);
        TextView Charges = (TextView) findViewById(R.id.call_charges);
        // A charges extra of "80" is shown as "Rs.80/-"; a missing extra is shown as "Rs.null/-".
        Charges.setText("Rs."+charges+"/-");
        TextView Code = (TextView) findViewById(R.id.call_code);

        Code.setText(code);

        Button btActivate = (Button) findViewById(R.id.bt_activate);

        btActivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String ussd = code;
                // Inside a tel: URI a raw '#' would start a fragment and cut off the rest of the
                // code, so it is percent-encoded to %23. If the code extra is missing, replace
                // throws a NullPointerException.
                ussd = ussd.replace("#", Uri.encode("#"));
                ussd = ussd.replace("*", Uri.encode("*"));

                // Use the Tel: prefix to invoke the Phone app.

                Intent mIntent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + ussd);
                mIntent.setData(data);
                startActivity(mIntent);
            }
        });
    }

    /**
     * Overloads Activity.setTitle with a String parameter, so the call in onCreate with a String
     * literal lands here and sets the toolbar title.
     */
    public void setTitle(String title) {

            this.getSupportActionBar().setTitle(title);

    }
}
