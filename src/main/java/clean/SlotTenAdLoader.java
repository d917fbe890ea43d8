/*
 * Adds nothing to AdLoader; keeps the given context and slot.
 */
package clean;

import android.content.Context;

public class SlotTenAdLoader extends AdLoader {
    public SlotTenAdLoader(Context context, int orderId) {
        super(context, orderId);
    }
}
