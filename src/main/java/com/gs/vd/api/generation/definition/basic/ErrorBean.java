package com.gs.vd.api.generation.definition.basic;

/**
 * The error body of a failed call.
 */
public class ErrorBean {
	/**
	 * Stays null until set, so getMessage may return null.
	 */
	private String message;
	
	public ErrorBean() {
	}
	
	public String getMessage() {
		return message;
	}
	
	public void setMessage(String message) {
		this.message = message;
	}
	
}
