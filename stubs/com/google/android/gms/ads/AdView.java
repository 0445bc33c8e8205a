// Stand-in for the Google Mobile Ads SDK's banner view, which this build cannot have: an empty
// frame that layouts can hold, taking no room. No ad service is reached, so loadAd shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }
}
