package com.rennorex.utils.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Annotation for named targets/source
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Properties {
    /**
     * The property name used for matching; a leading "get" or "set" is stripped before comparison.
     */
    String name();
}
