/*
 * Static entry point that maps through a new Mapper per call and returns null, after printing the
 * trace, when instantiation fails.
 */
package com.rennorex;

import com.rennorex.utils.Mapper;

public class Builder {
    private static Object orElse;

    private Builder() {
    }

    public static <T> T map(Object dtoObject, Class<T> parsingClasses) {
        try {
            return parsingClasses.cast(new Mapper().parse(dtoObject, parsingClasses));
        } catch (IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
            return null;
        }
    }
}
