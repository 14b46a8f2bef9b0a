/* Stand-in for the vivo ad SDK (not served by any registry): only what this project calls. */
package com.vivo.mobilead.model;

public class BackUrlInfo {
    public BackUrlInfo(String backUrl, String btnName) {
    }
}
