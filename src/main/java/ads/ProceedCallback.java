/*
 * A single action that an interstitial flow runs when it goes on.
 */
package ads;

/**
 * The action that runs once an interstitial is done with, or at once when none is shown.
 */
public interface ProceedCallback {
    void proceed();
}
