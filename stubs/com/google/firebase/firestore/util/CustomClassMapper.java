// Stand-in for Cloud Firestore's internal CustomClassMapper: turns parsed JSON (Gson) into plain Java
// values and fills plain Java/Kotlin bean classes from them. A class needs a no-argument constructor
// (any visibility); each document field goes to the public setter or public field whose name, or
// @PropertyName on the setter, its getter or the field, matches. Unknown fields are ignored. Nested
// beans, List/ArrayList/Collection<T>, Map<String, T>, enums (by name), String, boolean and numeric
// types are converted; anything else is an error, reported as a RuntimeException.
package com.google.firebase.firestore.util;

import com.google.firebase.firestore.PropertyName;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CustomClassMapper {
    private CustomClassMapper() {
    }

    /** Gson tree to String / Boolean / Long / Double / LinkedHashMap / ArrayList / null. */
    public static Object toPlain(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                map.put(entry.getKey(), toPlain(entry.getValue()));
            }
            return map;
        }
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : element.getAsJsonArray()) {
                list.add(toPlain(item));
            }
            return list;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            BigDecimal number = primitive.getAsBigDecimal();
            try {
                return number.longValueExact();
            } catch (ArithmeticException notWhole) {
                return number.doubleValue();
            }
        }
        return primitive.getAsString();
    }

    public static <T> T convertToCustomClass(Object value, Class<T> clazz) {
        @SuppressWarnings("unchecked")
        T result = (T) convert(value, clazz, "");
        return result;
    }

    private static Object convert(Object value, Type type, String path) {
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) type;
            Class<?> raw = (Class<?>) parameterized.getRawType();
            if (value == null) {
                return null;
            }
            if (List.class.equals(raw) || ArrayList.class.equals(raw) || Collection.class.equals(raw) || Iterable.class.equals(raw)) {
                if (!(value instanceof List)) {
                    throw error(path, "Expected a List, but got a " + value.getClass());
                }
                List<?> in = (List<?>) value;
                List<Object> out = new ArrayList<>(in.size());
                for (int i = 0; i < in.size(); i++) {
                    out.add(convert(in.get(i), parameterized.getActualTypeArguments()[0], path + "[" + i + "]"));
                }
                return out;
            }
            if (Map.class.equals(raw) || LinkedHashMap.class.equals(raw) || HashMap.class.equals(raw)) {
                if (!(value instanceof Map)) {
                    throw error(path, "Expected a Map, but got a " + value.getClass());
                }
                Map<String, Object> out = new LinkedHashMap<>();
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    String key = String.valueOf(entry.getKey());
                    out.put(key, convert(entry.getValue(), parameterized.getActualTypeArguments()[1], path + "." + key));
                }
                return out;
            }
            return convert(value, raw, path);
        }
        if (type instanceof WildcardType) {
            return convert(value, ((WildcardType) type).getUpperBounds()[0], path);
        }
        if (type instanceof GenericArrayType) {
            throw error(path, "Arrays are not supported, use Lists instead");
        }
        if (type instanceof TypeVariable) {
            return value;
        }
        Class<?> clazz = (Class<?>) type;
        if (value == null) {
            if (clazz.isPrimitive()) {
                throw error(path, "Cannot set a null value to the primitive type " + clazz.getName());
            }
            return null;
        }
        if (clazz == Object.class) {
            return value;
        }
        if (clazz == String.class) {
            if (value instanceof String) {
                return value;
            }
            throw error(path, "Failed to convert value of type " + value.getClass().getName() + " to String");
        }
        if (clazz == boolean.class || clazz == Boolean.class) {
            if (value instanceof Boolean) {
                return value;
            }
            throw error(path, "Failed to convert value of type " + value.getClass().getName() + " to boolean");
        }
        if (clazz.isPrimitive() || Number.class.isAssignableFrom(clazz)) {
            return convertNumber(value, clazz, path);
        }
        if (clazz.isEnum()) {
            if (!(value instanceof String)) {
                throw error(path, "Expected a String while deserializing to enum " + clazz.getName());
            }
            for (Object constant : clazz.getEnumConstants()) {
                if (((Enum<?>) constant).name().equals(value)) {
                    return constant;
                }
            }
            throw error(path, "Could not find enum value of " + clazz.getName() + " for value \"" + value + "\"");
        }
        if (clazz.isArray()) {
            throw error(path, "Arrays are not supported, use Lists instead");
        }
        if (List.class.isAssignableFrom(clazz) || Collection.class.equals(clazz)) {
            return convert(value, new SimpleParameterized(clazz, Object.class), path);
        }
        if (Map.class.isAssignableFrom(clazz)) {
            return convert(value, new SimpleParameterized(clazz, String.class, Object.class), path);
        }
        if (!(value instanceof Map)) {
            throw error(path, "Can't convert object of type " + value.getClass().getName() + " to type " + clazz.getName());
        }
        return toBean((Map<?, ?>) value, clazz, path);
    }

    private static Object convertNumber(Object value, Class<?> clazz, String path) {
        if (!(value instanceof Number)) {
            throw error(path, "Failed to convert value of type " + value.getClass().getName() + " to " + clazz.getName());
        }
        Number number = (Number) value;
        boolean whole = number instanceof Long;
        if (clazz == int.class || clazz == Integer.class) {
            if (whole && number.longValue() >= Integer.MIN_VALUE && number.longValue() <= Integer.MAX_VALUE) {
                return number.intValue();
            }
        } else if (clazz == long.class || clazz == Long.class) {
            if (whole) {
                return number.longValue();
            }
        } else if (clazz == double.class || clazz == Double.class) {
            return number.doubleValue();
        } else if (clazz == float.class || clazz == Float.class) {
            return number.floatValue();
        } else if (clazz == Number.class) {
            return number;
        }
        throw error(path, "Failed to convert a value of type " + value.getClass().getName() + " to " + clazz.getName());
    }

    private static Object toBean(Map<?, ?> values, Class<?> clazz, String path) {
        Object bean;
        try {
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            bean = constructor.newInstance();
        } catch (NoSuchMethodException e) {
            throw error(path, "Class " + clazz.getName() + " does not define a no-argument constructor."
                    + " If you are using ProGuard, make sure these constructors are not stripped.");
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not create " + clazz.getName(), e);
        }
        Map<String, Method> setters = new LinkedHashMap<>();
        Map<String, Field> fields = new LinkedHashMap<>();
        for (Method method : clazz.getMethods()) {
            if (Modifier.isStatic(method.getModifiers()) || method.getParameterCount() != 1
                    || !method.getName().startsWith("set") || method.getName().length() == 3) {
                continue;
            }
            setters.put(setterPropertyName(clazz, method), method);
        }
        for (Field field : clazz.getFields()) {
            int modifiers = field.getModifiers();
            if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || Modifier.isFinal(modifiers)) {
                continue;
            }
            PropertyName name = field.getAnnotation(PropertyName.class);
            fields.put(name != null ? name.value() : field.getName(), field);
        }
        for (Map.Entry<?, ?> entry : values.entrySet()) {
            String key = String.valueOf(entry.getKey());
            String childPath = path.isEmpty() ? key : path + "." + key;
            try {
                Method setter = setters.get(key);
                if (setter != null) {
                    Object converted = convert(entry.getValue(), setter.getGenericParameterTypes()[0], childPath);
                    if (converted != null || !setter.getParameterTypes()[0].isPrimitive()) {
                        setter.invoke(bean, converted);
                    }
                    continue;
                }
                Field field = fields.get(key);
                if (field != null) {
                    field.set(bean, convert(entry.getValue(), field.getGenericType(), childPath));
                }
                // No setter or field: the field is ignored, as the real mapper does (it only logs).
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Could not set " + childPath + " on " + clazz.getName(), e);
            }
        }
        return bean;
    }

    /** @PropertyName of the setter, else of the matching getter, else the bean name. */
    private static String setterPropertyName(Class<?> clazz, Method setter) {
        PropertyName name = setter.getAnnotation(PropertyName.class);
        if (name != null) {
            return name.value();
        }
        String suffix = setter.getName().substring(3);
        for (String getterName : new String[] {"get" + suffix, "is" + suffix}) {
            try {
                Method getter = clazz.getMethod(getterName);
                PropertyName getterAnnotation = getter.getAnnotation(PropertyName.class);
                if (getterAnnotation != null) {
                    return getterAnnotation.value();
                }
            } catch (NoSuchMethodException ignored) {
                // no such getter
            }
        }
        return Character.toLowerCase(suffix.charAt(0)) + suffix.substring(1);
    }

    private static RuntimeException error(String path, String message) {
        return new RuntimeException("Could not deserialize object. " + message
                + (path.isEmpty() ? "" : " (found in field '" + path + "')"));
    }

    /** A ParameterizedType for raw List / Map targets. */
    private static final class SimpleParameterized implements ParameterizedType {
        private final Class<?> raw;
        private final Type[] arguments;

        SimpleParameterized(Class<?> raw, Type... arguments) {
            this.raw = List.class.isAssignableFrom(raw) || Collection.class.equals(raw) ? List.class : Map.class;
            this.arguments = arguments;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return arguments.clone();
        }

        @Override
        public Type getRawType() {
            return raw;
        }

        @Override
        public Type getOwnerType() {
            return null;
        }
    }
}
