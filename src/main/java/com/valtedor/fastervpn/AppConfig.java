/*
 * Holds process-wide values: mutable static server codes and a subscription flag, the billing key
 * passed to BillingProcessor, and the three subscription product IDs that PremiumActivity selects
 * between.
 */
package com.valtedor.fastervpn;

public class AppConfig {
    public static String[] free_servers = new String[]{"no", "de", "ru", "hk", "jp", "sg"};
    public static boolean all_subscription = false;
    public static final String GOOGLE_BILLING_KEY = "YOUR_GOOGLE_BILLING_KEY";

    public static final String all_month_id = "month_id";
    public static final String all_sixmonths_id = "sixmonths_id";
    public static final String all_yearly_id = "yearly_id";

}
