/*
 * A single callback hands a finished recognition to its consumer, unparsed.
 */
package speech

/**
 * Receives the recognizer's final result, the raw JSON of the recognition response.
 */
interface RecognitionListener {
    fun onResult(result: String)
}
