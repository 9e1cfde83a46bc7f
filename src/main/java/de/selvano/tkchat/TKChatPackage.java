/*
 * Builds one instance of each of the six native modules, all sharing the given React context.
 * React Native registers each module under the name it reports, which is the name JS uses to reach
 * it.
 */
package de.selvano.tkchat;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import de.selvano.tkchat.crypto.TKDocCryptoModule;
import de.selvano.tkchat.notification.LocalNotificationModule;
import de.selvano.tkchat.storage.StorageModule;
import de.selvano.tkchat.symptomtester.SymptomTesterStorageModule;
import de.selvano.tkchat.tracking.TrackingDataStorageModule;

import xmpp.XmppModule;

import java.util.ArrayList;
import java.util.List;

/** The native modules that JS calls. */
public class TKChatPackage implements ReactPackage {
  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    // Every call makes a new list and new module instances, so no module state carries over
    // between contexts.
    List<NativeModule> modules = new ArrayList<>();
    modules.add(new TKDocCryptoModule(reactContext));
    modules.add(new LocalNotificationModule(reactContext));
    modules.add(new StorageModule(reactContext));
    modules.add(new SymptomTesterStorageModule(reactContext));
    modules.add(new TrackingDataStorageModule(reactContext));
    modules.add(new XmppModule(reactContext));
    return modules;
  }
}
