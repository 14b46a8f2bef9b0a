/* Stand-in for the vivo ad SDK (not served by any registry): only what this project calls. */
package com.vivo.mobilead.unified.base;

import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.model.BackUrlInfo;

import java.util.function.Consumer;

public class AdParams {
    private final String positionId;

    private AdParams(String positionId) {
        this.positionId = positionId;
    }

    /** Loads on the main thread, as the SDK answers: an empty position id fails, any other becomes ready. */
    public void load(Runnable onReady, Consumer<VivoAdError> onFailed) {
        // Any non-empty id loads here; the real SDK fetches from its server and can fail.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (positionId == null || positionId.isEmpty()) {
                onFailed.accept(new VivoAdError(1, "position id is empty"));
            } else {
                onReady.run();
            }
        });
    }

    public static class Builder {
        private final String positionId;

        public Builder(String positionId) {
            this.positionId = positionId;
        }

        public Builder setRefreshIntervalSeconds(int seconds) {
            return this;
        }

        public Builder setBackUrlInfo(BackUrlInfo backUrlInfo) {
            return this;
        }

        public Builder setVideoPolicy(int policy) {
            return this;
        }

        public Builder setNativeExpressWidth(int width) {
            return this;
        }

        public Builder setNativeExpressHegiht(int height) {
            return this;
        }

        public AdParams build() {
            return new AdParams(positionId);
        }
    }
}
