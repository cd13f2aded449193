// Stand-in for rxhttp.wrapper.parse.TypeParser (RxHttp library, not served): a Parser that knows the
// Java types it parses to, given or read from the subclass's type argument.
package rxhttp.wrapper.parse

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class TypeParser<T> : Parser<T> {
    @JvmField
    protected val types: Array<Type>

    /** For an anonymous subclass: the type comes from its generic superclass. */
    protected constructor() {
        val superType = javaClass.genericSuperclass as? ParameterizedType
            ?: throw IllegalStateException("Missing type parameter on ${javaClass.name}")
        types = arrayOf(superType.actualTypeArguments[0])
    }

    constructor(vararg types: Type) {
        this.types = arrayOf(*types)
    }
}
