/*
 * Adds nothing to AdLoader; keeps the given context and slot.
 */
package clean;

import android.content.Context;

public class SlotFourteenAdLoader extends AdLoader {
    public SlotFourteenAdLoader(Context context, int orderId) {
        super(context, orderId);
    }
}
