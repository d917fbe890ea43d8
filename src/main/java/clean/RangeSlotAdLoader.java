/*
 * Adds nothing to AdLoader; keeps the given context and slot.
 */
package clean;

import android.content.Context;

public class RangeSlotAdLoader extends AdLoader {
    public RangeSlotAdLoader(Context context, int orderId) {
        super(context, orderId);
    }
}
