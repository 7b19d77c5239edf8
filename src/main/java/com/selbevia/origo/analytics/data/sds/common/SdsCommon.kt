package com.selbevia.origo.analytics.data.sds.common

import com.selbevia.origo.analytics.data.sds.roomdb.CacheDao
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class SdsCommon internal constructor() {
    class Delayer {
        suspend fun runCoroutine(payload: String): Job = coroutineScope {
            launch {
                runPayload(payload)
            }
        }

        suspend fun execute() {
            coroutineScope {
                launch {
                    cacheDao.load()
                }
            }
        }

        private fun runPayload(payload: String) {
        }
    }

    companion object {
        private lateinit var cacheDao: CacheDao
    }
}
