/* Stand-in for the mediation ad SDK, which no registry serves: only what ResultAdManager calls. */
package clean;

/** A request: its position (placement) id, and the platform and unit that its "platform:unit" strategy names. */
public class AdTrackInfo {
    private final String placementId;
    private final String platform;
    private final String unitId;

    public AdTrackInfo(String placementId, String strategyId) {
        this.placementId = placementId;
        int colon = strategyId == null ? -1 : strategyId.indexOf(':');
        platform = colon < 0 ? "" : strategyId.substring(0, colon);
        unitId = colon < 0 ? "" : strategyId.substring(colon + 1);
    }

    /** Whether the strategy names a platform and a unit to load from. */
    public boolean isLoadable() {
        return !platform.isEmpty() && !unitId.isEmpty();
    }

    public String getErrorCode() {
        return "";
    }

    public String getPlatform() {
        return platform;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getPlacementId() {
        return placementId;
    }
}
