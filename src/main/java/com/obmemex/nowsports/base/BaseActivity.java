package com.obmemex.nowsports.base;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.obmemex.nowsports.banner.SplashAd;
import com.obmemex.nowsports.data.model.event.MessageEvent;
import com.obmemex.nowsports.util.ActivityUtils;
import com.obmemex.nowsports.util.EventBusHelper;

import euro.pccw.view.R;

import org.greenrobot.eventbus.Subscribe;

/**
 * Screen with an up-button action bar, intent-extra helpers and the splash ad counted on every
 * opening. Stays registered with EventBus from the first resume until onDestroy, so subclasses
 * only declare their @Subscribe methods.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.addActivity(this);
        // Each opened screen counts towards the interstitial; screens without one override this.
        showSplashAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // EventBusHelper skips a subscriber already registered, so repeated resumes register once.
        EventBusHelper.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityUtils.removeActivity(this);
        EventBusHelper.unregister(this);
    }

    public void showSplashAd() {
        SplashAd.show(this);
    }

    /**
     * Uses the layout's R.id.toolbar as the action bar when it has one, otherwise the window's
     * action bar, and shows the up button on it. Call after setContentView.
     */
    public void setupActionBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    public void setupActionBar(String title) {
        setupActionBar();
        setActionBarTitle(title);
    }

    public void setActionBarTitle(CharSequence title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onHomePressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The up button acts as back, so a screen that asks before leaving asks here too.
     */
    public void onHomePressed() {
        onBackPressed();
    }

    public String getArguments(String key, String defValue) {
        String value = getIntent().getStringExtra(key);
        return value != null ? value : defValue;
    }

    public <T extends Parcelable> T getParcelableExtra(String key) {
        return getIntent().getParcelableExtra(key);
    }

    /**
     * Does nothing here; subclasses override it. EventBus refuses to register a class without a
     * @Subscribe method, and this one lets every screen register.
     */
    @Subscribe(sticky = true)
    public void onMessageEvent(MessageEvent event) {
    }
}
