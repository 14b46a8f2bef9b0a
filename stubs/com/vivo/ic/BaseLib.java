/* Stand-in for the vivo ad SDK (not served by any registry): only what this project calls. */
package com.vivo.ic;

import android.content.Context;

public class BaseLib {
    public static void init(Context context, String s) {
    }
}
