/*
 * Five named entry points; nothing here reads or orders them.
 */
package app.nav.auth

enum class EntryPoint {
    USER_ARRIVAL,
    ON_BOARD_USER,
    ADD_ADDRESS,
    SELECT_LOCALE,
    REDIRECT
}
