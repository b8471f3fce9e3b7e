package network

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {
    /** A Retrofit service on the plain-HTTP server at host:port (the POS on the LAN). */
    @JvmStatic
    fun <T> create(host: String?, port: String, service: Class<T>): T =
        Retrofit.Builder()
            .baseUrl("http://$host:$port/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(service)
}
