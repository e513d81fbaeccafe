/*
 * Holds the text to show for a message, empty by default.
 */
package app.message

class Message(isMine: Boolean = true, isTyping: Boolean = false, val textToShow: String = "")
