// Stand-in for the partner VPN SDK, which no registry serves (see README): no backend, no tunnel.
package com.anchorfree.partner.api.data;

public class Country {
    private final String country;

    public Country(String country) {
        this.country = country;
    }

    /** The country's code, lowercase. */
    public String getCountry() {
        return country;
    }
}
