/*
 * Declares the single hook through which an AbsSettingsFragment receives its injected members.
 */
package com.obmemex.nowsports.fragment;

public interface AbsSettingsFragment_GeneratedInjector {
  void injectAbsSettingsFragment(AbsSettingsFragment absSettingsFragment);
}
