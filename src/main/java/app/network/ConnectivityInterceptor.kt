/*
 * Stops each OkHttp request before it is sent when the device reports no connected active network,
 * throwing a ContentException with the localized no-connection message; otherwise the request
 * passes on unchanged.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import app.buzz.core.ContentException
import com.raltarex.buzz.R
import okhttp3.Interceptor
import okhttp3.Response

class ConnectivityInterceptor(private val context: Context) : Interceptor{

    private val appContext = context.applicationContext

    override fun intercept(chain: Interceptor.Chain): Response {

        val connectionManager = appContext.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager

        val networkInfo = connectionManager.activeNetworkInfo

        // A null activeNetworkInfo means no default network at all, and a non-null one may still
        // be connecting.
        if(networkInfo == null || !networkInfo.isConnected){
            throw (ContentException(context.resources.getString(R.string.error_no_internet_connection)))
        }

        return chain.proceed(chain.request())
    }
}
