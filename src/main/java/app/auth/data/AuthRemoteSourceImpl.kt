/*
 * Implements the member-less remote source from an auth service and Gson.
 */
package app.auth.data

import com.google.gson.Gson
import com.symelor.data.auth.api.AuthService
class AuthRemoteSourceImpl(webService: AuthService, gson : Gson) : AuthRemoteSource {

}
