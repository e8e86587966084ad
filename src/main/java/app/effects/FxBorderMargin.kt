/*
 * Holds four mutable edge margins, each zero by default, and prints them in short t/l/b/r form.
 */
package app.effects

data class FxBorderMargin(
  var top: Float = 0F,
  var left: Float = 0F,
  var bottom: Float = 0F,
  var right: Float = 0F
) {
  override fun toString(): String = "FxBorderMargin(t=$top, l=$left, b=$bottom, r=$right)"
}
