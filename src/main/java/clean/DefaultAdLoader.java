/*
 * Adds nothing to AdLoader; keeps the given context and slot.
 */
package clean;

import android.content.Context;

public class DefaultAdLoader extends AdLoader {
    public DefaultAdLoader(Context context, int orderId) {
        super(context, orderId);
    }
}
