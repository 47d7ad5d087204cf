/*
 * Holds in final fields the service base URL and the connect, read and write timeouts, which
 * GenerationClient applies in milliseconds. Values are stored unchecked. Retrofit needs the URL to
 * end in '/', and a null timeout fails on unboxing.
 */
package com.gs.vd.api.generation.client.impl;

import java.net.URL;

public class GenerationClientConfiguration {
	private final URL url;
	
	private final Integer timeoutConnect;
	
	private final Integer timeoutRead;
	
	private final Integer timeoutWrite;
	
	
	public GenerationClientConfiguration(URL url, Integer timeoutConnect, Integer timeoutRead, Integer timeoutWrite) {
		this.url = url;
		this.timeoutConnect = timeoutConnect;
		this.timeoutRead = timeoutRead;
		this.timeoutWrite = timeoutWrite;
	}
	
	public URL getUrl() {
		return url;
	}
	
	public Integer getTimeoutConnect() {
		return timeoutConnect;
	}
	
	public Integer getTimeoutRead() {
		return timeoutRead;
	}
	
	public Integer getTimeoutWrite() {
		return timeoutWrite;
	}
	
}
