/*
 * Serves as Retrofit's response converter for every return type. The body is read once as text and
 * parsed once into a JSON tree, then checked for an error envelope. Only then is the tree bound to
 * the requested type, and the body is closed either way.
 */
package com.miui.media.android.core.network.converter;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.miui.media.android.core.network.exception.ApiException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson response converter: an envelope whose code is not "0000" becomes an ApiException with that
 * code and the server's message, so it reaches onError instead of onNext.
 */
public class GsonConverterFactory extends Converter.Factory {

    private final Gson gson = new Gson();

    public static GsonConverterFactory create() {
        return new GsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return (Converter<ResponseBody, Object>) body -> {
            try {
                JsonElement json = JsonParser.parseString(body.string());
                // Only an object with a "code" key is checked; arrays, primitives and objects
                // without a code are bound directly.
                if (json.isJsonObject() && json.getAsJsonObject().has("code")) {
                    JsonObject obj = json.getAsJsonObject();
                    // A JSON null code stays null and so fails the "0000" test below. A numeric
                    // code such as 0 gives "0" from getAsString and also counts as an error.
                    String code = obj.get("code").isJsonNull() ? null : obj.get("code").getAsString();
                    if (!"0000".equals(code)) {
                        JsonElement message = obj.get("message");
                        // A missing or JSON-null message gives a null server message, so the
                        // exception text reads, for example, "code 1001: null".
                        throw new ApiException(code, message == null || message.isJsonNull() ? null : message.getAsString());
                    }
                }
                // Binding from the tree that was already parsed means the body is not read a
                // second time.
                return gson.fromJson(json, type);
            } finally {
                // Closing in finally releases the body even when parsing fails or an ApiException
                // is thrown.
                body.close();
            }
        };
    }
}
