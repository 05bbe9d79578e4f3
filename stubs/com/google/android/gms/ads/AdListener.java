// Stand-in for the Google Mobile Ads SDK's ad callbacks; the stand-in never calls them.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
