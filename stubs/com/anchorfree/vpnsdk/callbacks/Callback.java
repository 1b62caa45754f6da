// Stand-in for the partner VPN SDK, which no registry serves (see README): no backend, no tunnel.
package com.anchorfree.vpnsdk.callbacks;

import com.anchorfree.vpnsdk.exceptions.VpnException;

public interface Callback<T> {
    void success(T result);

    void failure(VpnException e);
}
