/* Stand-in for the vivo union (game centre) SDK (not served by any registry): only what this project calls. */
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
    void onExitConfirm();

    void onExitCancel();
}
