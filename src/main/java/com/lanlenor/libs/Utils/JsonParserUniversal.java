/*
 * Copies the entries of a JSONObject into the public fields of a given object by reflection,
 * matching each key to field names while ignoring case. Integers, strings, booleans, arrays whose
 * first element is an Integer, and nested objects are copied. A nested object is filled by calling
 * parseJson again on a fresh instance of the field's type. The filled object is returned, or null
 * when any step throws; fields set before the failure keep their new values.
 */
package com.lanlenor.libs.Utils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonParserUniversal {


    public JsonParserUniversal() {
        super();
    }

    @SuppressWarnings("unchecked")
    public Object parseJson(JSONObject jsonObject, Object genric) {

        if (jsonObject != null)
            try {
                Iterator<String> jsonKeys = jsonObject.keys();
                String key = "";
                while (jsonKeys.hasNext()) {
                    key = jsonKeys.next();


                    try {
                        String className = genric.getClass().getName();
                        ClassLoader classLoader = genric.getClass().getClassLoader();
                        // getFields lists public fields only, including inherited ones, so
                        // non-public fields are never filled.
                        Field[] fields = Class.forName(className, false, classLoader)
                                .getFields();

                        // A value that fits none of the branches, such as a Double or
                        // JSONObject.NULL, sets nothing. A key with no matching field is also
                        // skipped.
                        if (jsonObject.get(key) instanceof Integer) {

                            for (Field field : fields) {
                                // A key sets every field whose name matches it ignoring case. With
                                // fields id and ID, the key "Id" sets both.
                                if (field.getName().equalsIgnoreCase(key)) {

                                    field.set(genric, jsonObject.get(key) != null ? jsonObject.getInt(key) : 0);
                                }
                            }
                        } else if (jsonObject.get(key) instanceof String) {

                            for (Field field : fields) {
                                if (field.getName().equalsIgnoreCase(key)) {
                                    try {
                                        // A field whose type cannot hold a String makes field.set
                                        // throw IllegalArgumentException, and the whole parse then
                                        // returns null.
                                        field.set(genric, jsonObject.getString(key));
                                    } catch (IllegalArgumentException e) {
                                        e.printStackTrace();
                                        return null;
                                    }
                                }
                            }


                        } else if (jsonObject.get(key) instanceof Boolean) {
                            for (Field field : fields) {
                                if (field.getName().equalsIgnoreCase(key)) {

                                    field.set(genric, jsonObject.getBoolean(key));
                                }

                            }
                        } else if (jsonObject.get(key) instanceof JSONArray) {

                            JSONArray jsonArray = jsonObject.getJSONArray(key);
                            // Empty arrays, and arrays whose first element is not an Integer,
                            // leave the field unchanged. For the rest, every element is read with
                            // getInt into a new ArrayList<Integer>.
                            if (jsonArray.length() > 0) {
                                if (jsonArray.get(0) instanceof Integer) {
                                    ArrayList<Integer> list = new ArrayList<>();
                                    for (int j = 0; j < jsonArray.length(); j++) {
                                        list.add(jsonArray.getInt(j));
                                    }
                                    for (Field field : fields) {
                                        if (field.getName().equalsIgnoreCase(key)) {

                                            field.set(genric, list);
                                        }
                                    }
                                }
                            }
                        } else if (jsonObject.get(key) instanceof JSONObject) {
                            // A field that can hold the JSONObject gets it as it is; any other
                            // type is filled from it as a new instance.
                            for (Field field : fields) {
                                if (field.getName().equalsIgnoreCase(key)) {
                                    // The field's type needs an accessible no-argument
                                    // constructor, or the exception ends the parse with null. A
                                    // nested parse that fails returns null, and that null is
                                    // stored in the field.
                                    field.set(genric, field.getType().isInstance(jsonObject.get(key)) ? jsonObject.get(key) : parseJson(jsonObject.getJSONObject(key), field.getType().getDeclaredConstructor().newInstance()));
                                }
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    }

                }
            } catch (Throwable e) {
                e.printStackTrace();
                return null;
            }
        return genric;
    }
}
