/*
 * Declares a client for a remote generation service that loads a project, deletes it, loads a
 * generator into it, fetches that load result, and transforms a reference into target content,
 * optionally against old file content. Each operation comes in two forms. The blocking form
 * returns the result or throws that operation's technical exception. The callback form takes the
 * nested callback interface for the same operation, whose onTechnicalException receives that same
 * exception type. login, isLoggedIn and logout manage the OAuth2 client whose interceptor is added
 * to the requests made after login.
 */
package com.gs.vd.api.generation.client;

import com.gs.vd.api.generation.TechnicalExceptionDeleteProjectDefaultException;
import com.gs.vd.api.generation.TechnicalExceptionGetLoadResultDefaultException;
import com.gs.vd.api.generation.TechnicalExceptionLoadGeneratorDefaultException;
import com.gs.vd.api.generation.TechnicalExceptionLoadProjectDefaultException;
import com.gs.vd.api.generation.TechnicalExceptionTransformDefaultException;
import com.gs.vd.api.generation.TechnicalExceptionTransformWithOldContentDefaultException;
import com.gs.vd.api.generation.definition.basic.FileBean;
import com.gs.vd.api.generation.definition.basic.GeneratorModelBean;
import com.gs.vd.api.generation.definition.basic.LoadResultBean;
import com.gs.vd.api.generation.definition.basic.TargetContentBean;
import com.gs.vd.api.oauth2.OAuth2Client;

public interface GenerationClientI {
	public interface LoadProjectCallback {
		
		void onTechnicalException(TechnicalExceptionLoadProjectDefaultException error);
		
		void onSuccess(ResultForLoadProject resultForLoadProject);
		
	}
		
	/**
	 * Returns a ResultForLoadProject built from the response's Location header; the project id
	 * becomes a URL path segment.
	 */
	ResultForLoadProject loadProject(String projectId);
	
	/**
	 * Each callback variant runs its blocking twin's call asynchronously and reports a successful
	 * status to onSuccess, any other status to onTechnicalException.
	 */
	void loadProjectWithCallback(String projectId, LoadProjectCallback callback);
	
	public interface DeleteProjectCallback {
		
		void onTechnicalException(TechnicalExceptionDeleteProjectDefaultException error);
		
		void onSuccess();
		
	}
		
	/**
	 * Returns nothing; success means only that no exception was thrown.
	 */
	void deleteProject(String id);
	
	void deleteProjectWithCallback(String id, DeleteProjectCallback callback);
	
	public interface GetLoadResultCallback {
		
		void onTechnicalException(TechnicalExceptionGetLoadResultDefaultException error);
		
		void onSuccess(LoadResultBean loadResultBean);
		
	}
		
	/**
	 * The three strings form the URL path of a GET.
	 */
	LoadResultBean getLoadResult(String id, String generatorId, String generatorVersion);
	
	void getLoadResultWithCallback(String id, String generatorId, String generatorVersion, GetLoadResultCallback callback);
	
	public interface LoadGeneratorCallback {
		
		void onTechnicalException(TechnicalExceptionLoadGeneratorDefaultException error);
		
		void onSuccess(LoadResultBean loadResultBean);
		
	}
		
	/**
	 * Uses the same path as getLoadResult, but as a POST with the model bean sent as the JSON
	 * body.
	 */
	LoadResultBean loadGenerator(String id, String generatorId, String generatorVersion, GeneratorModelBean generatorModelBean);
	
	void loadGeneratorWithCallback(String id, String generatorId, String generatorVersion, GeneratorModelBean generatorModelBean, LoadGeneratorCallback callback);
	
	public interface TransformCallback {
		
		void onTechnicalException(TechnicalExceptionTransformDefaultException error);
		
		void onSuccess(TargetContentBean targetContentBean);
		
	}
		
	/**
	 * The reference is a fourth path segment after the three used by getLoadResult.
	 */
	TargetContentBean transform(String id, String generatorId, String generatorVersion, String reference);
	
	void transformWithCallback(String id, String generatorId, String generatorVersion, String reference, TransformCallback callback);
	
	public interface TransformWithOldContentCallback {
		
		void onTechnicalException(TechnicalExceptionTransformWithOldContentDefaultException error);
		
		void onSuccess(TargetContentBean targetContentBean);
		
	}
		
	/**
	 * Same as transform, but sends the old file content as the request body.
	 */
	TargetContentBean transformWithOldContent(String id, String generatorId, String generatorVersion, String reference, FileBean fileBeanOldContent);
	
	void transformWithOldContentWithCallback(String id, String generatorId, String generatorVersion, String reference, FileBean fileBeanOldContent, TransformWithOldContentCallback callback);
	
	/**
	 * Replaces any earlier client by logging it out first.
	 */
	void login(OAuth2Client oauth2Client);

	/**
	 * Has a side effect: an expired client is logged out here.
	 */
	boolean isLoggedIn();
	
	/**
	 * Removes the interceptor that login added.
	 */
	void logout();
}
