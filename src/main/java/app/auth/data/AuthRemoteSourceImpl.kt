package app.auth.data

import com.google.gson.Gson
import com.symelor.data.auth.AuthWebService

class AuthRemoteSourceImpl(webService: AuthWebService, gson : Gson) : AuthRemoteSource {

}
