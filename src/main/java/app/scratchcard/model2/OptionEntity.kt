/*
 * Holds mutable option fields that default to zero or null; entity accepts any type.
 */
package app.scratchcard.model2

data class OptionEntity(
    var title: Int = 0,
    var type: Int = 0,
    var entity: Any? = null,
    var icon: Int = 0,
    var iconColor: Int = 0
)
