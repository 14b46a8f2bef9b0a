/*
 * Declares no methods, so implementing it adds nothing to a class.
 */
package com.velsavex.sdk;

public interface ILoginListeners {
}
