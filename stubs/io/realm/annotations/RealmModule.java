/* Stand-in for Realm (io.realm), whose engine is a native library built for devices only. */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The model classes of a store; Realm finds the module's mediator by its name. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RealmModule {
  /**
   * Realm's annotation also has library and allClasses.
   */
  Class<?>[] classes() default {};
}
