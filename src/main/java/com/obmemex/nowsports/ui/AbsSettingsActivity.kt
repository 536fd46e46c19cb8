package com.obmemex.nowsports.ui

/**
 * Base of SettingsActivity. It sits on Hilt_SettingsActivity, so the settings screen is a Hilt
 * activity that can host the injected AbsSettingsFragment; the action bar, the EventBus
 * registration its @Subscribe method relies on and the splash-ad hook come from BaseActivity.
 */
abstract class AbsSettingsActivity : Hilt_SettingsActivity()
