package com.gs.vd.api.generation.client.impl;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The application interceptor, run once per call; it passes the request on unchanged.
 */
class GenerationClientApplicationInterceptor implements Interceptor {
	private final GenerationClientApplicationInterceptorSettings settings;
	
	public GenerationClientApplicationInterceptor(GenerationClientApplicationInterceptorSettings settings) {
		this.settings = settings;
	}
	
	@Override
	public Response intercept(Chain chain) throws IOException {
		// The request is forwarded unchanged, and any IOException from later interceptors or the
		// network reaches the caller as is.
		return chain.proceed(chain.request());
	}
	
}
