package com.gs.vd.api.generation;

import com.gs.vd.api.generation.definition.basic.ErrorBean;

/**
 * A non-success HTTP status when transforming a target, carrying the error body the service sent.
 */
public class TechnicalExceptionTransformDefaultException extends RuntimeException {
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
