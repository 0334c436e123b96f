/*
 * Base converter; its default serializable only casts the input to T.
 */
package com.rennorex.utils;

public class Serializable<T, G> {

    protected T serializable(G g) {
        return (T) g;
    }

}
