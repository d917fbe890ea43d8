/* Stand-in for the mediation ad SDK, which no registry serves: only what ResultAdManager calls. */
package clean;

/** Why a load failed. */
public class LoadError {
    public final String code;

    public LoadError(String code) {
        this.code = code;
    }
}
