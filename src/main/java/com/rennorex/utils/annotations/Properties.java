package com.rennorex.utils.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Annotation for named targets/source
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Properties {
    /**
     * The property name used for matching; "get" or "set" inside it is stripped before comparison.
     */
    String name();
}
