/*
 * Retrofit builds an implementation of this interface through create. Each method maps to an HTTP
 * request whose relative path resolves against the base URL. Each {name} segment is replaced by
 * the URL-encoded @Path argument, and each @Body parameter is sent as JSON. Every request asks for
 * JSON through its Accept header. Four endpoints share the path
 * generation/v1/{id}/{generatorId}/{generatorVersion} and differ only in HTTP verb and an optional
 * reference segment; for example, getLoadResult("p", "g", "1") issues GET generation/v1/p/g/1.
 */
package com.gs.vd.api.generation.client.impl;

import com.gs.vd.api.generation.definition.basic.FileBean;
import com.gs.vd.api.generation.definition.basic.GeneratorModelBean;
import com.gs.vd.api.generation.definition.basic.LoadResultBean;
import com.gs.vd.api.generation.definition.basic.TargetContentBean;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface GenerationRetrofitI {
	/**
	 * Returns the raw ResponseBody because the caller reads only the status and the Location
	 * header.
	 */
	@POST("generation/v1/project/{projectId}")
	@Headers("Accept: application/json")
	Call<ResponseBody> loadProject(@Path("projectId") String _projectId);
	
	
	/**
	 * Returns the raw body because the caller checks only the status.
	 */
	@DELETE("generation/v1/{id}")
	@Headers("Accept: application/json")
	Call<ResponseBody> deleteProject(@Path("id") String _id);
	
	
	@GET("generation/v1/{id}/{generatorId}/{generatorVersion}")
	@Headers("Accept: application/json")
	Call<LoadResultBean> getLoadResult(@Path("id") String _id, @Path("generatorId") String _generatorId, @Path("generatorVersion") String _generatorVersion);
	
	
	@POST("generation/v1/{id}/{generatorId}/{generatorVersion}")
	@Headers("Accept: application/json")
	Call<LoadResultBean> loadGenerator(@Path("id") String _id, @Path("generatorId") String _generatorId, @Path("generatorVersion") String _generatorVersion, @Body GeneratorModelBean _generatorModelBean);
	
	
	@GET("generation/v1/{id}/{generatorId}/{generatorVersion}/{reference}")
	@Headers("Accept: application/json")
	Call<TargetContentBean> transform(@Path("id") String _id, @Path("generatorId") String _generatorId, @Path("generatorVersion") String _generatorVersion, @Path("reference") String _reference);
	
	
	@PUT("generation/v1/{id}/{generatorId}/{generatorVersion}/{reference}")
	@Headers("Accept: application/json")
	Call<TargetContentBean> transformWithOldContent(@Path("id") String _id, @Path("generatorId") String _generatorId, @Path("generatorVersion") String _generatorVersion, @Path("reference") String _reference, @Body FileBean _fileBeanOldContent);
	
}
