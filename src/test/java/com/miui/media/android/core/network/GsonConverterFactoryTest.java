/*
 * Checks the Gson converter on ApiResponse<String> bodies. A non-success code must come out as an
 * ApiException carrying the server's code and message, while code "0000" returns the parsed
 * response with its data. convert builds the converter directly and feeds it a JSON body, so no
 * request is sent.
 */
package com.miui.media.android.core.network;

import com.miui.media.android.core.network.converter.GsonConverterFactory;
import com.miui.media.android.core.network.exception.ApiException;

import org.junit.Test;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

import com.google.gson.reflect.TypeToken;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

public class GsonConverterFactoryTest {

    private Object convert(String json) throws Exception {
        Type type = new TypeToken<ApiResponse<String>>() {}.getType();
        // Retrofit is built only because responseBodyConverter takes one; the local base URL is
        // never contacted.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://127.0.0.1/").build();
        Converter<ResponseBody, ?> converter = GsonConverterFactory.create()
                .responseBodyConverter(type, new Annotation[0], retrofit);
        return converter.convert(ResponseBody.create(MediaType.get("application/json"), json));
    }

    @Test
    public void errorCodeBecomesApiException() throws Exception {
        try {
            convert("{\"code\":\"2006\",\"message\":\"already signed in\",\"data\":null}");
            // Reached only if convert returns normally, which fails the test.
            fail("expected ApiException");
        } catch (ApiException e) {
            assertEquals("2006", e.getCode());
            assertEquals("already signed in", e.getServerMessage());
        }
    }

    @Test
    public void successCodeGivesTheData() throws Exception {
        ApiResponse<?> response = (ApiResponse<?>) convert("{\"code\":\"0000\",\"data\":\"ok\"}");
        assertEquals("ok", response.getData());
    }
}
