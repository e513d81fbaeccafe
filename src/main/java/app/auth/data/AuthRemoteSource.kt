/*
 * Declares the remote authentication source type, which has no members.
 */
package app.auth.data

interface AuthRemoteSource {
}
