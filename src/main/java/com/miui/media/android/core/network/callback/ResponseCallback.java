/*
 * Adapts Retrofit's callback to a two-outcome API for calls that return an ApiResponse envelope.
 * onResponse checks the parsed body, then its error flag, and calls exactly one of onSuccess or
 * onError. Transport failures reach onError with the original Throwable.
 */
package com.miui.media.android.core.network.callback;

import com.miui.media.android.core.network.ApiResponse;
import com.miui.media.android.core.network.exception.ApiException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for a Call of ApiResponse: the data goes to onSuccess; a failed call, an HTTP error or
 * an envelope with an error code goes to onError.
 */
public abstract class ResponseCallback<T> implements Callback<ApiResponse<T>> {

    public abstract void onSuccess(T data);

    public abstract void onError(Throwable e);

    @Override
    public void onResponse(Call<ApiResponse<T>> call, Response<ApiResponse<T>> response) {
        ApiResponse<T> body = response.body();
        if (body == null) {
            // A null body covers HTTP error statuses and empty bodies. The status code becomes the
            // exception's code, so a 404 gives code "404" with the status message.
            onError(new ApiException(String.valueOf(response.code()), response.message()));
        } else if (body.hasError()) {
            // The envelope's own code and message are carried into the exception.
            onError(new ApiException(body.code, body.message));
        } else {
            onSuccess(body.data);
        }
    }

    @Override
    public void onFailure(Call<ApiResponse<T>> call, Throwable t) {
        onError(t);
    }
}
