/*
 * Implements the generation client over Retrofit and OkHttp. The constructor builds one OkHttp
 * client with fixed interceptors and configured timeouts, wraps it in Retrofit with a Jackson
 * converter, and creates the GenerationRetrofitI proxy that every operation calls. Each blocking
 * method runs its call on the caller's thread, turns a non-2xx response into that operation's
 * technical exception carrying the decoded ErrorBean, and wraps any IOException in a
 * RuntimeException. Each callback method enqueues the same call and passes the outcome to the
 * callback instead. login and logout rebuild the OkHttp client, the Retrofit instance and the
 * proxy together, so calls made afterwards use the new interceptor chain.
 */
package com.gs.vd.api.generation.client.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.gs.vd.api.generation.TechnicalExceptionDeleteProjectDefaultException;
import com.gs.vd.api.generation.TechnicalExceptionGetLoadResultDefaultException;
import com.gs.vd.api.generation.TechnicalExceptionLoadGeneratorDefaultException;
import com.gs.vd.api.generation.TechnicalExceptionLoadProjectDefaultException;
import com.gs.vd.api.generation.TechnicalExceptionTransformDefaultException;
import com.gs.vd.api.generation.TechnicalExceptionTransformWithOldContentDefaultException;
import com.gs.vd.api.generation.client.GenerationClientI;
import com.gs.vd.api.generation.client.ResultForLoadProject;
import com.gs.vd.api.generation.definition.basic.ErrorBean;
import com.gs.vd.api.generation.definition.basic.FileBean;
import com.gs.vd.api.generation.definition.basic.GeneratorModelBean;
import com.gs.vd.api.generation.definition.basic.LoadResultBean;
import com.gs.vd.api.generation.definition.basic.TargetContentBean;
import com.gs.vd.api.oauth2.OAuth2Client;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class GenerationClient implements GenerationClientI {
	private final GenerationClientConfiguration configuration;
	/**
	 * These three fields are replaced together by login and logout. Every operation reads
	 * serviceGeneration and retrofit at call time.
	 */
	private OkHttpClient okHttpClient;
	private Retrofit retrofit;
	private GenerationRetrofitI serviceGeneration;
	/**
	 * Null while logged out; logout relies on it being set.
	 */
	private OAuth2Client oauth2Client;
	
	/**
	 * A null configuration throws NullPointerException; nothing reads the field before that check.
	 * The Integer timeouts are unboxed below, so a null timeout also throws NullPointerException
	 * here.
	 */
	public GenerationClient(GenerationClientConfiguration configuration) {
		this.configuration = configuration;
		if (configuration == null) throw new NullPointerException("parameter 'configuration' must not be null");
		// The application interceptor runs once per call. The two network interceptors run on each
		// network request in the order they are added, so the logging one sees the request as the
		// network one passes it on.
		final OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder()
				.addInterceptor(new GenerationClientApplicationInterceptor(new GenerationClientApplicationInterceptorSettings(this)))
				
				
				
				.addNetworkInterceptor(new GenerationClientNetworkInterceptor(new GenerationClientNetworkInterceptorSettings(this)))
				
				
				
				.addNetworkInterceptor(new GenerationClientLoggingInterceptor(new GenerationClientLoggingInterceptorSettings(this)))
				
				
				.connectTimeout(configuration.getTimeoutConnect(), TimeUnit.MILLISECONDS)
				.writeTimeout(configuration.getTimeoutWrite(), TimeUnit.MILLISECONDS)
				.readTimeout(configuration.getTimeoutRead(), TimeUnit.MILLISECONDS)
				
				;
		this.okHttpClient = okHttpClientBuilder.build();
		final ObjectMapper objectMapper = getJacksonObjectMapper();
		this.retrofit = new Retrofit.Builder()
				.baseUrl(configuration.getUrl().toString())
				.client(okHttpClient)
				.addConverterFactory(JacksonConverterFactory.create(objectMapper))
				.build();
		// The proxy is bound to this Retrofit instance's client, so it must be recreated whenever
		// that client changes, as login and logout do.
		this.serviceGeneration = retrofit.create(GenerationRetrofitI.class);
		
		
	}
	
	@Override
	public ResultForLoadProject loadProject(String projectId) throws TechnicalExceptionLoadProjectDefaultException {
		// Creating the Call sends nothing. execute below blocks until a response arrives or a
		// configured timeout expires.
		final Call<ResponseBody> _call = serviceGeneration.loadProject(projectId);
		try {
			final Response<ResponseBody> _response = _call.execute();
			// Any status outside 200-299 counts as a failure.
			if (!_response.isSuccessful()) {
				TechnicalExceptionLoadProjectDefaultException _techExc = new TechnicalExceptionLoadProjectDefaultException();
				// Reuses the Jackson converter for ErrorBean; the empty annotation array means no
				// annotations take part in choosing it.
				final Converter<ResponseBody, ErrorBean> _errorConverter = retrofit.responseBodyConverter(ErrorBean.class,
						new Annotation[0]);
				// An error body that does not decode as ErrorBean makes convert throw IOException,
				// which ends in the RuntimeException below rather than in the technical exception.
				ErrorBean _exceptionData = _errorConverter.convert(_response.errorBody());
				_techExc.setResponseCodeDefault(_exceptionData);
				// The catch below does not take this exception: it takes only IOException, and
				// this exception is unchecked because the interface method declares none.
				throw _techExc;
			}
			// Only the Location header is read and the body is ignored. OkHttp's Headers.get
			// returns null when the header is absent, so the result then holds null.
			return new ResultForLoadProject(_response.headers().get("Location"));
		} catch (final IOException ex) {
			// Connection failures, timeouts and unreadable error bodies all end up here.
			throw new RuntimeException("IO exception during http request execution", ex);
		}
	}
	
	@Override
	public void loadProjectWithCallback(String projectId, final LoadProjectCallback callback) throws TechnicalExceptionLoadProjectDefaultException {
		// enqueue returns at once, so nothing is thrown to the caller from this method.
		final Call<ResponseBody> _call = serviceGeneration.loadProject(projectId);
		_call.enqueue(new Callback<ResponseBody>() {
			@Override
			public void onResponse(Call<ResponseBody> _c, Response<ResponseBody> _response) {
				try {
					// Runs on OkHttp's thread, so the callback is called there too.
					if (!_response.isSuccessful()) {
						TechnicalExceptionLoadProjectDefaultException _techExc = new TechnicalExceptionLoadProjectDefaultException();
						final Converter<ResponseBody, ErrorBean> _errorConverter = retrofit.responseBodyConverter(ErrorBean.class,
								new Annotation[0]);
						ErrorBean _exceptionData = _errorConverter.convert(_response.errorBody());
						_techExc.setResponseCodeDefault(_exceptionData);
						callback.onTechnicalException(_techExc);
						return;
					}
					// Passes on the Location header, possibly null, just as the blocking variant
					// returns it.
					callback.onSuccess(new ResultForLoadProject(_response.headers().get("Location")));
				} catch (final IOException ex) {
					// Thrown on OkHttp's thread, so the callback gets neither method when the
					// error body cannot be decoded.
					throw new RuntimeException("IO exception during http request execution", ex);
				}
			}
			
			@Override
			public void onFailure(Call<ResponseBody> _c, Throwable t) {
				// Raised on OkHttp's thread, like the blocking call raises it.
				throw new RuntimeException("IO exception during http request execution", t);
			}
		});
	}
	
	@Override
	public void deleteProject(String id) throws TechnicalExceptionDeleteProjectDefaultException {
		final Call<ResponseBody> _call = serviceGeneration.deleteProject(id);
		try {
			final Response<ResponseBody> _response = _call.execute();
			if (!_response.isSuccessful()) {
				TechnicalExceptionDeleteProjectDefaultException _techExc = new TechnicalExceptionDeleteProjectDefaultException();
				final Converter<ResponseBody, ErrorBean> _errorConverter = retrofit.responseBodyConverter(ErrorBean.class,
						new Annotation[0]);
				ErrorBean _exceptionData = _errorConverter.convert(_response.errorBody());
				_techExc.setResponseCodeDefault(_exceptionData);
				throw _techExc;
			}
			// Neither the body nor any header is read on success.
			return;
		} catch (final IOException ex) {
			throw new RuntimeException("IO exception during http request execution", ex);
		}
	}
	
	@Override
	public void deleteProjectWithCallback(String id, final DeleteProjectCallback callback) throws TechnicalExceptionDeleteProjectDefaultException {
		// Same flow as loadProjectWithCallback, but onSuccess takes no value.
		final Call<ResponseBody> _call = serviceGeneration.deleteProject(id);
		_call.enqueue(new Callback<ResponseBody>() {
			@Override
			public void onResponse(Call<ResponseBody> _c, Response<ResponseBody> _response) {
				try {
					if (!_response.isSuccessful()) {
						TechnicalExceptionDeleteProjectDefaultException _techExc = new TechnicalExceptionDeleteProjectDefaultException();
						final Converter<ResponseBody, ErrorBean> _errorConverter = retrofit.responseBodyConverter(ErrorBean.class,
								new Annotation[0]);
						ErrorBean _exceptionData = _errorConverter.convert(_response.errorBody());
						_techExc.setResponseCodeDefault(_exceptionData);
						callback.onTechnicalException(_techExc);
						return;
					}
					callback.onSuccess();
				} catch (final IOException ex) {
					throw new RuntimeException("IO exception during http request execution", ex);
				}
			}
			
			@Override
			public void onFailure(Call<ResponseBody> _c, Throwable t) {
				// Transport failures are rethrown on the dispatcher thread, and the callback is
				// never told about them.
				throw new RuntimeException("IO exception during http request execution", t);
			}
		});
	}
	
	@Override
	public LoadResultBean getLoadResult(String id, String generatorId, String generatorVersion) throws TechnicalExceptionGetLoadResultDefaultException {
		// The Call is typed to LoadResultBean, so Retrofit decodes a 2xx body with the Jackson
		// converter before execute returns. A decode failure surfaces as IOException.
		final Call<LoadResultBean> _call = serviceGeneration.getLoadResult(id, generatorId, generatorVersion);
		try {
			final Response<LoadResultBean> _response = _call.execute();
			if (!_response.isSuccessful()) {
				TechnicalExceptionGetLoadResultDefaultException _techExc = new TechnicalExceptionGetLoadResultDefaultException();
				final Converter<ResponseBody, ErrorBean> _errorConverter = retrofit.responseBodyConverter(ErrorBean.class,
						new Annotation[0]);
				ErrorBean _exceptionData = _errorConverter.convert(_response.errorBody());
				_techExc.setResponseCodeDefault(_exceptionData);
				throw _techExc;
			}
			// Null for a 204 or 205 response, whose body Retrofit does not decode.
			return _response.body();
		} catch (final IOException ex) {
			throw new RuntimeException("IO exception during http request execution", ex);
		}
	}
	
	@Override
	public void getLoadResultWithCallback(String id, String generatorId, String generatorVersion, final GetLoadResultCallback callback) throws TechnicalExceptionGetLoadResultDefaultException {
		final Call<LoadResultBean> _call = serviceGeneration.getLoadResult(id, generatorId, generatorVersion);
		_call.enqueue(new Callback<LoadResultBean>() {
			@Override
			public void onResponse(Call<LoadResultBean> _c, Response<LoadResultBean> _response) {
				try {
					if (!_response.isSuccessful()) {
						TechnicalExceptionGetLoadResultDefaultException _techExc = new TechnicalExceptionGetLoadResultDefaultException();
						final Converter<ResponseBody, ErrorBean> _errorConverter = retrofit.responseBodyConverter(ErrorBean.class,
								new Annotation[0]);
						ErrorBean _exceptionData = _errorConverter.convert(_response.errorBody());
						_techExc.setResponseCodeDefault(_exceptionData);
						callback.onTechnicalException(_techExc);
						return;
					}
					callback.onSuccess(_response.body());
				} catch (final IOException ex) {
					throw new RuntimeException("IO exception during http request execution", ex);
				}
			}
			
			@Override
			public void onFailure(Call<LoadResultBean> _c, Throwable t) {
				throw new RuntimeException("IO exception during http request execution", t);
			}
		});
	}
	
	@Override
	public LoadResultBean loadGenerator(String id, String generatorId, String generatorVersion, GeneratorModelBean generatorModelBean) throws TechnicalExceptionLoadGeneratorDefaultException {
		// The model bean is sent as the JSON body of a POST to the same path that getLoadResult
		// reads.
		final Call<LoadResultBean> _call = serviceGeneration.loadGenerator(id, generatorId, generatorVersion, generatorModelBean);
		try {
			final Response<LoadResultBean> _response = _call.execute();
			if (!_response.isSuccessful()) {
				TechnicalExceptionLoadGeneratorDefaultException _techExc = new TechnicalExceptionLoadGeneratorDefaultException();
				final Converter<ResponseBody, ErrorBean> _errorConverter = retrofit.responseBodyConverter(ErrorBean.class,
						new Annotation[0]);
				ErrorBean _exceptionData = _errorConverter.convert(_response.errorBody());
				_techExc.setResponseCodeDefault(_exceptionData);
				throw _techExc;
			}
			return _response.body();
		} catch (final IOException ex) {
			throw new RuntimeException("IO exception during http request execution", ex);
		}
	}
	
	@Override
	public void loadGeneratorWithCallback(String id, String generatorId, String generatorVersion, GeneratorModelBean generatorModelBean, final LoadGeneratorCallback callback) throws TechnicalExceptionLoadGeneratorDefaultException {
		final Call<LoadResultBean> _call = serviceGeneration.loadGenerator(id, generatorId, generatorVersion, generatorModelBean);
		_call.enqueue(new Callback<LoadResultBean>() {
			@Override
			public void onResponse(Call<LoadResultBean> _c, Response<LoadResultBean> _response) {
				try {
					if (!_response.isSuccessful()) {
						TechnicalExceptionLoadGeneratorDefaultException _techExc = new TechnicalExceptionLoadGeneratorDefaultException();
						final Converter<ResponseBody, ErrorBean> _errorConverter = retrofit.responseBodyConverter(ErrorBean.class,
								new Annotation[0]);
						ErrorBean _exceptionData = _errorConverter.convert(_response.errorBody());
						_techExc.setResponseCodeDefault(_exceptionData);
						callback.onTechnicalException(_techExc);
						return;
					}
					callback.onSuccess(_response.body());
				} catch (final IOException ex) {
					throw new RuntimeException("IO exception during http request execution", ex);
				}
			}
			
			@Override
			public void onFailure(Call<LoadResultBean> _c, Throwable t) {
				throw new RuntimeException("IO exception during http request execution", t);
			}
		});
	}
	
	@Override
	public TargetContentBean transform(String id, String generatorId, String generatorVersion, String reference) throws TechnicalExceptionTransformDefaultException {
		// Retrofit URL-encodes reference, so a '/' inside it does not split the path.
		final Call<TargetContentBean> _call = serviceGeneration.transform(id, generatorId, generatorVersion, reference);
		try {
			final Response<TargetContentBean> _response = _call.execute();
			if (!_response.isSuccessful()) {
				TechnicalExceptionTransformDefaultException _techExc = new TechnicalExceptionTransformDefaultException();
				final Converter<ResponseBody, ErrorBean> _errorConverter = retrofit.responseBodyConverter(ErrorBean.class,
						new Annotation[0]);
				ErrorBean _exceptionData = _errorConverter.convert(_response.errorBody());
				_techExc.setResponseCodeDefault(_exceptionData);
				throw _techExc;
			}
			return _response.body();
		} catch (final IOException ex) {
			throw new RuntimeException("IO exception during http request execution", ex);
		}
	}
	
	@Override
	public void transformWithCallback(String id, String generatorId, String generatorVersion, String reference, final TransformCallback callback) throws TechnicalExceptionTransformDefaultException {
		final Call<TargetContentBean> _call = serviceGeneration.transform(id, generatorId, generatorVersion, reference);
		_call.enqueue(new Callback<TargetContentBean>() {
			@Override
			public void onResponse(Call<TargetContentBean> _c, Response<TargetContentBean> _response) {
				try {
					if (!_response.isSuccessful()) {
						TechnicalExceptionTransformDefaultException _techExc = new TechnicalExceptionTransformDefaultException();
						final Converter<ResponseBody, ErrorBean> _errorConverter = retrofit.responseBodyConverter(ErrorBean.class,
								new Annotation[0]);
						ErrorBean _exceptionData = _errorConverter.convert(_response.errorBody());
						_techExc.setResponseCodeDefault(_exceptionData);
						callback.onTechnicalException(_techExc);
						return;
					}
					callback.onSuccess(_response.body());
				} catch (final IOException ex) {
					throw new RuntimeException("IO exception during http request execution", ex);
				}
			}
			
			@Override
			public void onFailure(Call<TargetContentBean> _c, Throwable t) {
				throw new RuntimeException("IO exception during http request execution", t);
			}
		});
	}
	
	@Override
	public TargetContentBean transformWithOldContent(String id, String generatorId, String generatorVersion, String reference, FileBean fileBeanOldContent) throws TechnicalExceptionTransformWithOldContentDefaultException {
		// Like transform, but a PUT that carries the old file content as the JSON body.
		final Call<TargetContentBean> _call = serviceGeneration.transformWithOldContent(id, generatorId, generatorVersion, reference, fileBeanOldContent);
		try {
			final Response<TargetContentBean> _response = _call.execute();
			if (!_response.isSuccessful()) {
				TechnicalExceptionTransformWithOldContentDefaultException _techExc = new TechnicalExceptionTransformWithOldContentDefaultException();
				final Converter<ResponseBody, ErrorBean> _errorConverter = retrofit.responseBodyConverter(ErrorBean.class,
						new Annotation[0]);
				ErrorBean _exceptionData = _errorConverter.convert(_response.errorBody());
				_techExc.setResponseCodeDefault(_exceptionData);
				throw _techExc;
			}
			return _response.body();
		} catch (final IOException ex) {
			throw new RuntimeException("IO exception during http request execution", ex);
		}
	}
	
	@Override
	public void transformWithOldContentWithCallback(String id, String generatorId, String generatorVersion, String reference, FileBean fileBeanOldContent, final TransformWithOldContentCallback callback) throws TechnicalExceptionTransformWithOldContentDefaultException {
		final Call<TargetContentBean> _call = serviceGeneration.transformWithOldContent(id, generatorId, generatorVersion, reference, fileBeanOldContent);
		_call.enqueue(new Callback<TargetContentBean>() {
			@Override
			public void onResponse(Call<TargetContentBean> _c, Response<TargetContentBean> _response) {
				try {
					if (!_response.isSuccessful()) {
						TechnicalExceptionTransformWithOldContentDefaultException _techExc = new TechnicalExceptionTransformWithOldContentDefaultException();
						final Converter<ResponseBody, ErrorBean> _errorConverter = retrofit.responseBodyConverter(ErrorBean.class,
								new Annotation[0]);
						ErrorBean _exceptionData = _errorConverter.convert(_response.errorBody());
						_techExc.setResponseCodeDefault(_exceptionData);
						callback.onTechnicalException(_techExc);
						return;
					}
					callback.onSuccess(_response.body());
				} catch (final IOException ex) {
					throw new RuntimeException("IO exception during http request execution", ex);
				}
			}
			
			@Override
			public void onFailure(Call<TargetContentBean> _c, Throwable t) {
				throw new RuntimeException("IO exception during http request execution", t);
			}
		});
	}
	
	private ObjectMapper getJacksonObjectMapper() {
		return new ObjectMapper();
	}
	
	
	// Default configuration used by the no-argument constructor
	private static final GenerationClientConfiguration defaultConfiguration;
	static {
		try {
			// Runs at class initialization, before any constructor, even though it sits after the
			// methods. Each timeout is 15000 ms, which is 15 seconds. The trailing '/' lets
			// Retrofit append the relative paths.
			URL url = new URL("http://localhost:8280/services/");
			Integer timeoutConnect = 15000;
			Integer timeoutRead = 15000;
			Integer timeoutWrite = 15000;
			defaultConfiguration = new GenerationClientConfiguration(url, timeoutConnect, timeoutRead, timeoutWrite);
		} catch (MalformedURLException e) {
			// A malformed constant URL fails class initialization, so no GenerationClient could be
			// created at all.
			throw new Error(e);
		}
	}
	
	/**
	 * Targets the local default service with 15-second timeouts.
	 */
	public GenerationClient() {
		this(defaultConfiguration);
	}
	
	@Override
	public void login(OAuth2Client client) {
		if (this.oauth2Client != null) {
			logout();
		}
		this.oauth2Client = client;
		okHttpClient = okHttpClient.newBuilder()
		        .addInterceptor(client.getInterceptor())
		        .build();
		// Retrofit's newBuilder keeps the base URL and the Jackson converter; only the client is
		// swapped.
		this.retrofit = retrofit.newBuilder()
				.client(okHttpClient)
				.build();
		// Calls already created or enqueued keep the old client; only calls made afterwards get
		// the interceptor.
		this.serviceGeneration = retrofit.create(GenerationRetrofitI.class);
		
	}
	
	@Override
	public boolean isLoggedIn() {
		if (oauth2Client == null) {
			return false;
		}
		else {
			if (oauth2Client.isExpired()) {
				logout();
				return false;
			}
			else {
				return true;
			}
		}
	}
	
	@Override
	public void logout() {
		OkHttpClient.Builder builder = okHttpClient.newBuilder();
		// OkHttp's builder returns its live, modifiable list of application interceptors, so
		// removing from it changes what build produces.
		List<Interceptor> interceptors = builder.interceptors();
		// Matching uses equals, so the interceptor is removed only if getInterceptor returns the
		// same object as at login, or an equal one.
		if (interceptors.contains(oauth2Client.getInterceptor())) {
			interceptors.remove(oauth2Client.getInterceptor());
		}
		okHttpClient = builder.build();
		this.retrofit = retrofit.newBuilder()
				.client(okHttpClient)
				.build();
		this.serviceGeneration = retrofit.create(GenerationRetrofitI.class);
		// Cleared last, because the steps above still need the old client's interceptor.
		oauth2Client = null;
	}
	
}
