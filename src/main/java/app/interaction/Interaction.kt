/*
 * Pairs an int type with an entity; each default entity is a distinct object, so defaulted
 * instances never compare equal.
 */
package app.interaction

data class Interaction(val type: Int, val entity: Any = Any())
