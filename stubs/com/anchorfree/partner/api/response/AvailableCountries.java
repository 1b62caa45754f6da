// Stand-in for the partner VPN SDK, which no registry serves (see README): no backend, no tunnel.
package com.anchorfree.partner.api.response;

import com.anchorfree.partner.api.data.Country;

import java.util.List;

public class AvailableCountries {
    private final List<Country> countries;

    public AvailableCountries(List<Country> countries) {
        this.countries = countries;
    }

    public List<Country> getCountries() {
        return countries;
    }
}
