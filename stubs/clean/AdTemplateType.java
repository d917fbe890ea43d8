/* Stand-in for the mediation ad SDK, which no registry serves: only what ResultAdManager calls. */
package clean;

public enum AdTemplateType {
    INTERSTITIAL_TYPE_2_3,
    NATIVE_TYPE_156_100
}
