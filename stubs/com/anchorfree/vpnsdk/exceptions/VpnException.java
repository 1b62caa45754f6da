// Stand-in for the partner VPN SDK, which no registry serves (see README): no backend, no tunnel.
package com.anchorfree.vpnsdk.exceptions;

public class VpnException extends Exception {
    public VpnException(String message) {
        super(message);
    }
}
