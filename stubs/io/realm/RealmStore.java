/* Stand-in for Realm (io.realm), whose engine is a native library built for devices only. */
package io.realm;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Row;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The stand-in's engine: one store file, kept as JSON (schema version, schema, objects) and
 * encrypted with AES/GCM under the first half of the configuration's 64-byte key, with the second
 * half bound as authenticated data, so only the whole key opens it. Every open instance of a
 * file shares one RealmStore; it is read again once all were closed.
 */
final class RealmStore {
  private static final Map<String, RealmStore> OPEN = new HashMap<>();

  final File file;
  final byte[] key;
  boolean existed;
  long version;
  final Map<String, OsObjectSchemaInfo> schema = new LinkedHashMap<>();
  final Map<String, List<Row>> tables = new LinkedHashMap<>();
  private int openCount;

  private RealmStore(File file, byte[] key) {
    this.file = file;
    this.key = key;
  }

  static synchronized RealmStore open(RealmConfiguration configuration) {
    RealmStore store = OPEN.get(configuration.getPath());
    if (store == null) {
      store = new RealmStore(configuration.file, configuration.key);
      store.load();
      OPEN.put(configuration.getPath(), store);
    } else if (!Arrays.equals(store.key, configuration.key)) {
      throw new IllegalArgumentException("Wrong key used to decrypt Realm: " + configuration.getPath());
    }
    store.openCount++;
    return store;
  }

  static synchronized void release(RealmStore store) {
    if (--store.openCount == 0) {
      OPEN.remove(store.file.getPath());
    }
  }

  static synchronized boolean delete(RealmConfiguration configuration) {
    if (OPEN.containsKey(configuration.getPath())) {
      throw new IllegalStateException("It's not allowed to delete the file associated with an open Realm: "
          + configuration.getPath());
    }
    return !configuration.file.exists() || configuration.file.delete();
  }

  List<Row> table(String className) {
    return tables.computeIfAbsent(className, name -> new ArrayList<>());
  }

  /**
   * The row of the table with that primary key when updating (a second one is refused otherwise),
   * else a new row holding the key.
   */
  Row newRow(String className, String primaryKey, Object primaryKeyValue, boolean update) {
    if (primaryKey != null) {
      for (Row row : table(className)) {
        if (ProxySupport.same(row.values.get(primaryKey), primaryKeyValue)) {
          if (!update) {
            // Thrown as IllegalArgumentException here, where Realm throws
            // RealmPrimaryKeyConstraintException for a duplicate key.
            throw new IllegalArgumentException("Primary key value already exists: " + primaryKeyValue);
          }
          return row;
        }
      }
    }
    Row row = new Row(className);
    if (primaryKey != null) {
      row.values.put(primaryKey, primaryKeyValue);
    }
    table(className).add(row);
    return row;
  }

  /** Reads the file, replacing what is in memory; a missing file gives an empty store. */
  void load() {
    schema.clear();
    tables.clear();
    existed = file.exists();
    if (!existed) {
      return;
    }
    try {
      JSONObject root = new JSONObject(new String(crypt(Cipher.DECRYPT_MODE, Files.readAllBytes(file.toPath())),
          StandardCharsets.UTF_8));
      version = root.getLong("version");
      JSONObject schemaJson = root.getJSONObject("schema");
      for (Iterator<String> names = schemaJson.keys(); names.hasNext(); ) {
        String name = names.next();
        JSONObject classJson = schemaJson.getJSONObject(name);
        OsObjectSchemaInfo info = new OsObjectSchemaInfo(name);
        info.primaryKey = classJson.isNull("primaryKey") ? null : classJson.getString("primaryKey");
        JSONObject fields = classJson.getJSONObject("fields");
        for (Iterator<String> fieldNames = fields.keys(); fieldNames.hasNext(); ) {
          String field = fieldNames.next();
          info.fields.put(field, fields.getString(field));
        }
        schema.put(name, info);
      }
      // Rows first, then their values, which may link to rows of any table.
      JSONObject tablesJson = root.getJSONObject("tables");
      Map<Integer, Row> byId = new HashMap<>();
      Map<Row, JSONObject> stored = new IdentityHashMap<>();
      for (Iterator<String> names = tablesJson.keys(); names.hasNext(); ) {
        String name = names.next();
        JSONArray rows = tablesJson.getJSONArray(name);
        for (int i = 0; i < rows.length(); i++) {
          Row row = new Row(name);
          byId.put(rows.getJSONObject(i).getInt("#"), row);
          stored.put(row, rows.getJSONObject(i));
          table(name).add(row);
        }
      }
      for (Map.Entry<Row, JSONObject> entry : stored.entrySet()) {
        for (Iterator<String> fields = entry.getValue().keys(); fields.hasNext(); ) {
          String field = fields.next();
          if (!field.equals("#")) {
            entry.getKey().values.put(field, decode(entry.getValue().get(field), byId));
          }
        }
      }
    } catch (IOException | JSONException e) {
      throw new IllegalStateException("Could not read the Realm file " + file, e);
    }
  }

