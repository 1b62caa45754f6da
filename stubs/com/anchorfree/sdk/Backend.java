// Stand-in for the partner VPN SDK's backend client (see README): it reads the countries from a
// local file instead of asking a server.
package com.anchorfree.sdk;

import android.os.Handler;
import android.os.Looper;

import com.anchorfree.partner.api.data.Country;
import com.anchorfree.partner.api.response.AvailableCountries;
import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.exceptions.VpnException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class Backend {

    /**
     * Answers later on the main thread with the codes in the file that the system property
     * stub.countries names, else stubs/countries.txt: one lowercase code a line.
     */
    public void countries(final Callback<AvailableCountries> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            List<Country> countries = new ArrayList<>();
            for (String line : Files.readAllLines(Paths.get(System.getProperty("stub.countries", "stubs/countries.txt")))) {
                if (!line.trim().isEmpty()) countries.add(new Country(line.trim()));
            }
            final AvailableCountries answer = new AvailableCountries(countries);
            main.post(() -> callback.success(answer));
        } catch (IOException e) {
            final VpnException error = new VpnException(e.toString());
            main.post(() -> callback.failure(error));
        }
    }
}
