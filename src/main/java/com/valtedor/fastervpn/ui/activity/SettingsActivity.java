/*
 * Settings screen whose checkboxes mirror three boolean AppPreference keys: connection type, VPN
 * start and notification. One key, CONNECTION_IP_SEC, drives two boxes at once, so "open" and "IP"
 * act as a radio pair: false checks open, true checks IP. Each option can be toggled from its row
 * or its checkbox, and every click writes the preference before or instead of changing the box.
 */
package com.valtedor.fastervpn.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.valtedor.fastervpn.AppPreference;
import com.valtedor.fastervpn.R;

public class SettingsActivity extends BaseActivity implements View.OnClickListener {

    CheckBox check_open, check_ip, check_start, check_notification;
    public static SettingsActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Publishes this activity through a static field that other code can read.
        instance = this;
        setContentView(R.layout.activity_settings);

        check_open = findViewById(R.id.check_open);
        check_ip = findViewById(R.id.check_ip);
        check_start = findViewById(R.id.check_start);
        check_notification = findViewById(R.id.check_notification);

        findViewById(R.id.btn_close).setOnClickListener(this);
        findViewById(R.id.layout_open).setOnClickListener(this);
        findViewById(R.id.layout_ip).setOnClickListener(this);
        findViewById(R.id.layout_start).setOnClickListener(this);
        findViewById(R.id.layout_notification).setOnClickListener(this);
        findViewById(R.id.check_open).setOnClickListener(this);
        findViewById(R.id.check_ip).setOnClickListener(this);
        findViewById(R.id.check_start).setOnClickListener(this);
        findViewById(R.id.check_notification).setOnClickListener(this);

        initialize();
    }

    private void initialize() {
        // Both boxes derive from the same key, so exactly one of them is checked; an unset key
        // defaults to false and checks open.
        check_open.setChecked(!AppPreference.getBool(AppPreference.KEY.CONNECTION_IP_SEC, false));
        check_ip.setChecked(AppPreference.getBool(AppPreference.KEY.CONNECTION_IP_SEC, false));
        check_start.setChecked(AppPreference.getBool(AppPreference.KEY.VPN_START, false));
        check_notification.setChecked(AppPreference.getBool(AppPreference.KEY.NOTIFICATION, false));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                myBack();
                break;

            // The row writes a fixed value and resyncs both boxes, so a second tap on the open row
            // changes nothing.
            case R.id.layout_open:
                AppPreference.setBool(AppPreference.KEY.CONNECTION_IP_SEC, false);
                check_open.setChecked(!AppPreference.getBool(AppPreference.KEY.CONNECTION_IP_SEC, false));
                check_ip.setChecked(AppPreference.getBool(AppPreference.KEY.CONNECTION_IP_SEC, false));
                break;
            // A CheckBox toggles itself before its listener runs, so tapping a checked open box
            // unchecks it; rewriting false and rereading checks it again, keeping the pair
            // exclusive.
            case R.id.check_open:
                AppPreference.setBool(AppPreference.KEY.CONNECTION_IP_SEC, false);
                check_open.setChecked(!AppPreference.getBool(AppPreference.KEY.CONNECTION_IP_SEC, false));
                check_ip.setChecked(AppPreference.getBool(AppPreference.KEY.CONNECTION_IP_SEC, false));
                break;

            case R.id.layout_ip:
                AppPreference.setBool(AppPreference.KEY.CONNECTION_IP_SEC, true);
                check_open.setChecked(!AppPreference.getBool(AppPreference.KEY.CONNECTION_IP_SEC, false));
                check_ip.setChecked(AppPreference.getBool(AppPreference.KEY.CONNECTION_IP_SEC, false));
                break;
            case R.id.check_ip:
                AppPreference.setBool(AppPreference.KEY.CONNECTION_IP_SEC, true);
                check_open.setChecked(!AppPreference.getBool(AppPreference.KEY.CONNECTION_IP_SEC, false));
                check_ip.setChecked(AppPreference.getBool(AppPreference.KEY.CONNECTION_IP_SEC, false));
                break;

            // Tapping the row does not toggle the box, so the current state is inverted, saved and
            // then read back into the box.
            case R.id.layout_start:
                AppPreference.setBool(AppPreference.KEY.VPN_START, !check_start.isChecked());
                check_start.setChecked(AppPreference.getBool(AppPreference.KEY.VPN_START, false));
                break;
            case R.id.check_start:
                // Here the box has already toggled itself, so its new state is saved as is.
                AppPreference.setBool(AppPreference.KEY.VPN_START, check_start.isChecked());
                break;

            case R.id.layout_notification:
                AppPreference.setBool(AppPreference.KEY.NOTIFICATION, !check_notification.isChecked());
                check_notification.setChecked(AppPreference.getBool(AppPreference.KEY.NOTIFICATION, false));
                break;
            case R.id.check_notification:
                AppPreference.setBool(AppPreference.KEY.NOTIFICATION, check_notification.isChecked());
                break;
        }
    }
}
