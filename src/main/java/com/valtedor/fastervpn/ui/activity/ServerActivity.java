/*
 * Shows a server picker with a VIP tab and a Free tab, and lists the countries that the UnifiedSDK
 * backend returns. onCreate wires the views, selects the VIP tab and starts one asynchronous
 * countries request. The callback fills two lists: every country for VIP, and the subset named in
 * AppConfig.free_servers for Free. The tab handlers and the callback both end in showData, which
 * copies the selected list into the one the adapter reads. Tapping a row either passes the country
 * to MainActivity and closes, or opens PremiumActivity when the row is locked.
 */
package com.valtedor.fastervpn.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.anchorfree.partner.api.data.Country;
import com.anchorfree.partner.api.response.AvailableCountries;
import com.anchorfree.sdk.UnifiedSDK;
import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.valtedor.fastervpn.AppConfig;
import com.valtedor.fastervpn.R;

import java.util.ArrayList;
import java.util.Locale;

public class ServerActivity extends BaseActivity implements View.OnClickListener {

    TextView txt_vip, txt_free;
    View line_vip, line_free;
    ListView list_server;
    LottieAnimationView loading_view;
    ListAdapter adapter;

    /**
     * Set in onCreate and used by the adapter as the Context for inflating rows and building
     * Intents, so it holds the most recently created ServerActivity.
     */
    public static ServerActivity instance;

    /**
     * The VIP list receives every country from the backend and the free list a subset of them;
     * mDataList is only ever rebuilt from one of these two by showData.
     */
    ArrayList<Country> mFreeDataList = new ArrayList<>();
    ArrayList<Country> mVIPDataList = new ArrayList<>();
    ArrayList<Country> mDataList = new ArrayList<>();
    /**
     * Which tab is selected: false is VIP, the starting tab, and true is Free; the adapter also
     * reads it to decide row locking.
     */
    boolean isFree = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_server);

        txt_vip = findViewById(R.id.txt_vip);
        txt_free = findViewById(R.id.txt_free);
        line_vip = findViewById(R.id.line_vip);
        line_free = findViewById(R.id.line_free);
        loading_view = findViewById(R.id.loading_view);
        list_server = findViewById(R.id.list_server);
        adapter = new ListAdapter();
        list_server.setAdapter(adapter);

        findViewById(R.id.btn_close).setOnClickListener(this);
        findViewById(R.id.txt_vip).setOnClickListener(this);
        findViewById(R.id.txt_free).setOnClickListener(this);

        // This runs before any data arrives, so the list first shows empty until the countries
        // callback calls showData again.
        updateUI(false);
        getServerData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                myBack();
                break;
            case R.id.txt_vip:
                updateUI(false);
                break;
            case R.id.txt_free:
                updateUI(true);
                break;
        }
    }

    /**
     * Both tabs are reset to gray text and a black underline before the chosen one is highlighted,
     * so switching never leaves two tabs highlighted.
     */
    private void updateUI(boolean isFree) {
        this.isFree = isFree;
        txt_vip.setTextColor(getResources().getColor(R.color.text_gray));
        txt_free.setTextColor(getResources().getColor(R.color.text_gray));
        line_vip.setBackgroundColor(getResources().getColor(R.color.black));
        line_free.setBackgroundColor(getResources().getColor(R.color.black));
        if (this.isFree) {
            txt_free.setTextColor(getResources().getColor(R.color.text_yellow));
            line_free.setBackground(getResources().getDrawable(R.drawable.ic_server_line));
        } else {
            txt_vip.setTextColor(getResources().getColor(R.color.text_yellow));
            line_vip.setBackground(getResources().getDrawable(R.drawable.ic_server_line));
        }
        showData();
    }

    private void getServerData() {
        // Clearing first means a failed request leaves both tabs empty instead of showing stale
        // countries.
        mFreeDataList.clear();
        mVIPDataList.clear();
        loading_view.setVisibility(View.VISIBLE);
        UnifiedSDK.getInstance().getBackend().countries(new Callback<AvailableCountries>() {
            public void success(AvailableCountries availableCountries) {
                loading_view.setVisibility(View.GONE);
                // With countries US, DE and JP and free_servers holding only "DE", VIP ends with
                // all three and Free with DE alone.
                for (int i = 0; i < availableCountries.getCountries().size(); i++) {
                    mVIPDataList.add(availableCountries.getCountries().get(i));
                    if (isFree(availableCountries.getCountries().get(i)))
                        mFreeDataList.add(availableCountries.getCountries().get(i));
                }
                showData();
            }

            @Override
            public void failure(VpnException e) {
                loading_view.setVisibility(View.GONE);
                showData();
            }
        });
    }

    /**
     * Exact, case-sensitive equals against each AppConfig.free_servers entry; an empty array makes
     * every country non-free.
     */
    private boolean isFree(Country data) {
        for (int i = 0; i < AppConfig.free_servers.length; i++) {
            if (AppConfig.free_servers[i].equals(data.getCountry())) return true;
        }
        return false;
    }

    /**
     * Copies rather than swaps lists, so the adapter always reads mDataList and only needs
     * notifyDataSetChanged.
     */
    public void showData() {
        mDataList.clear();
        if (isFree) mDataList.addAll(mFreeDataList);
        else mDataList.addAll(mVIPDataList);
        adapter.notifyDataSetChanged();
    }

    class ListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mDataList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            ViewHolder holder;
            // Inflates a row and caches its child views in a tag only when no recycled row is
            // offered; recycled rows reuse the cached holder.
            if (convertView == null) {
                convertView = View.inflate(instance, R.layout.item_server, null);
                holder = new ViewHolder();
                holder.layout_container = convertView.findViewById(R.id.layout_container);
                holder.img_flag = convertView.findViewById(R.id.img_flag);
                holder.txt_country = convertView.findViewById(R.id.txt_country);
                holder.img_lock = convertView.findViewById(R.id.img_lock);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The lock is hidden on the Free tab, or on every tab when AppConfig.all_subscription
            // is set; rows are recycled, so it must be set both ways.
            if (isFree || AppConfig.all_subscription) {
                holder.img_lock.setVisibility(View.GONE);
            } else {
                holder.img_lock.setVisibility(View.VISIBLE);
            }

            holder.layout_container.setBackgroundResource(R.drawable.bg_server);

            final Country data = mDataList.get(position);

            Locale loc = new Locale("", data.getCountry());
            // The flag is found by drawable name, so code "US" looks up drawable "us"; the label
            // comes from Locale, giving "United States" under an English locale.
            holder.img_flag.setImageResource(getResources().getIdentifier("drawable/" + data.getCountry().toLowerCase(), null, getPackageName()));
            holder.txt_country.setText(loc.getDisplayCountry());

            holder.layout_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The same rule as the lock icon decides the tap; if MainActivity.instance is
                    // null, an unlocked tap does nothing, and the screen stays open.
                    if (isFree || AppConfig.all_subscription) {
                        if (MainActivity.instance != null) {
                            MainActivity.instance.onRegionSelected(mDataList.get(position));
                            myBack();
                        }
                    } else {
                        // Set before starting PremiumActivity so that screen can read it when it
                        // opens.
                        PremiumActivity.isMain = true;
                        startActivity(new Intent(instance, PremiumActivity.class));
                    }
                }
            });

            return convertView;
        }

        class ViewHolder {
            View layout_container;
            ImageView img_flag, img_lock;
            TextView txt_country;
        }
    }
}
