/*
 * Adds nothing to AdLoader; keeps the given context and slot.
 */
package clean;

import android.content.Context;

public class SlotElevenAdLoader extends AdLoader {
    public SlotElevenAdLoader(Context context, int orderId) {
        super(context, orderId);
    }
}
