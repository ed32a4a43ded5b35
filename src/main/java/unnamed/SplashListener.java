package unnamed;

/**
 * Events of the splash ad view: onAdAction(0) countdown over, (1) click, (2) skip.
 */
public interface SplashListener {
    void onAdAction(int type);

    void onAdDismiss();
}
