/*
 * Pairs a width and a height Dimension; ZERO sets both to UndefinedDimension rather than to a
 * numeric size.
 */
package app.geometry

data class Size2(
    @JvmField val width: Dimension,
    @JvmField val height: Dimension
) {
  override fun toString(): String = "Size(width=$width, height=$height)"

  public companion object {
    @JvmField
    public val ZERO: Size2 = Size2(UndefinedDimension, UndefinedDimension)
  }
}
