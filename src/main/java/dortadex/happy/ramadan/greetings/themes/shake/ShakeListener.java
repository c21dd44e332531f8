/*
 * Callback run once per detected shake, after movement has settled again.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

public interface ShakeListener {
    void onShake();
}
