/*
 * Shows either the privacy policy or the terms in one screen, chosen by the static type that the
 * caller sets before launching. initialize reads type once during onCreate, so changing it later
 * does not affect an open screen. The title and body strings are parsed as HTML, so markup inside
 * those resources is rendered rather than shown as text.
 */
package com.valtedor.fastervpn.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.valtedor.fastervpn.R;

public class PrivacyActivity extends BaseActivity implements View.OnClickListener {
    public static PrivacyActivity instance;
    public static int type = 0;
    TextView txt_title, txt_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_privacy);
        txt_title = findViewById(R.id.txt_title);
        txt_content = findViewById(R.id.txt_content);
        findViewById(R.id.btn_close).setOnClickListener(this);
        initialize();
    }

    private void initialize() {
        String title = getString(R.string.privacy_policy);
        String lable = getString(R.string.privacy_lable);
        // Any value other than 0 selects the terms; OnboardActivity passes 1 for this.
        if (type != 0) {
            title = getString(R.string.terms);
            lable = getString(R.string.terms_lable);
        }
        txt_title.setText(Html.fromHtml(title));
        txt_content.setText(Html.fromHtml(lable));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
                myBack();
                break;
        }
    }
}
