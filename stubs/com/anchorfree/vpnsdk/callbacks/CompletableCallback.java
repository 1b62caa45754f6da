// Stand-in for the partner VPN SDK, which no registry serves (see README): no backend, no tunnel.
package com.anchorfree.vpnsdk.callbacks;

import com.anchorfree.vpnsdk.exceptions.VpnException;

public interface CompletableCallback {
    CompletableCallback EMPTY = new CompletableCallback() {
        @Override
        public void complete() {
        }

        @Override
        public void error(VpnException e) {
        }
    };

    void complete();

    void error(VpnException e);
}
