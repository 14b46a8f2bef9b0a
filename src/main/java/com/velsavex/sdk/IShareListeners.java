/*
 * Empty interface: it declares no methods and no constants.
 */
package com.velsavex.sdk;

public interface IShareListeners {
}
