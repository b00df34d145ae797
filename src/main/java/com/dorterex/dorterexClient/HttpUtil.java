/*
 * Sends one form-encoded POST through Apache HttpClient and returns the response body as UTF-8
 * text. Each call builds its own client and closes it afterwards, so calls share no connection
 * state.
 */
package com.dorterex.dorterexClient;

import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.RequestBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;

public class HttpUtil {

    /**
     * All three defaults are milliseconds, the unit RequestConfig expects.
     */
    public static final int DEFAULT_SOCKETTIMEOUT_MS = 60000;

    public static final int DEFAULT_CONNECTTIMEOUT_MS = 10000;

    public static final int DEFAULT_CONNECTIONREQUESTTIMEOUT_MS = 10000;

    /**
     * The Integer timeouts are unboxed, so passing null for any of them throws
     * NullPointerException; a null paramMap throws too.
     */
    public static String post(String url, Map<String, Object> paramMap, Integer socketTimeout, Integer connectTimeout, Integer connectionRequestTimeout) throws Exception {
        RequestBuilder builder = RequestBuilder.post(url).setCharset(UTF_8).setConfig(RequestConfig.custom()
                .setSocketTimeout(socketTimeout).setConnectTimeout(connectTimeout)
                .setConnectionRequestTimeout(connectionRequestTimeout).build());
        for (Map.Entry<String, Object> entry : paramMap.entrySet()) {
            // String.valueOf turns a null value into the text "null" rather than dropping the
            // parameter.
            builder.addParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        // The status code is never checked, so an error response's body is returned like any
        // other; the body is read before try-with-resources closes the client.
        try (CloseableHttpClient client = HttpClients.createDefault()) {
            return EntityUtils.toString(client.execute(builder.build()).getEntity(), UTF_8);
        }
    }
}
