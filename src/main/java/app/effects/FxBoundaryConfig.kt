/*
 * Holds mutable minimum and maximum width and height bounds, all zero by default, which copyFrom
 * can overwrite in place from another instance.
 */
package app.effects

data class FxBoundaryConfig(
  var minWidth: Float = 0F,
  var maxWidth: Float = 0F,
  var minHeight: Float = 0F,
  var maxHeight: Float = 0F
) {
  /**
   * Overwrites all four bounds on this object instead of allocating a new one, and returns this so
   * calls can be chained.
   */
  fun copyFrom(other: FxBoundaryConfig): FxBoundaryConfig {
    minWidth = other.minWidth
    maxWidth = other.maxWidth
    minHeight = other.minHeight
    maxHeight = other.maxHeight
    return this
  }

  override fun toString(): String =
    "FxBoundaryConfig(minW=$minWidth, maxW=$maxWidth, minH=$minHeight, maxH=$maxHeight)"
}
