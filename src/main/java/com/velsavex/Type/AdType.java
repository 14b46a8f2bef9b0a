/*
 * Declares only an empty nested enum, YzAdType, with no constants.
 */
package com.velsavex.Type;

public class AdType {
    public enum YzAdType {
    }
}
