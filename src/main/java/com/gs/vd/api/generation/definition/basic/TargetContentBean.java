/*
 * Holds a reference and its generated content as two mutable fields; a bean built with the
 * no-argument constructor keeps both null until the setters run.
 */
package com.gs.vd.api.generation.definition.basic;

/**
 * One transformed target: its reference and its generated content.
 */
public class TargetContentBean {
	private String reference;
	
	private String content;
	
	public TargetContentBean() {
	}
	
	public String getReference() {
		return reference;
	}
	
	public void setReference(String reference) {
		this.reference = reference;
	}
	
	public String getContent() {
		return content;
	}
	
	public void setContent(String content) {
		this.content = content;
	}
	
}
