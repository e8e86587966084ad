/*
 * Wraps kotlinx.serialization's begin and end calls so a serializer writes a structure or
 * collection inside a CompositeEncoder lambda, with endStructure issued after the lambda returns.
 * Collections open with a declared size, taken from the collection itself or supplied by the
 * caller, which should match the elements the block writes.
 */
package app.encoding

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Encoder

@Suppress("unused")
public inline fun Encoder.encodeStructure(
    descriptor: SerialDescriptor,
    crossinline block: CompositeEncoder.() -> Unit
) {
    beginStructure(descriptor).run {
        block()
        endStructure(descriptor)
    }
}



@Suppress("unused")

public inline fun <E> Encoder.encodeIndexedCollection(
    descriptor: SerialDescriptor,
    collection: Collection<E>,
    crossinline block: CompositeEncoder.(index: Int, element: E) -> Unit
) {
    // The declared size comes from collection.size, so formats that prefix a length get the exact
    // element count.
    beginCollection(descriptor, collection.size).run {
        collection.forEachIndexed { index, element ->
            block(index, element)
        }

        endStructure(descriptor)
    }
}


@Suppress("unused")
public inline fun Encoder.encodeCollection(
    descriptor: SerialDescriptor,
    size: Int,
    crossinline block: CompositeEncoder.() -> Unit
) {
    beginCollection(descriptor, size).run {
        block()
        endStructure(descriptor)
    }
}
