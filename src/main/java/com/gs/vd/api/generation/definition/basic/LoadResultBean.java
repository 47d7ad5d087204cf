package com.gs.vd.api.generation.definition.basic;

import java.util.List;

/**
 * The references of the targets that a loaded generator can transform.
 */
public class LoadResultBean {
	private List<String> references;
	
	public LoadResultBean() {
	}
	
	public List<String> getReferences() {
		return references;
	}
	
	/**
	 * Keeps the given list itself rather than a copy; later changes through it show here.
	 */
	public void setReferences(List<String> references) {
		this.references = references;
	}
	
}
