/*
 * Downloads consumption reports as CSV files and returns a content URI for each saved file. Each
 * public download method follows the same path. It calls one endpoint of the CSV download API,
 * then passes the raw response and a timestamped file name to writeResponseToFile. That method
 * checks the response and writes the body into the public Downloads directory. It then wraps the
 * file in a FileProvider URI. Every method runs inside runCatching, so HTTP, I/O, cast and profile
 * failures come back as a failed Result instead of being thrown.
 */
package it.eldato.app.data.repository.supply

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import com.ey.androidutils.provider.EnvironmentProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import it.eldato.app.data.repository.BaseRepositoryImpl
import it.eldato.app.data.source.remote.api.SupplyConsumptionsDownloadCsvApi
import it.eldato.app.data.source.remote.dto.consumptionsh2g.daily.toRequestDto
import it.eldato.app.data.source.remote.dto.consumptionsh2g.interval.toRequestDto
import it.eldato.app.dataaccess.repository.businessContinuity.BusinessContinuityRepository
import it.eldato.app.dataaccess.repository.profile.CurrentProfileRepository
import it.eldato.app.dataaccess.repository.supply.SupplyConsumptionsRepository
import it.eldato.app.entity.consumptionsh2g.daily.DailyDetailPayload
import it.eldato.app.entity.consumptionsh2g.interval.IntervalDetailPayload
import it.eldato.app.entity.ddc.consumptiondiary.RequestConsumptionDetails
import it.eldato.app.entity.profile.Profile
import java.io.File
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

/**
 * Implements SupplyConsumptionsRepository and gets its base behaviour from BaseRepositoryImpl,
 * which receives the business-continuity repository.
 */
