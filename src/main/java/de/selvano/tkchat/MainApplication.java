/*
 * Runs once per process before any module is created. Realm.init has to come before any Realm is
 * opened, and the factory has to be set before React Native builds its first HTTP client.
 */
package de.selvano.tkchat;

import android.app.Application;

import app.network.HttpClientFactory;

import com.facebook.react.modules.network.OkHttpClientProvider;

import io.realm.Realm;

/**
 * The app's start: Realm keeps its stores in the app's files, and React Native's networking gets
 * its client from HttpClientFactory.
 */
public class MainApplication extends Application {
  @Override
  public void onCreate() {
    super.onCreate();
    Realm.init(this);
    OkHttpClientProvider.setOkHttpClientFactory(new HttpClientFactory());
  }
}
