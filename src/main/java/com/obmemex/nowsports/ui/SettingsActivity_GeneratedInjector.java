package com.obmemex.nowsports.ui;

/**
 * Lets the activity component inject SettingsActivity. It has no injected fields of its own; the
 * call still ties the activity to its component, which its AbsSettingsFragment is built from.
 */
public interface SettingsActivity_GeneratedInjector {
  void injectSettingsActivity(SettingsActivity settingsActivity);
}
