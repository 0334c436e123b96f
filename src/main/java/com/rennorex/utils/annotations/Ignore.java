package com.rennorex.utils.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Annotation for ignore named targets/source
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Ignore{
}
