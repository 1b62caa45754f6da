/*
 * Shared activity base whose myBack just finishes the current activity.
 */
package com.valtedor.fastervpn.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    public void myBack() {
        finish();
    }
}
