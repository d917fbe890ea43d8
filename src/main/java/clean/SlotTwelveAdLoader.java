/*
 * Adds nothing to AdLoader; keeps the given context and slot.
 */
package clean;

import android.content.Context;

public class SlotTwelveAdLoader extends AdLoader {
    public SlotTwelveAdLoader(Context context, int orderId) {
        super(context, orderId);
    }
}
