/*
 * Callbacks through which an ad channel reports events by key, failures and completions back to
 * the game.
 */
package com.velsavex.sdk;

public interface IAdListeners {
    void sendEvent(String key, String msg);

    void doFail(String type, String msg);

    void doComplete(String type);
}
