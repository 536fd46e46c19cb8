/*
 * Hosts the settings fragment with a tracked view and a fixed title. The up button opens
 * MainActivity and closes this screen instead of taking the default handling. A SwitchDarkMode
 * event sets the app-wide night mode and relaunches this screen so the new theme shows.
 */
package com.obmemex.nowsports.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatDelegate

import com.obmemex.nowsports.data.event.SwitchDarkMode
import com.obmemex.nowsports.fragment.AbsSettingsFragment
import com.obmemex.nowsports.util.TrackerHelper

import dagger.hilt.android.AndroidEntryPoint

import euro.pccw.view.R

import org.greenrobot.eventbus.Subscribe

@AndroidEntryPoint
class SettingsActivity: AbsSettingsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_factory)
        TrackerHelper.sendView("Settings")
        setupActionBar("設定")
        replaceFragment()
    }

    private fun replaceFragment() {
        // commitAllowingStateLoss lets the replace go through even after the state has been saved,
        // at the cost that the change may not be kept if that state is restored.
        supportFragmentManager.beginTransaction()
                .replace(R.id.container, AbsSettingsFragment.newInstance())
                .commitAllowingStateLoss()
    }

    /**
     * Empty, so this screen runs no splash-ad code of its own.
     */
    override fun showSplashAd() {

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var handled = false
        // Up starts MainActivity and finishes this screen; other items go to the base class.
        if (item.itemId == android.R.id.home) {
            startMainActivity()
            handled = true
        }
        return if (handled) true else super.onOptionsItemSelected(item)
    }

    private fun startMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    @Subscribe
    fun switchDarkMode(switchDarkMode: SwitchDarkMode) {
        // setDefaultNightMode applies app-wide; starting a fresh SettingsActivity and finishing
        // this one shows the settings in the new mode.
        if (switchDarkMode.isSwitchDarkMode) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        start(this)
        finish()
    }

    companion object {

        fun start(context: Context) {
            val starter = Intent(context, SettingsActivity::class.java)
            context.startActivity(starter)
        }

    }

}
