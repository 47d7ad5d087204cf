package com.gs.vd.api.generation.client.impl;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The network interceptor, run for each network request; it passes the request on unchanged.
 */
class GenerationClientNetworkInterceptor implements Interceptor {
	private final GenerationClientNetworkInterceptorSettings settings;
	
	public GenerationClientNetworkInterceptor(GenerationClientNetworkInterceptorSettings settings) {
		this.settings = settings;
	}
	
	@Override
	public Response intercept(Chain chain) throws IOException {
		// The request is forwarded unchanged, and any IOException from the network reaches the
		// caller as is.
		return chain.proceed(chain.request());
	}
	
}
