package clean;

import android.content.Context;

/** A slot's ad loader; once destroyed, ResultAdManager hands out a new one. */
public class AdLoader {
    protected final Context context;
    protected final int orderId;
    private boolean destroyed;

    public AdLoader(Context context, int orderId) {
        this.context = context;
        this.orderId = orderId;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void destroy() {
        destroyed = true;
    }
}
