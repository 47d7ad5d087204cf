/*
 * Holds the GenerationClient that is passed in when the client builds its network interceptor.
 */
package com.gs.vd.api.generation.client.impl;

class GenerationClientNetworkInterceptorSettings {
	private final GenerationClient restClient;
	
	public GenerationClientNetworkInterceptorSettings(GenerationClient restClient) {
		this.restClient = restClient;
	}
	
}
