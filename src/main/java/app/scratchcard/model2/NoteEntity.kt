/*
 * Wraps one mutable integer, noteText, which defaults to zero.
 */
package app.scratchcard.model2

data class NoteEntity(
    var noteText: Int = 0
)
