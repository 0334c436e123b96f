package com.rennorex.utils.annotations;

import com.rennorex.utils.Serializable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Annotation for the serializer class used to convert a mapped value
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Serialization {
    /**
     * The class is created with its no-argument constructor for each annotated property and used
     * to convert the value.
     */
    Class<? extends Serializable> serialization();

}
