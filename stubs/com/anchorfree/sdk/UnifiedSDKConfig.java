// Stand-in for the partner VPN SDK, which no registry serves (see README): no backend, no tunnel.
package com.anchorfree.sdk;

public class UnifiedSDKConfig {
    final boolean idfaEnabled;

    private UnifiedSDKConfig(boolean idfaEnabled) {
        this.idfaEnabled = idfaEnabled;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private boolean idfaEnabled = true;

        public Builder idfaEnabled(boolean idfaEnabled) {
            this.idfaEnabled = idfaEnabled;
            return this;
        }

        public UnifiedSDKConfig build() {
            return new UnifiedSDKConfig(idfaEnabled);
        }
    }
}
