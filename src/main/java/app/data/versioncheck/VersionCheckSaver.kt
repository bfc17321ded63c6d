/*
 * Replaces the stored version-check rows with the repository's latest response, then logs how many
 * rows the DAO returns, tagged from the given scope.
 */
package app.data.versioncheck

import app.ui.base.AppUtils
import app.ui.base.LogPrefix
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class VersionCheckSaver(private val repositoryImpl: VersionCheckRepositoryImpl) {

    suspend fun run(coroutineScope: CoroutineScope) =
        repositoryImpl.run {
            val dao = versionCheckDao
            // Clearing before the insert means earlier rows are replaced by this response's data.
            dao.clearAll()
            dao.insert(dataResponse.versionCheck)

            withContext(Dispatchers.IO) {
                versionCheckDao.getVersionCheckData()
            }

            val builder = StringBuilder()
            LogPrefix.appendTag(coroutineScope, builder, "@@VersionCheck: ")
            // The logged number is the size of the list read back after the insert.
            val versionCheckList = withContext(Dispatchers.IO) {
                versionCheckDao.getVersionCheckData()
            }

            AppUtils.log(builder.append(versionCheckList.size).toString())
        }
}