  private static Object decode(Object value, Map<Integer, Row> byId) throws JSONException {
    if (value == JSONObject.NULL) {
      return null;
    }
    if (value instanceof JSONObject) {
      return byId.get(((JSONObject) value).getInt("#ref"));
    }
    if (value instanceof JSONArray) {
      List<Object> list = new ArrayList<>();
      for (int i = 0; i < ((JSONArray) value).length(); i++) {
        list.add(decode(((JSONArray) value).get(i), byId));
      }
      return list;
    }
    return value;
  }

  void save() {
    Map<Row, Integer> ids = new IdentityHashMap<>();
    for (List<Row> rows : tables.values()) {
      for (Row row : rows) {
        ids.put(row, ids.size());
      }
    }
    try {
      JSONObject schemaJson = new JSONObject();
      for (OsObjectSchemaInfo info : schema.values()) {
        schemaJson.put(info.className, new JSONObject()
            .put("primaryKey", info.primaryKey == null ? JSONObject.NULL : info.primaryKey)
            .put("fields", new JSONObject(info.fields)));
      }
      JSONObject tablesJson = new JSONObject();
      for (Map.Entry<String, List<Row>> table : tables.entrySet()) {
        JSONArray rows = new JSONArray();
        for (Row row : table.getValue()) {
          JSONObject rowJson = new JSONObject().put("#", ids.get(row));
          for (Map.Entry<String, Object> value : row.values.entrySet()) {
            rowJson.put(value.getKey(), encode(value.getValue(), ids));
          }
          rows.put(rowJson);
        }
        tablesJson.put(table.getKey(), rows);
      }
      JSONObject root = new JSONObject().put("version", version).put("schema", schemaJson).put("tables", tablesJson);
      File temporary = new File(file.getPath() + ".tmp");
      Files.write(temporary.toPath(), crypt(Cipher.ENCRYPT_MODE, root.toString().getBytes(StandardCharsets.UTF_8)));
      Files.move(temporary.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
      existed = true;
    } catch (IOException | JSONException e) {
      throw new IllegalStateException("Could not write the Realm file " + file, e);
    }
  }

  private static Object encode(Object value, Map<Row, Integer> ids) throws JSONException {
    if (value instanceof Row) {
      // A link to a deleted object reads as null.
      Integer id = ids.get(value);
      return id == null ? JSONObject.NULL : new JSONObject().put("#ref", id);
    }
    if (value instanceof List) {
      JSONArray array = new JSONArray();
      for (Object element : (List<?>) value) {
        Object encoded = encode(element, ids);
        if (encoded != JSONObject.NULL) {
          array.put(encoded);
        }
      }
      return array;
    }
    return value == null ? JSONObject.NULL : value;
  }

  /**
   * The file holds JSON sealed with AES/GCM, so it neither opens files in Realm's own format nor
   * writes files that Realm can open.
   */
  private byte[] crypt(int mode, byte[] data) {
    if (key == null) {
      return data;
    }
    try {
      Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
      SecretKeySpec aesKey = new SecretKeySpec(key, 0, 32, "AES");
      if (mode == Cipher.ENCRYPT_MODE) {
        byte[] iv = new byte[12];
        new SecureRandom().nextBytes(iv);
        cipher.init(mode, aesKey, new GCMParameterSpec(128, iv));
        cipher.updateAAD(key, 32, 32);
        byte[] sealed = cipher.doFinal(data);
        byte[] out = Arrays.copyOf(iv, 12 + sealed.length);
        System.arraycopy(sealed, 0, out, 12, sealed.length);
        return out;
      }
      cipher.init(mode, aesKey, new GCMParameterSpec(128, data, 0, 12));
      cipher.updateAAD(key, 32, 32);
      return cipher.doFinal(data, 12, data.length - 12);
    } catch (GeneralSecurityException e) {
      // A wrong key, or a key given for an unencrypted file, ends here as
      // IllegalArgumentException, where Realm throws RealmFileException.
      throw new IllegalArgumentException("Realm file decryption failed: " + file, e);
    }
  }
}
