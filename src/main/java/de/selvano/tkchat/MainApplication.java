package de.selvano.tkchat;

import android.app.Application;

import app.network.HttpClientFactory;

import com.facebook.react.modules.network.OkHttpClientProvider;

/** The app's start: React Native's networking gets its client from HttpClientFactory. */
public class MainApplication extends Application {
  @Override
  public void onCreate() {
    super.onCreate();
    OkHttpClientProvider.setOkHttpClientFactory(new HttpClientFactory());
  }
}
