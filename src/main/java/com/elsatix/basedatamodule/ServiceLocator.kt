/*
 * Lazily builds one shared ModernFiresRepository by wiring a DefaultModernFiresRepository to
 * AflamoRemoteDataSource and a state object, then caches it in a volatile field.
 */
package com.elsatix.basedatamodule

import android.content.Context
import com.elsatix.basedatamodule.source.DefaultModernFiresRepository
import com.elsatix.basedatamodule.source.remote.AflamoRemoteDataSource
import com.elsatix.basedatamodule.source.state.ModernFiresStateInfo

object ServiceLocator {

    @Volatile
    var modernFiresState: ModernFiresState? = null

    @Volatile
    var modernFiresRepository: ModernFiresRepository? = null

    private val lock = Any()



    fun provideAflamoRepository(context: Context): ModernFiresRepository {
        // Creation runs under this object's monitor, so concurrent first calls build the
        // repository only once.
        synchronized(this) {
            return modernFiresRepository
                ?: modernFiresRepository ?: createAflamoRepository(context)
        }
    }

    private fun createAflamoRepository(context: Context): ModernFiresRepository {
        val newRepo =
            DefaultModernFiresRepository(context, AflamoRemoteDataSource, createAflamoState(context))
        modernFiresRepository = newRepo
        return newRepo
    }

    private fun createAflamoState(context: Context): ModernFiresState {
        // An already set modernFiresState is reused; otherwise a new ModernFiresStateInfo is built
        // from the context.
        return modernFiresState ?: ModernFiresStateInfo(context)
    }


}
