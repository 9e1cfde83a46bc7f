/* Stand-in for Realm (io.realm), whose engine is a native library built for devices only. */
package io.realm;

import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmField;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The common work of the generated proxies: a model's fields under their persisted names
 * (@RealmField), read from and written to its row, imported from JSON and copied out.
 */
final class ProxySupport {
  private static final Map<Class<?>, List<ModelField>> FIELDS = new ConcurrentHashMap<>();

  private ProxySupport() {
  }

  /** A model field: a value, a link to another model, or a list of models or values. */
  static final class ModelField {
    final Field field;
    final String name;
    final Class<?> type;
    final Class<?> element;

    ModelField(Field field) {
      field.setAccessible(true);
      this.field = field;
      RealmField persisted = field.getAnnotation(RealmField.class);
      this.name = persisted != null ? persisted.name() : field.getName();
      this.type = field.getType();
      this.element = field.getGenericType() instanceof ParameterizedType
          ? (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0] : Object.class;
    }

    boolean isLink() {
      return RealmModel.class.isAssignableFrom(type);
    }

    boolean isList() {
      return List.class.isAssignableFrom(type);
    }

    Object get(Object object) {
      try {
        return field.get(object);
      } catch (IllegalAccessException e) {
        throw new IllegalStateException(e);
      }
    }

    void set(Object object, Object value) {
      if (value == null && type.isPrimitive()) {
        return;
      }
      try {
        field.set(object, value);
      } catch (IllegalAccessException e) {
        throw new IllegalStateException(e);
      }
    }
  }

