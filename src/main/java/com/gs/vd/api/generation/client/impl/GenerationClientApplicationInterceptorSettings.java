/*
 * Holds the GenerationClient that is passed in when the client builds its application interceptor.
 */
package com.gs.vd.api.generation.client.impl;

class GenerationClientApplicationInterceptorSettings {
	private final GenerationClient restClient;
	
	public GenerationClientApplicationInterceptorSettings(GenerationClient restClient) {
		this.restClient = restClient;
	}
	
}
