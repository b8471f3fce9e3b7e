/*
 * Declares the Retrofit calls to the POS's waiting service. Each is a suspend function that
 * returns the raw Response, so a caller checks the status and reads the body itself. Store info is
 * requested by device, tablet address and port, and the other three calls are keyed by company ID
 * and store code.
 */
package api

import com.norretix.upwaiting.api.pos.model.GetStoreInfoResponse
import com.norretix.upwaiting.api.pos.model.GetWaitingInformationResponse
import com.norretix.upwaiting.api.pos.model.PostSaveWaitingData
import com.norretix.upwaiting.api.pos.model.PostSaveWaitingOptionData
import com.norretix.upwaiting.api.pos.model.PostSaveWaitingOptionResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The POS's waiting API (port 15959). */
interface StoreInfoApi {
    /**
     * Sends all three values as query parameters; the port goes as text.
     */
    @GET("GetStoreInfo")
    suspend fun getStoreInfo(
        @Query("DeviceID") deviceId: String,
        @Query("TabletIP") tabletIp: String,
        @Query("Port") port: String
    ): Response<GetStoreInfoResponse>

    @GET("GetWaitingInformation")
    suspend fun getWaitingInformation(
        @Query("CompanyID") companyId: String,
        @Query("StoreCode") storeCode: String
    ): Response<GetWaitingInformationResponse>

    /**
     * Posts data as the request body; the answer has the same type as GetWaitingInformation's.
     */
    @POST("PostSaveWaiting")
    suspend fun postSaveWaitingData(
        @Query("CompanyID") companyId: String,
        @Query("StoreCode") storeCode: String,
        @Body data: PostSaveWaitingData
    ): Response<GetWaitingInformationResponse>

    @POST("PostSaveWaitingOption")
    suspend fun postSaveWaitingOption(
        @Query("CompanyID") companyId: String,
        @Query("StoreCode") storeCode: String,
        @Body data: PostSaveWaitingOptionData
    ): Response<PostSaveWaitingOptionResponse>
}
