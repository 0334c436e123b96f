/*
 * Copies property values from a source object into a fresh instance of a target class by pairing
 * accessor methods through reflection. For each public target method whose name contains "get" or
 * "set", a target setter and a source getter are looked up by a property key. The key is the
 * method's @Properties name, or else its own name, with a leading get/set removed and compared
 * case-insensitively. The getter's value goes through the setter as is, or through the
 * Serializable subclass named by @Serialization on the setter, and @Ignore on the setter skips it.
 * A failure on one property is swallowed so the rest still run.
 */
package com.rennorex.utils;

import com.rennorex.utils.annotations.Ignore;
import com.rennorex.utils.annotations.Properties;
import com.rennorex.utils.annotations.Serialization;

import java.lang.reflect.Method;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

public class Mapper {

    /**
     * The target class needs an accessible no-argument constructor; otherwise the reflective
     * exceptions propagate to the caller.
     */
    public Object parse(Object dtoObject, Class parsingClasses) throws IllegalAccessException, InstantiationException {

        Object returnObject = parsingClasses.newInstance();

        // This pass only writes the @Properties names of annotated target methods to standard
        // output and does not affect the mapping.
        Arrays.stream(parsingClasses.getMethods()).forEach(method -> {
            if (method.isAnnotationPresent(Properties.class)) {
                System.out.println(getPropertiesNameAnnotations(method));
            }
        });

        Arrays.stream(parsingClasses.getMethods())
                .filter(Objects::nonNull)
                .forEach(method -> {
                    try {

                        // The substring test also admits names such as getClass or reset; when no
                        // counterpart is found the lookup returns null, the next call throws, and
                        // the empty catch skips the method.
                        if (method.getName().contains("set") || method.getName().contains("get")) {

                            try {

                                // The setter is sought on the target and the getter on the source
                                // class, both keyed by the iterated target method.
                                Method setter = getSetter(method, returnObject.getClass());
                                Method getter = getGetter(method, dtoObject.getClass());

                                // Annotations are read from the setter found, so the getter's and
                                // the setter's pass of one property act alike.
                                if (setter.isAnnotationPresent(Ignore.class)) {
                                    return;

                                }

                                if (setter.isAnnotationPresent(Serialization.class)) {

                                    // A new converter is created for each property, so its class
                                    // needs a no-argument constructor; a failure there lands in
                                    // the empty catch.
                                    Serializable serialization = getSerializationAnnotations(setter).newInstance();

                                    // The declared return type is compared exactly, so a getter
                                    // declared as ArrayList skips this branch and goes straight to
                                    // the converter.
                                    if (getter.getReturnType().equals(List.class)) {
                                        List list = (List) getter.invoke(dtoObject);

                                        if (list == null) {
                                            // A null list is replaced by an empty ArrayList and
                                            // the converter is not called.
                                            list = new ArrayList<>();
                                            setter.invoke(returnObject, list);

                                        } else {
                                            setter.invoke(returnObject, serialization.serializable(getter.invoke(dtoObject)));
                                        }
                                    } else {
                                        setter.invoke(returnObject, serialization.serializable(getter.invoke(dtoObject)));
                                    }
                                } else {
                                    // No conversion happens here; if the value does not fit the
                                    // setter's parameter type, invoke throws and the property is
                                    // silently left unset.
                                    setter.invoke(returnObject, getter.invoke(dtoObject));
                                }

                            } catch (Exception ex) {
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
        // Prints the result's toString to standard output on every call.
        System.out.println(returnObject.toString());
        return returnObject;
    }

    private Method getSetter(Method method, Class parsingClasses) {
        if (method.getName().contains("set") || method.getName().contains("get")) {

            String name = getPropertiesNameAnnotations(method);

            Method[] methods = parsingClasses.getMethods();

            for (int i = 0; i < methods.length; i++) {

                if (methods[i].getName().startsWith("set")) {

                    if (methods[i].isAnnotationPresent(Properties.class)) {
                        try {
                            if (getPropertiesNameAnnotations(methods[i]).replaceFirst("^set", "").equalsIgnoreCase(ifNull(name, method.getName()).replaceFirst("^(get|set)", ""))) {

                                return methods[i];

                            }
                        } catch (NullPointerException ex) {
                            continue;
                        }
                    } else {
                        try {
                            if (methods[i].getName().replaceFirst("^set", "").equalsIgnoreCase(ifNull(name, method.getName())
                                    .replaceFirst("^(get|set)", ""))) {

                                return methods[i];
                            }
                        } catch (NullPointerException ne) {
                            continue;
                        }
                    }
                }
            }
        }
        return null;
    }

    // Returns the first value unless it is null, otherwise the second
    String ifNull(String one, String two) {
        return Optional.ofNullable(one).orElse(two);
    }

    /**
     * Mirrors getSetter on the source class with the "get" prefix: a target setFullName yields key
     * "FullName", which matches a source getFullname because case is ignored, while an accessor
     * named like isActive is never considered.
     */
    private Method getGetter(Method method, Class parsingClasses) {
        if (method.getName().contains("set") || method.getName().contains("get")) {

            String name = getPropertiesNameAnnotations(method);

            Method[] methods = parsingClasses.getMethods();

            for (int i = 0; i < methods.length; i++) {

                // Only source methods whose names start with "get" are candidates here.
                if (methods[i].getName().startsWith("get")) {

                    if (methods[i].isAnnotationPresent(Properties.class)) {

                        try {

                            if (getPropertiesNameAnnotations(methods[i]).replaceFirst("^get", "").equalsIgnoreCase(ifNull(name, method.getName()).replaceFirst("^(get|set)", ""))) {

                                return methods[i];

                            }
                        } catch (NullPointerException ex) {
                            continue;
                        }
                    } else {
                        try {
                            if (methods[i].getName().replaceFirst("^get", "").equalsIgnoreCase(ifNull(name, method.getName()).replaceFirst("^(get|set)", ""))) {

                                return methods[i];
                            }
                        } catch (NullPointerException ne) {
                            continue;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * A null result makes callers fall back to the method's own name as the key.
     */
    private String getPropertiesNameAnnotations(Method method) {
        if (method.isAnnotationPresent(Properties.class)) {
            Properties properties = method.getAnnotation(Properties.class);
            return properties.name();
        }
        return null;
    }

    private Class<? extends Serializable> getSerializationAnnotations(Method method) {
        if (method.isAnnotationPresent(Serialization.class)) {
            Serialization serialization = method.getAnnotation(Serialization.class);
            return serialization.serialization();
        }
        return null;
    }

    private Boolean isObject(Method method) {
        if (!method.getParameterTypes()[0].equals(List.class)
                && (method.getParameterTypes()[0].getSuperclass().equals(Enum.class)
                || method.getParameterTypes()[0].equals(Enum.class)
                || method.getParameterTypes()[0].equals(String.class)
                || method.getParameterTypes()[0].equals(Character.class)
                || method.getParameterTypes()[0].getSuperclass().equals(Number.class)
                || method.getParameterTypes()[0].equals(LocalDate.class)
                || method.getParameterTypes()[0].equals(LocalDateTime.class)
                || method.getParameterTypes()[0].equals(Boolean.class))) {
            return true;
        }
        return false;
    }

}
