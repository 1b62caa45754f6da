/*
 * Sells subscriptions: three plan rows, of which selectType records one product ID and highlights
 * its row, and a subscribe button that starts the purchase through BillingProcessor. The billing
 * result returns through onActivityResult, and a successful purchase arrives in
 * onProductPurchased, which sets the in-memory subscription flag. The static isMain, which the
 * caller sets before launching, chooses whether to refresh the main and server screens or to
 * finish onboarding and open MainActivity.
 */
package com.valtedor.fastervpn.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.valtedor.fastervpn.AppConfig;
import com.valtedor.fastervpn.AppPreference;
import com.valtedor.fastervpn.R;

public class PremiumActivity extends BaseActivity implements View.OnClickListener, BillingProcessor.IBillingHandler{
    public static PremiumActivity instance;
    public static boolean isMain;
    LinearLayout layout_monthly, layout_half, layout_yearly;
    TextView txt_monthly_status, txt_half_status, txt_yearly_status;
    /**
     * Defaults to the monthly product; initialize also selects monthly, so the highlighted row and
     * the key always agree at start.
     */
    String strSubscribeKey = AppConfig.all_month_id;

    private BillingProcessor bp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_premium);
        layout_monthly = findViewById(R.id.layout_monthly);
        layout_half = findViewById(R.id.layout_half);
        layout_yearly = findViewById(R.id.layout_yearly);
        txt_monthly_status = findViewById(R.id.txt_monthly_status);
        txt_half_status = findViewById(R.id.txt_half_status);
        txt_yearly_status = findViewById(R.id.txt_yearly_status);
        findViewById(R.id.btn_close).setOnClickListener(this);
        findViewById(R.id.layout_monthly).setOnClickListener(this);
        findViewById(R.id.layout_half).setOnClickListener(this);
        findViewById(R.id.layout_yearly).setOnClickListener(this);
        findViewById(R.id.btn_subscribe).setOnClickListener(this);
        // This activity is the billing handler, so every purchase callback lands here; the
        // processor is released in onDestroy.
        bp = new BillingProcessor(this, AppConfig.GOOGLE_BILLING_KEY, this);

        initialize();
    }

    private void initialize() {
        txt_monthly_status.setText("");
        txt_half_status.setText("");
        txt_yearly_status.setText("");

        selectType(AppConfig.all_month_id);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
                myBack();
                break;
            case R.id.layout_monthly:
                selectType(AppConfig.all_month_id);
                break;
            case R.id.layout_half:
                selectType(AppConfig.all_sixmonths_id);
                break;
            case R.id.layout_yearly:
                selectType(AppConfig.all_yearly_id);
                break;
            case R.id.btn_subscribe:
                bp.subscribe(this, strSubscribeKey);
                break;
        }
    }

    private void selectType(String subKey) {
        strSubscribeKey = subKey;
        // All three rows are reset first and then only the matching one is highlighted; a key
        // matching none of the three IDs leaves no row highlighted, though it is still stored.
        layout_monthly.setBackground(getResources().getDrawable(R.drawable.bg_rectangle));
        layout_half.setBackground(getResources().getDrawable(R.drawable.bg_rectangle));
        layout_yearly.setBackground(getResources().getDrawable(R.drawable.bg_rectangle));

        if (strSubscribeKey.equals(AppConfig.all_month_id)) {
            layout_monthly.setBackground(getResources().getDrawable(R.drawable.bg_rectangel_selected));
        } else if (strSubscribeKey.equals(AppConfig.all_sixmonths_id)) {
            layout_half.setBackground(getResources().getDrawable(R.drawable.bg_rectangel_selected));
        } else if (strSubscribeKey.equals(AppConfig.all_yearly_id)) {
            layout_yearly.setBackground(getResources().getDrawable(R.drawable.bg_rectangel_selected));
        }
    }

    @Override
    public void onDestroy() {
        if (bp != null) {
            bp.release();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // handleActivityResult returns true when the result belongs to the billing flow; any other
        // result is passed on to the superclass.
        if (!bp.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBillingInitialized() {
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        // The flag is a static field that is never persisted here, so it holds only for the
        // current process.
        AppConfig.all_subscription = true;
        // When opened from the main screen, MainActivity is re-initialized and ServerActivity, if
        // it exists, redraws its data so both reflect the new subscription.
        if (isMain) {
            MainActivity.instance.initialize();
            if (ServerActivity.instance != null) {
                ServerActivity.instance.showData();
            }
        } else {
            // The purchase counts as completing onboarding: AGREE is stored, MainActivity opens,
            // and the onboarding screen below this one is finished.
            AppPreference.setBool(AppPreference.KEY.AGREE, true);
            startActivity(new Intent(PremiumActivity.this, MainActivity.class));
            if (OnboardActivity.instance != null) {
                OnboardActivity.instance.finish();
            }
        }

        myBack();
    }

    @Override
    public void onPurchaseHistoryRestored() {
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
    }
}
