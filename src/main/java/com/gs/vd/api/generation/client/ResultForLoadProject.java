package com.gs.vd.api.generation.client;

/**
 * The result of loading a project: the Location of the loaded project, as the service sent it.
 */
public class ResultForLoadProject {
	private final String location;
	
	/**
	 * The location is stored as given, with no check for null or format.
	 */
	public ResultForLoadProject(String location) {
		this.location = location;
	}
	
	public String getLocation() {
		return location;
	}
	
}
