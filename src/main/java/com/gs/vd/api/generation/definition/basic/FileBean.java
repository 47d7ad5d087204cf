/*
 * Holds one file as a name and its text content, both null until set; the example uses it for
 * model files and old content.
 */
package com.gs.vd.api.generation.definition.basic;

/**
 * One file, by name and content.
 */
public class FileBean {
	private String name;
	
	private String content;
	
	public FileBean() {
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public String getContent() {
		return content;
	}
	
	public void setContent(String content) {
		this.content = content;
	}
	
}
