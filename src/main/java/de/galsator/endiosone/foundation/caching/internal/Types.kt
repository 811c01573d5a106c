/*
 * Builds java.lang.reflect.Type values from lists of KClass and brings reflective types into one
 * set of implementations. obtainTypeFromTypes reads its arguments as a raw type followed by type
 * arguments and wraps them in a ParameterizedType. canonicalize replaces array classes and other
 * ParameterizedType, GenericArrayType and WildcardType instances with the private classes here.
 * Those classes canonicalize their own parts when they are built, so a whole type tree ends up in
 * this representation.
 */
package de.galsator.endiosone.foundation.caching.internal

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import kotlin.jvm.javaObjectType
import kotlin.reflect.KClass

object Types {
    fun obtainTypeFromTypes(vararg types: KClass<*>): Type {
        require(types.isNotEmpty()) { "Types shouldn't be empty!" }

        return when {
            types.size == 1 -> {
                if (types[0].javaObjectType.isArray) {
                    arrayOf(types[0].javaObjectType.componentType)
                } else {
                    types[0].javaObjectType
                }
            }
            else -> newParameterizedType(types[0].javaObjectType, *types.toList().subList(1, types.size).map { obtainTypeFromTypes(it) }.toTypedArray())
        }
    }

    fun newParameterizedType(rawType: Type, vararg types: Type?): ParameterizedType = ParameterizedTypeImpl(null, rawType, types as Array<Type>)

    fun arrayOf(componentType: Type): GenericArrayType = GenericArrayTypeImpl(componentType)

    fun canonicalize(type: Type): Type = when {
        // An array class becomes a GenericArrayType over its canonicalized component, so String[]
        // is held in the same form as a generic array.
        type is Class<*> -> if (type.isArray) GenericArrayTypeImpl(canonicalize(type.componentType)) else type
        type is ParameterizedType -> if (type is ParameterizedTypeImpl) type else ParameterizedTypeImpl(type.ownerType, type.rawType, type.actualTypeArguments)
        type is GenericArrayType -> if (type is GenericArrayTypeImpl) type else GenericArrayTypeImpl(type.genericComponentType)
        type is WildcardType && type !is WildcardTypeImpl -> WildcardTypeImpl(type.upperBounds, type.lowerBounds)
        else -> type
    }

    /**
     * Holds the canonicalized owner, raw type and arguments, and drops null entries from the
     * argument array.
     */
    private class ParameterizedTypeImpl constructor(
        ownerType: Type?,
        rawType: Type,
        typeArguments: Array<Type>
    ) : ParameterizedType {
        init {
            if (rawType is Class<*>) {
                // A non-static nested class needs an owner type
                val isStaticOrTopLevel = Modifier.isStatic(rawType.modifiers) || rawType.enclosingClass == null
                require(ownerType != null || isStaticOrTopLevel)
            }
        }

        private val ownerType: Type? = ownerType?.let(::canonicalize)
        private val rawType: Type = canonicalize(rawType)

        private val typeArguments = typeArguments.filterNotNull().map(::canonicalize).toTypedArray()

        override fun getRawType(): Type = rawType

        override fun getOwnerType(): Type? = ownerType

        /**
         * Returns a copy so callers cannot change the stored arguments.
         */
        override fun getActualTypeArguments(): Array<Type> = typeArguments.clone()
    }

    private class GenericArrayTypeImpl constructor(
        componentType: Type
    ) : GenericArrayType {
        private val componentType: Type = canonicalize(componentType)

        override fun getGenericComponentType(): Type = componentType
    }

    /**
     * Accepts exactly one upper bound and at most one lower bound. With a lower bound, the upper
     * bound must be Object, which is the form "? super T". Without one, the wildcard is "? extends
     * T".
     */
    private class WildcardTypeImpl constructor(
        upperBounds: Array<Type>,
        lowerBounds: Array<Type>
    ) : WildcardType {
        private val upperBound: Type
        private val lowerBound: Type?

        init {
            require(upperBounds.size == 1)
            require(lowerBounds.size <= 1)
            when {
                lowerBounds.size == 1 -> {
                    require(lowerBounds[0].javaClass != null)
                    require(upperBounds[0] == Any::class.java)
                    lowerBound = canonicalize(lowerBounds[0])
                    upperBound = Any::class.java
                }
                else -> {
                    require(upperBounds[0].javaClass != null)
                    lowerBound = null
                    upperBound = canonicalize(upperBounds[0])
                }
            }
        }

        /**
         * A missing lower bound is reported as an empty array, not null.
         */
        override fun getLowerBounds(): Array<Type> = lowerBound?.let { kotlin.arrayOf<Type>(it) } ?: EMPTY_TYPE_ARRAY

        override fun getUpperBounds(): Array<Type> = kotlin.arrayOf<Type>(upperBound)
    }

    private val EMPTY_TYPE_ARRAY: Array<Type> = emptyArray()
}