class SupplyConsumptionRepositoryImpl @Inject constructor(
    @ApplicationContext val appContext: Context,
    private val supplyConsumptionsDownloadCsvApi: SupplyConsumptionsDownloadCsvApi,
    private val profileRepository: CurrentProfileRepository,
    private val environmentProvider: EnvironmentProvider,
    businessContinuityRepository: BusinessContinuityRepository
) : BaseRepositoryImpl(businessContinuityRepository), SupplyConsumptionsRepository {

    /**
     * Must match the authority of a FileProvider declared for this package, or getUriForFile
     * cannot resolve the URI.
     */
    private val authority = appContext.packageName + ".fileprovider"
    private val consumptionsCsvFileName = "report_consumptions"
    private val consumptionsDetailsCsvFileName = "report_consumptions_details"
    private val consumptionsIntervalDetailCsvFileName = "report_interval_detail"
    private val consumptionsDailyDetailCsvFileName = "report_daily_detail"
    private val consumptionsThresholdDetailCsvFileName = "report_threshold_detail"
    private val consumptionsPunCsvFileName = "report_pun"

    /**
     * Holds no cached state between calls, so there is nothing to clear.
     */
    override fun resetState() {}

    override suspend fun downloadConsumptionCSVFile(contractNumber: String): Result<Uri> = runCatching {

        // getOrThrow rethrows a failed profile lookup. A profile that is not Profile.Plain fails
        // the cast with ClassCastException. In both cases runCatching turns the error into a
        // failed Result before any request is sent.
        val profile = (profileRepository.getCurrentProfile().getOrThrow() as Profile.Plain)

        // This is the only endpoint that takes apiMode and the profile id. The other endpoints
        // take a request body.
        val responseConsumptionCSVFile = supplyConsumptionsDownloadCsvApi.downloadConsumptionCSV(
            apiMode = apiMode,
            profileId = profile.id,
            contractNumber = contractNumber
        )

        writeResponseToFile(responseConsumptionCSVFile, buildFileName(consumptionsCsvFileName))
    }


    override suspend fun downloadConsumptionDetailsCSVFile(payload: RequestConsumptionDetails): Result<Uri> =
        runCatching {

            val responseConsumptionCSVFile =
                supplyConsumptionsDownloadCsvApi.downloadConsumptionDetailsCSV(requestBody = payload)

            writeResponseToFile(
                responseConsumptionCSVFile,
                buildFileName(consumptionsDetailsCsvFileName)
            )
        }

    override suspend fun downloadConsumptionIntervalDetailCSVFile(payload: IntervalDetailPayload): Result<Uri> =
        runCatching {

            // The payload is converted to its request DTO before the call. The daily, threshold
            // and PUN methods below do the same.
            val responseConsumptionCSVFile =
                supplyConsumptionsDownloadCsvApi.downloadConsumptionIntervalDetailCSV(
                    payload.toRequestDto()
                )

            writeResponseToFile(
                responseConsumptionCSVFile,
                buildFileName(consumptionsIntervalDetailCsvFileName)
            )
        }

    override suspend fun downloadConsumptionDailyDetailCSVFile(payload: DailyDetailPayload): Result<Uri> =
        runCatching {

            val responseConsumptionCSVFile =
                supplyConsumptionsDownloadCsvApi.downloadConsumptionDailyDetailCSV(
                    payload.toRequestDto()
                )

            writeResponseToFile(
                responseConsumptionCSVFile,
                buildFileName(consumptionsDailyDetailCsvFileName)
            )
        }

    override suspend fun downloadConsumptionThresholdDetailCSV(payload: IntervalDetailPayload): Result<Uri> =
        runCatching {

            val responseConsumptionCSVFile =
                supplyConsumptionsDownloadCsvApi.downloadConsumptionThresholdDetailCSV(payload.toRequestDto())

            writeResponseToFile(
                responseConsumptionCSVFile,
                buildFileName(consumptionsThresholdDetailCsvFileName)
            )
        }

    override suspend fun downloadConsumptionPUNCSV(payload: DailyDetailPayload): Result<Uri> =
        runCatching {

            val responseConsumptionCSVFile =
                supplyConsumptionsDownloadCsvApi.downloadConsumptionPUNCSV(payload.toRequestDto())

            writeResponseToFile(
                responseConsumptionCSVFile,
                buildFileName(consumptionsPunCsvFileName)
            )
        }

    /**
     * Appends the current epoch milliseconds so that repeated downloads get different names. For
     * example, csvName "report_pun" at millis 123 gives "report_pun_123.csv". Two calls within the
     * same millisecond with the same csvName would produce the same name.
     */
    private fun buildFileName(csvName: String): String =
        "${csvName}_${System.currentTimeMillis()}.$fileExtension"

    private fun writeResponseToFile(
        responseDownload: Response<ResponseBody>,
        fileName: String
    ): Uri {
        // A non-2xx status is thrown as HttpException, which carries the response, before any file
        // is created.
        if (!responseDownload.isSuccessful) {
            throw HttpException(responseDownload)
        }

        // A successful response with no body is treated as a failure rather than writing an empty
        // file.
        val responseBody = responseDownload.body() ?: throw IllegalStateException("Empty response body")

        val file = File(
            environmentProvider.getExternalDownloadPublicDirectory(),
            fileName
        )

        writeResponseBodyToFile(responseBody, file)

        // getUriForFile throws IllegalArgumentException if the Downloads directory is not covered
        // by the provider's configured paths.
        return FileProvider.getUriForFile(appContext, authority, file)
    }

    private fun writeResponseBodyToFile(
        body: ResponseBody,
        file: File
    ) {
        // Both use blocks close their stream even if the copy fails. outputStream truncates an
        // existing file with the same name before writing.
        body.byteStream().use { input ->
            file.outputStream().use { output ->
                input.copyTo(output)
            }
        }
    }

    /**
     * Declared after buildFileName, but it is initialized during construction and buildFileName
     * only runs later from the download methods, so it is never read as null.
     */
    private val fileExtension = "csv"
}
