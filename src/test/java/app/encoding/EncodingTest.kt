/*
 * Drives the encodeStructure, encodeIndexedCollection and encodeCollection helpers of
 * kotlinx.serialization with TokenEncoder. TokenEncoder records one token for each value written
 * and one each time a structure or collection opens or closes. The expected list shows that every
 * helper opens, runs its block and then closes. A block that throws leaves its structure unclosed.
 */
package app.encoding

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.AbstractEncoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule
import org.junit.Assert.assertEquals
import org.junit.Test

@OptIn(ExperimentalSerializationApi::class)
class EncodingTest {

    /** Writes what it is given as a list of tokens. */
    class TokenEncoder : AbstractEncoder() {
        val tokens = mutableListOf<String>()
        override val serializersModule: SerializersModule = EmptySerializersModule()
        /**
         * By default AbstractEncoder routes every encodeX and encodeXElement call here, so the
         * string a and the int 2 both arrive as toString tokens.
         */
        override fun encodeValue(value: Any) { tokens += value.toString() }
        override fun beginStructure(descriptor: SerialDescriptor): CompositeEncoder {
            tokens += "{"; return this
        }
        override fun beginCollection(descriptor: SerialDescriptor, collectionSize: Int): CompositeEncoder {
            // The size is part of the token, which gives [2 for the two-item list and [0 for the
            // empty one.
            tokens += "[$collectionSize"; return this
        }
        /**
         * endStructure closes collections as well as structures, so both end with the same token.
         */
        override fun endStructure(descriptor: SerialDescriptor) { tokens += "}" }
    }

    /**
     * The descriptor declares no elements, and this encoder never checks the indices passed with
     * it.
     */
    private val pair = buildClassSerialDescriptor("Pair")

    @Test
    fun structuresAndCollectionsAreOpenedWrittenAndClosed() {
        val encoder = TokenEncoder()
        encoder.encodeStructure(pair) {
            encodeStringElement(pair, 0, "a")
            encodeIntElement(pair, 1, 2)
        }
        // Each element is written as its index followed by its value, giving 0x and 1y.
        encoder.encodeIndexedCollection(pair, listOf("x", "y")) { index, element ->
            encodeStringElement(pair, index, "$index$element")
        }
        encoder.encodeCollection(pair, 0) {}
        assertEquals(listOf("{", "a", "2", "}", "[2", "0x", "1y", "}", "[0", "}"), encoder.tokens)

        val failing = TokenEncoder()
        // encodeStructure calls endStructure only after the block returns, so the thrown error
        // leaves just the opening token, and runCatching keeps the error from failing the test.
        runCatching { failing.encodeStructure(pair) { error("stop") } }
        assertEquals(listOf("{"), failing.tokens)
    }
}
