/*
 * Adds nothing to AdLoader; keeps the given context and slot.
 */
package clean;

import android.content.Context;

public class ResultPageAdLoader extends AdLoader {
    public ResultPageAdLoader(Context context, int orderId) {
        super(context, orderId);
    }
}
