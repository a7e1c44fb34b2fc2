package garvidor.company.dollachang.Component;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Download host API used by DlResumService. The base URL is the stored download_link; the token is
 * the decrypted file path, resolved against it. A resumed download gets its Range header from the
 * service's OkHttp interceptor.
 */
public interface RetrofitInterface {

    /**
     * Streaming, so the body is read from the socket as it is written to disk rather than
     * buffered in memory.
     */
    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String token);

}
