/* Stand-in for Realm (io.realm), whose engine is a native library built for devices only. */
package io.realm;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Row;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** One stored class: its fields change for every stored object of that class. */
public class RealmObjectSchema {
  private static final Map<Class<?>, Class<?>> PRIMITIVES = Map.of(Integer.class, int.class, Long.class, long.class,
      Double.class, double.class, Float.class, float.class, Boolean.class, boolean.class);

  private final BaseRealm realm;
  private final OsObjectSchemaInfo info;

  RealmObjectSchema(BaseRealm realm, OsObjectSchemaInfo info) {
    this.realm = realm;
    this.info = info;
  }

  public interface Function {
    void apply(DynamicRealmObject obj);
  }

  /** Stored objects get the type's default: 0 or false when it is primitive or REQUIRED, else null. */
  public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
    List<FieldAttribute> attributeList = Arrays.asList(attributes);
    boolean required = attributeList.contains(FieldAttribute.REQUIRED);
    add(fieldName, (required ? PRIMITIVES.getOrDefault(fieldType, fieldType) : fieldType).getSimpleName());
    if (attributeList.contains(FieldAttribute.PRIMARY_KEY)) {
      info.primaryKey = fieldName;
    }
    return this;
  }

  /**
   * The target schema is ignored and only "object" is recorded as the type, unlike Realm, which
   * stores the linked class.
   */
  public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
    add(fieldName, "object");
    return this;
  }

  /**
   * Likewise the target schema is ignored here and only "list" is recorded.
   */
  public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
    add(fieldName, "list");
    return this;
  }

  /**
   * The element type is ignored and only "list" is recorded, unlike Realm, which stores it.
   */
  public RealmObjectSchema addRealmListField(String fieldName, Class<?> primitiveType) {
    add(fieldName, "list");
    return this;
  }

  public RealmObjectSchema removeField(String fieldName) {
    if (info.fields.remove(fieldName) == null) {
      throw new IllegalStateException("Field name doesn't exist on object '" + info.className + "': " + fieldName);
    }
    if (fieldName.equals(info.primaryKey)) {
      info.primaryKey = null;
    }
    for (Row row : realm.store.table(info.className)) {
      row.values.remove(fieldName);
    }
    return this;
  }

  /** Applies the function to every stored object of the class. */
  public RealmObjectSchema transform(Function function) {
    for (Row row : new ArrayList<>(realm.store.table(info.className))) {
      function.apply(new DynamicRealmObject(realm, row));
    }
    return this;
  }

  private void add(String fieldName, String type) {
    if (info.fields.containsKey(fieldName)) {
      throw new IllegalArgumentException("Field already exists in '" + info.className + "': " + fieldName);
    }
    info.fields.put(fieldName, type);
    for (Row row : realm.store.table(info.className)) {
      row.values.put(fieldName, ProxySupport.defaultValue(type));
    }
  }
}
