/* Stand-in for Realm (io.realm), whose engine is a native library built for devices only. */
package io.realm;

public enum ImportFlag {
  CHECK_SAME_VALUES_BEFORE_SET
}
