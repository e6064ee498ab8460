/*
 * Shows the details of one package, taken from the extras title, detail, validity, volume and
 * charges that SMSFragment puts on a row tap, along with a banner and a rectangle ad. The layout
 * and toolbar are set up first, then the ads are added to their containers and loaded, and then
 * each extra is copied into its TextView.
 */
package com.dalsaro.ufone.packages.SMS;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsaro.ufone.packages.MainActivity;
import com.dalsaro.ufone.packages.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

public class SmsDetailActivity extends AppCompatActivity {
    private AdView adView;
    private AdView adView_rectanguler;
    private InterstitialAd interstitialAd;
    MainActivity mMainActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_detail_tel);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // A String argument selects the overload below rather than setTitle(CharSequence). It must
        // run after setSupportActionBar, because before that call getSupportActionBar returns
        // null.
        setTitle("Pacakge Detail");

        adView = new AdView(this, getResources().getString(R.string.placement_id_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        adView_rectanguler = new AdView(this, getResources().getString(R.string.placement_id_rectanguler), AdSize.RECTANGLE_HEIGHT_250);
        LinearLayout adContainer_rectanguler = (LinearLayout) findViewById(R.id.rectanguler_container);
        adContainer_rectanguler.addView(adView_rectanguler);
        adView_rectanguler.loadAd();


        String pkg_title = getIntent().getStringExtra("title");
        String pkg_detail = getIntent().getStringExtra("detail");
        String pkg_validity = getIntent().getStringExtra("validity");
        String pkg_volume = getIntent().getStringExtra("volume");
        String pkg_charges = getIntent().getStringExtra("charges");

        TextView pkg_ttl = (TextView) findViewById(R.id.call_title);
        pkg_ttl.setText(pkg_title);

        TextView pkg_dtl = (TextView) findViewById(R.id.call_detail);
        pkg_dtl.setText(pkg_detail);

        TextView pkg_vldty = (TextView) findViewById(R.id.call_validity);
        pkg_vldty.setText(pkg_validity);

        TextView pkg_vlm = (TextView) findViewById(R.id.call_volume);
        pkg_vlm.setText(pkg_volume);

        TextView pkg_chrgs = (TextView) findViewById(R.id.call_charges);
        // Charges are wrapped like the list rows but with no space; for example, "80" is shown as
        // "Rs.80/-".
        pkg_chrgs.setText("Rs." + pkg_charges + "/-");

        final Button done_btn = (Button) findViewById(R.id.bt_activate);

    }

    /**
     * Sets the title on the toolbar through the support action bar rather than on the window.
     */
    public void setTitle(String title) {
        getSupportActionBar().setTitle(title);
    }
}
