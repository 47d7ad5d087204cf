/*
 * Holds the GenerationClient that is passed in when the client builds its logging interceptor.
 */
package com.gs.vd.api.generation.client.impl;

class GenerationClientLoggingInterceptorSettings {
	private final GenerationClient restClient;
	
	public GenerationClientLoggingInterceptorSettings(GenerationClient restClient) {
		this.restClient = restClient;
	}
	
}
