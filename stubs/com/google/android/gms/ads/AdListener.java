// Stand-in for the ads library's AdListener: no ad service is reached; see README.md.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
