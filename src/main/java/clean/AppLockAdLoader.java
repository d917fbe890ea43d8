package clean;

import android.content.Context;

/** The app lock's loader, slot 1001. */
public class AppLockAdLoader extends AdLoader {
    public AppLockAdLoader(Context context) {
        super(context, 1001);
    }
}