  static List<ModelField> fields(Class<?> model) {
    return FIELDS.computeIfAbsent(model, clazz -> {
      List<ModelField> fields = new ArrayList<>();
      for (Field field : clazz.getDeclaredFields()) {
        // Only static, transient and synthetic fields are skipped, so a field marked @Ignore is
        // still persisted here, unlike Realm, which leaves such fields out of the schema.
        if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())
            && !field.isSynthetic()) {
          fields.add(new ModelField(field));
        }
      }
      return fields;
    });
  }

  private static ModelField primaryKey(Class<?> model) {
    for (ModelField field : fields(model)) {
      if (field.field.isAnnotationPresent(PrimaryKey.class)) {
        return field;
      }
    }
    return null;
  }

  @SuppressWarnings("unchecked")
  static <E> Class<E> modelClass(E object) {
    return (Class<E>) (object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass());
  }

  /** The expected schema of a model class persisted under that name. */
  static OsObjectSchemaInfo schemaInfo(Class<?> model, String className) {
    OsObjectSchemaInfo info = new OsObjectSchemaInfo(className);
    for (ModelField field : fields(model)) {
      info.fields.put(field.name, field.isLink() ? "object" : field.isList() ? "list" : field.type.getSimpleName());
    }
    ModelField primaryKey = primaryKey(model);
    info.primaryKey = primaryKey == null ? null : primaryKey.name;
    return info;
  }

  static Object defaultValue(String type) {
    switch (type) {
      case "int":
        return 0;
      case "long":
        return 0L;
      case "double":
        return 0.0;
      case "float":
        return 0f;
      case "boolean":
        return false;
      case "list":
        return new ArrayList<>();
      default:
        return null;
    }
  }

  static boolean same(Object stored, Object value) {
    if (stored instanceof Number && value instanceof Number) {
      return ((Number) stored).doubleValue() == ((Number) value).doubleValue();
    }
    return Objects.equals(stored, value);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  static int compare(Object a, Object b) {
    if (a == null || b == null) {
      return a == null ? (b == null ? 0 : -1) : 1;
    }
    if (a instanceof Number && b instanceof Number) {
      return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
    }
    return ((Comparable) a).compareTo(b);
  }

  /** Called by each proxy when constructed: binds it to the row that the mediator hands over. */
  static void inject(RealmObjectProxy proxy) {
    BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    if (context.realm instanceof Realm && context.row != null) {
      Realm realm = (Realm) context.realm;
      realm.bind((RealmModel) proxy, context.row);
      populate(realm, proxy, context.row);
    }
  }

  /**
   * Sets the object's fields from the row; fields the row lacks keep the model's defaults, but a
   * managed list is never null.
   */
  static void populate(Realm realm, Object object, Row row) {
    for (ModelField field : fields(modelClass(object))) {
      if (row.values.containsKey(field.name) || field.isList()) {
        field.set(object, fromStored(realm, field, row.values.get(field.name)));
      }
    }
  }

  @SuppressWarnings("unchecked")
  private static Object fromStored(Realm realm, ModelField field, Object value) {
    if (value == null) {
      return field.isList() ? new RealmList<>() : null;
    }
    if (field.isLink()) {
      return realm.materialize((Class<? extends RealmModel>) field.type, (Row) value);
    }
    if (field.isList()) {
      RealmList<Object> list = new RealmList<>();
      for (Object element : (List<?>) value) {
        list.add(element instanceof Row
            ? realm.materialize((Class<? extends RealmModel>) field.element, (Row) element)
            : convert(element, field.element));
      }
      return list;
    }
    return convert(value, field.type);
  }

  private static Object convert(Object value, Class<?> type) {
    if (value instanceof Number) {
      Number number = (Number) value;
      if (type == int.class || type == Integer.class) {
        return number.intValue();
      } else if (type == long.class || type == Long.class) {
        return number.longValue();
      } else if (type == double.class || type == Double.class) {
        return number.doubleValue();
      } else if (type == float.class || type == Float.class) {
        return number.floatValue();
      }
    }
    return value;
  }

  /** Writes the object's fields into the row. */
  static void flush(Realm realm, Object object, Row row) {
    for (ModelField field : fields(modelClass(object))) {
      row.values.put(field.name, toStored(realm, field.get(object)));
    }
  }

  private static Object toStored(Realm realm, Object value) {
    if (value instanceof RealmModel) {
      Row row = realm.rowOf((RealmModel) value);
      return row != null ? row : realm.rowOf(copyOrUpdate(realm, (RealmModel) value, false));
    }
    if (value instanceof List) {
      List<Object> stored = new ArrayList<>();
      for (Object element : (List<?>) value) {
        stored.add(toStored(realm, element));
      }
      return stored;
    }
    return value;
  }

  /** Copies an unmanaged object, and what it links to, into the realm. */
  static <E extends RealmModel> E copyOrUpdate(Realm realm, E object, boolean update) {
    if (realm.rowOf(object) != null) {
      return object;
    }
    Class<E> clazz = modelClass(object);
    ModelField primaryKey = primaryKey(clazz);
    E managed = realm.materialize(clazz, realm.newRow(clazz, primaryKey == null ? null : primaryKey.name,
        primaryKey == null ? null : primaryKey.get(object), update));
    for (ModelField field : fields(clazz)) {
      field.set(managed, field.get(object));
    }
    flush(realm, managed, realm.rowOf(managed));
    return managed;
  }

  /** Creates the object from JSON in persisted names, or updates the one with its primary key. */
  static <E extends RealmModel> E fromJson(Realm realm, Class<E> clazz, JSONObject json, boolean update)
      throws JSONException {
    realm.checkInTransaction();
    ModelField primaryKey = primaryKey(clazz);
    Object primaryKeyValue = null;
    if (primaryKey != null) {
      if (!json.has(primaryKey.name)) {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field '" + primaryKey.name + "'.");
      }
      primaryKeyValue = jsonValue(realm, primaryKey, json, update);
    }
    E object = realm.materialize(clazz,
        realm.newRow(clazz, primaryKey == null ? null : primaryKey.name, primaryKeyValue, update));
    for (ModelField field : fields(clazz)) {
      if (json.has(field.name)) {
        field.set(object, jsonValue(realm, field, json, update));
      }
    }
    flush(realm, object, realm.rowOf(object));
    return object;
  }

  @SuppressWarnings("unchecked")
  private static Object jsonValue(Realm realm, ModelField field, JSONObject json, boolean update)
      throws JSONException {
    String name = field.name;
    if (json.isNull(name)) {
      if (field.type.isPrimitive()) {
        throw new IllegalArgumentException("Trying to set non-nullable field '" + name + "' to null.");
      }
      return field.isList() ? new RealmList<>() : null;
    }
    if (field.isLink()) {
      return fromJson(realm, (Class<? extends RealmModel>) field.type, json.getJSONObject(name), update);
    }
    if (field.isList()) {
      JSONArray array = json.getJSONArray(name);
      RealmList<Object> list = new RealmList<>();
      for (int i = 0; i < array.length(); i++) {
        list.add(RealmModel.class.isAssignableFrom(field.element)
            ? fromJson(realm, (Class<? extends RealmModel>) field.element, array.getJSONObject(i), update)
            : convert(array.get(i), field.element));
      }
      return list;
    }
    Class<?> type = field.type;
    if (type == boolean.class || type == Boolean.class) {
      return json.getBoolean(name);
    } else if (type == int.class || type == Integer.class) {
      return json.getInt(name);
    } else if (type == long.class || type == Long.class) {
      return json.getLong(name);
    } else if (type == double.class || type == Double.class) {
      return json.getDouble(name);
    } else if (type == float.class || type == Float.class) {
      return (float) json.getDouble(name);
    }
    // Every other type, Date, byte[] and short included, is read as a string, which a field of
    // that type then refuses on set; Realm parses dates and Base64 bytes from JSON.
    return json.getString(name);
  }

  /** An unmanaged copy, down to maxDepth links away. */
  @SuppressWarnings("unchecked")
  static <E extends RealmModel> E detachedCopy(E object, int depth, int maxDepth,
      Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (object == null || depth > maxDepth) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cached = cache.get(object);
    // A cached copy is reused whatever depth it was made at: with maxDepth 2, where A links B and
    // then C and B also links C, C is first copied at depth 2 with its own links dropped, and A's
    // direct link at depth 1 gets that same cut-off copy, where Realm would copy C again one level
    // deeper.
    if (cached != null) {
      return (E) cached.object;
    }
    Class<E> clazz = modelClass(object);
    E copy;
    try {
      copy = clazz.getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("No public no-argument constructor in " + clazz, e);
    }
    cache.put(object, new RealmObjectProxy.CacheData<>(depth, copy));
    for (ModelField field : fields(clazz)) {
      Object value = field.get(object);
      if (value instanceof RealmModel) {
        value = detachedCopy((RealmModel) value, depth + 1, maxDepth, cache);
      } else if (value instanceof List) {
        RealmList<Object> list = new RealmList<>();
        for (Object element : (List<?>) value) {
          // A list at the depth limit still comes back as a list, its linked elements null; Realm
          // sets such a list field to null instead.
          list.add(element instanceof RealmModel ? detachedCopy((RealmModel) element, depth + 1, maxDepth, cache) : element);
        }
        value = list;
      }
      field.set(copy, value);
    }
    return copy;
  }
}
