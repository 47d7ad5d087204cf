package com.gs.vd.api.generation;

import com.gs.vd.api.generation.definition.basic.ErrorBean;

/**
 * A non-success HTTP status when loading a project, carrying the error body the service sent.
 */
public class TechnicalExceptionLoadProjectDefaultException extends RuntimeException {
	private ErrorBean responseCodeDefault;
	
	/**
	 * Stays null unless setResponseCodeDefault is called, since the field has no initial value.
	 */
	public ErrorBean getResponseCodeDefault() {
		return responseCodeDefault;
	}
	
	public void setResponseCodeDefault(ErrorBean responseCodeDefault) {
		this.responseCodeDefault = responseCodeDefault;
	}
	
}
