// Stand-in for the ad library's banner view: the ad service is not rebuilt here. It contacts
// nothing; loadAd only shows a plain gray strip where the banner goes.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        // Nothing is requested here, unlike the library's AdView, which fetches and displays an
        // ad.
        setBackgroundColor(Color.LTGRAY);
    }
}
