/*
 * Describes a parameterized type written as container<wrapped, wrapped2> from three Class objects,
 * so an API expecting a java.lang.reflect.Type can be handed a two-argument generic type.
 */
package com.ralvomex.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class GenericOf2<X, Y, Z> implements ParameterizedType {

    public final Class<X> container;
    public final Class<Y> wrapped;
    public final Class<Z> wrapped2;

    public GenericOf2(Class<X> container, Class<Y> wrapped, Class<Z> wrapped2) {
        this.container = container;
        this.wrapped = wrapped;
        this.wrapped2 = wrapped2;
    }

    @Override
    public Type[] getActualTypeArguments() {
        return new Type[] {wrapped, wrapped2};
    }

    @Override
    public Type getOwnerType() {
        // Null means the type has no enclosing owner.
        return null;
    }

    @Override
    public Type getRawType() {
        return container;
    }
}
