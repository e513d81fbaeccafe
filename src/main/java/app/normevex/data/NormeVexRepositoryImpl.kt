/*
 * Reads RemoteConfig key call_to_order on every access; nothing is cached.
 */
package app.normevex.data

import app.common.res.config.RemoteConfig

class NormeVexRepositoryImpl(private val remoteConfig: RemoteConfig) : NormeVexRepository
{
    override val normeVexText: String
        get() = remoteConfig.getString("call_to_order")

}
