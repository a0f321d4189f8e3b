/*
 * Finds the view model class by walking up from the screen's class to the first parameterized
 * superclass whose first type argument is a concrete class.
 */
package com.oxgrass.arch.base

import java.lang.reflect.ParameterizedType

/** The view model class a screen names first among the type arguments of its base class. */
@Suppress("UNCHECKED_CAST")
internal fun <VM> vmClassOf(screen: Any): Class<VM> {
    var type: Class<*>? = screen.javaClass
    while (type != null) {
        val superType = type.genericSuperclass
        if (superType is ParameterizedType) {
            val arg = superType.actualTypeArguments[0]
            // A type variable, as under a generic intermediate base, is skipped and the walk moves
            // one class up.
            if (arg is Class<*>) return arg as Class<VM>
        }
        type = type.superclass
    }
    throw IllegalStateException("${screen.javaClass.name} names no view model class")
}
