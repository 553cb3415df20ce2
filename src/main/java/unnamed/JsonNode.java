/*
 * Wraps one JSON object and copies its values into the public fields of model objects by
 * reflection. The fill method matches each non-static, non-final public field to the key of the
 * same name and hands the raw value to convert. Convert turns scalars, JSON arrays and nested
 * objects into the field's declared type, recursing for list elements and sub-objects. A
 * sub-object is built through a constructor taking a JsonNode, or else through a no-arg
 * constructor followed by another fill. A field whose key is missing, null or unconvertible keeps
 * the default its class gave it.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One node of a server answer. Models take their public fields from the keys of the same name;
 * an ApprovalResult field is read from "StatusInfo".
 */
public final class JsonNode {

	public final JSONObject json;

	public JsonNode(JSONObject json) {
		// A null object becomes an empty one, so every lookup on the node works and simply finds
		// no keys.
		this.json = json == null ? new JSONObject() : json;
	}

	/** The child object under the key, or an empty node. */
	public JsonNode getObject(String key) {
		return new JsonNode(this.json.optJSONObject(key));
	}

	/** Copies the node's values into the public fields of the target and returns it. */
	public <T> T fill(T target) {
		for (Field field : target.getClass().getFields()) {
			// Static and final fields are skipped, so constants and final references are never
			// overwritten.
			if (Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers())) {
				continue;
			}
			// Example: a field "status" of type ApprovalResult with no "status" key is read from
			// "StatusInfo"; with a "status" key present, that key wins.
			String key = field.getType() == ApprovalResult.class && !this.json.has(field.getName()) ? "StatusInfo" : field.getName();
			// Absent and JSON-null keys are skipped, so initial values such as "" or an empty list
			// stay in place.
			if (!this.json.has(key) || this.json.isNull(key)) {
				continue;
			}
			try {
				field.set(target, convert(this.json.get(key), field.getType(), field.getGenericType()));
			}
			catch (Exception e) {
				ApiClient.log("JsonNode", key + ": " + e);
			}
		}
		return target;
	}

	/**
	 * Scalar target types are checked first, then JSON arrays, then JSON objects; any other value
	 * is returned unchanged.
	 */
	static Object convert(Object value, Class<?> type, Type generic) throws Exception {
		if (type == String.class) {
			return String.valueOf(value);
		}
		if (type == int.class || type == Integer.class) {
			// Numbers are truncated, so 3.9 becomes 3. Strings are parsed, so "12" becomes 12,
			// while "abc" throws and fill logs it.
			return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(value.toString());
		}
		if (type == long.class || type == Long.class) {
			return value instanceof Number ? ((Number) value).longValue() : Long.parseLong(value.toString());
		}
		if (type == double.class || type == Double.class) {
			return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString());
		}
		if (type == float.class || type == Float.class) {
			return value instanceof Number ? ((Number) value).floatValue() : Float.parseFloat(value.toString());
		}
		if (type == boolean.class || type == Boolean.class) {
			// Only "true" in any case or "1" gives true from a non-boolean, so "yes" or "0" gives
			// false.
			return value instanceof Boolean ? value : Boolean.valueOf("true".equalsIgnoreCase(value.toString()) || "1".equals(value.toString()));
		}
		if (value instanceof JSONArray) {
			JSONArray array = (JSONArray) value;
			// The element type comes from the field's generic type: List<ActionItem> gives
			// ActionItem, and a raw List gives Object.
			Type element = generic instanceof ParameterizedType ? ((ParameterizedType) generic).getActualTypeArguments()[0] : Object.class;
			Class<?> elementClass = element instanceof Class ? (Class<?>) element : Object.class;
			// For a Java array, the component type replaces the generic element type, and each
			// element is converted into it.
			if (type.isArray()) {
				elementClass = type.getComponentType();
				Object result = java.lang.reflect.Array.newInstance(elementClass, array.length());
				for (int i = 0; i < array.length(); i++) {
					java.lang.reflect.Array.set(result, i, convert(array.get(i), elementClass, elementClass));
				}
				return result;
			}
			List<Object> list = new ArrayList<Object>();
			for (int i = 0; i < array.length(); i++) {
				// With an Object element type, elements are kept as raw JSON values, such as
				// JSONObject, rather than converted.
				list.add(elementClass == Object.class ? array.get(i) : convert(array.get(i), elementClass, elementClass));
			}
			return list;
		}
		// An Object-typed target takes the JSONObject itself rather than a built model.
		if (value instanceof JSONObject && type != Object.class) {
			JsonNode node = new JsonNode((JSONObject) value);
			try {
				return type.getConstructor(JsonNode.class).newInstance(node);
			}
			catch (NoSuchMethodException e) {
				// Classes without a JsonNode constructor, such as nested static models, are
				// created empty and then filled field by field.
				return node.fill(type.getDeclaredConstructor().newInstance());
			}
		}
		// An unmatched value, such as a JSONObject for a String-free custom type, goes back
		// unchanged, and a type mismatch then fails in field.set, which fill logs.
		return value;
	}
}
