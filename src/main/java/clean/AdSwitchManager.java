package clean;

/** The app's global ad switch, on by default; the app's settings turn it off. */
public class AdSwitchManager {
    private static final AdSwitchManager instance = new AdSwitchManager();

    private volatile boolean adEnabled = true;

    public static AdSwitchManager getInstance() {
        return instance;
    }

    public boolean isAdEnabled() {
        return adEnabled;
    }

    public void setAdEnabled(boolean enabled) {
        adEnabled = enabled;
    }
}
