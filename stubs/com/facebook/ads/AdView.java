/*
 * Stand-in for the ad service's banner view, which is not rebuilt here: once loadAd() runs it
 * shows a plain solid box of its AdSize's height in place of an ad.
 */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
    private final AdSize adSize;

    /**
     * placementId is ignored here, while the library loads ads for it.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.adSize = adSize;
    }

    public void loadAd() {
        setMinimumHeight(Math.round(adSize.heightDp * getResources().getDisplayMetrics().density));
        setBackgroundColor(Color.LTGRAY);
    }
}
