/*
 * Writes two log lines per request through java.util.logging at INFO level: one before the request
 * is sent, and one after the response arrives, with its status code.
 */
package com.gs.vd.api.generation.client.impl;

import java.io.IOException;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request's method and URL, and the status code of its response.
 */
class GenerationClientLoggingInterceptor implements Interceptor {
	private static final Logger LOGGER = Logger.getLogger(GenerationClientLoggingInterceptor.class.getName());
	
	private final GenerationClientLoggingInterceptorSettings settings;
	
	public GenerationClientLoggingInterceptor(GenerationClientLoggingInterceptorSettings settings) {
		this.settings = settings;
	}
	
	@Override
	public Response intercept(Chain chain) throws IOException {
		final Request request = chain.request();
		LOGGER.info(request.method() + " " + request.url());
		// If proceed throws an IOException, it propagates and only the first line is logged.
		final Response response = chain.proceed(request);
		LOGGER.info(response.code() + " " + request.method() + " " + request.url());
		return response;
	}
	
}
