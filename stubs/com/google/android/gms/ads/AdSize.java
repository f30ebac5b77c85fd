// Stand-in for the ads library's AdSize: no ad service is reached; see README.md.
package com.google.android.gms.ads;

public final class AdSize {

    /**
     * Carries no dimensions here; the library's BANNER is 320 by 50 dp.
     */
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
