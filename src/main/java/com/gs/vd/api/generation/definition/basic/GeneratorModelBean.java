package com.gs.vd.api.generation.definition.basic;

import java.util.List;

/**
 * The model files that a generator is loaded with.
 */
public class GeneratorModelBean {
	private List<FileBean> files;
	
	public GeneratorModelBean() {
	}
	
	public List<FileBean> getFiles() {
		return files;
	}
	
	/**
	 * Stores the given list itself rather than a copy, so later changes to it show here.
	 */
	public void setFiles(List<FileBean> files) {
		this.files = files;
	}
	
}
