/*
 * Joins any number of values with no separator into one debug log line; for example, debug("T",
 * "a", 1) logs "a1".
 */
package com.velsavex.common;

import android.util.Log;

public class LogUtil {
    public static void debug(String tag, Object... msgs) {
        StringBuilder sb = new StringBuilder();
        for (Object msg : msgs) {
            sb.append(msg);
        }
        Log.d(tag, sb.toString());
    }
}
