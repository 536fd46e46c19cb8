/*
 * Hosts a navigation host fragment with a bottom navigation bar bound to its navigation
 * controller, so a tab tap navigates and each navigation updates the selected tab.
 */
package com.obmemex.nowsports.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.google.android.material.bottomnavigation.BottomNavigationView
import euro.pccw.view.R
import timber.log.Timber

class PagerActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pager)
        val navView = findViewById<BottomNavigationView>(R.id.bottom_navigation_view)

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        val navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        NavigationUI.setupWithNavController(navView, navController)

        // Five seconds after creation the bar selects the more item; setting selectedItemId goes
        // through the listener that setupWithNavController installed, so it navigates just like a
        // tap.
        navView.postDelayed({
            navView.selectedItemId = R.id.more
        }, 5000)
    }

    override fun onSupportNavigateUp(): Boolean {
        Timber.d("-56, onSupportNavigateUp:%s", 1)
        return super.onSupportNavigateUp()
    }
}
