package com.obmemex.nowsports.ui;

/**
 * Lets the activity component set SplashActivity's injected fields.
 */
public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
