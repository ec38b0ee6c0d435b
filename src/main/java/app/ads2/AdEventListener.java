/*
 * Callbacks for an ad's lifecycle: loaded, impression recorded, clicked, and closed.
 */
package app.ads2;

public interface AdEventListener {
    void onAdLoaded();

    void onAdImpression();

    void onAdClicked();

    void onAdClosed();
}
