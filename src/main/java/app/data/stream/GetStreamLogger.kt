/*
 * Writes one log line: a tag built from the given coroutine scope, then the repository's stored
 * stream response, which must already be assigned.
 */
package app.data.stream

import app.ui.base.AppUtils
import app.ui.base.LogPrefix
import kotlinx.coroutines.CoroutineScope

internal class GetStreamLogger(private val repositoryImpl: StreamRepositoryImpl) {
    fun log(coroutineScope: CoroutineScope) {
        val builder = StringBuilder()
        LogPrefix.appendTag(coroutineScope, builder, "@@Stream: ")
        AppUtils.log(builder.append(repositoryImpl.streamDataResponse).toString())
    }
}
