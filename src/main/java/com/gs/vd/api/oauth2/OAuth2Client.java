package com.gs.vd.api.oauth2;

import java.io.IOException;
import java.time.Instant;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * An OAuth2 access token obtained elsewhere, with its expiry time; its interceptor sends the token
 * as a bearer token with each request.
 */
public class OAuth2Client {
	private final String accessToken;
	
	private final Instant expiresAt;
	
	private final Interceptor interceptor = new Interceptor() {
		@Override
		public Response intercept(Chain chain) throws IOException {
			// header() replaces any Authorization header the request already carries, and the
			// token is fixed when this client is built.
			return chain.proceed(chain.request().newBuilder()
					.header("Authorization", "Bearer " + accessToken)
					.build());
		}
	};
	
	public OAuth2Client(String accessToken, Instant expiresAt) {
		this.accessToken = accessToken;
		this.expiresAt = expiresAt;
	}
	
	/**
	 * The same interceptor on every call, so that it can be found and removed again.
	 */
	public Interceptor getInterceptor() {
		return interceptor;
	}
	
	public boolean isExpired() {
		// Expired at the exact expiry instant as well, because only a time strictly before it
		// counts as valid.
		return !Instant.now().isBefore(expiresAt);
	}
	
}
