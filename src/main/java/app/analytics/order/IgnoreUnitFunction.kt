/*
 * Kotlin function of Unit that does nothing; invoke delegates to ignoreUnit.
 */
package app.analytics.order

object IgnoreUnitFunction : (Unit) -> Unit {
    override fun invoke(p1: Unit) = ignoreUnit(p1)

    //do Nothing
    fun ignoreUnit(unit: Unit) {}
}
