// Stand-in for RxHttp's ParameterizedTypeImpl (RxHttp is not served): builds Raw<Arg> types for
// the parsers.
package rxhttp.wrapper.entity

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * An ownerless one-argument generic type, like List<User>, equal to any ParameterizedType of the
 * same parts.
 */
class ParameterizedTypeImpl private constructor(
    private val raw: Type,
    private val args: Array<Type>
) : ParameterizedType {

    override fun getRawType(): Type = raw

    override fun getActualTypeArguments(): Array<Type> = args.clone()

    override fun getOwnerType(): Type? = null

    override fun equals(other: Any?): Boolean =
        other is ParameterizedType && raw == other.rawType && args.contentEquals(other.actualTypeArguments)
            && other.ownerType == null

    override fun hashCode(): Int = raw.hashCode() xor args.contentHashCode()

    override fun toString(): String =
        (raw as? Class<*>)?.name + args.joinToString(", ", "<", ">") { it.typeName }

    companion object {
        fun get(rawType: Type, actualArg: Type): Type = ParameterizedTypeImpl(rawType, arrayOf(actualArg))
    }
}
