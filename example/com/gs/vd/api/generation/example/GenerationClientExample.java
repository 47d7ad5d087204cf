/*
 * Runs one session against the generation service from start to end, printing each result. The
 * project id is taken from the Location of the loaded project and is passed to every later call. A
 * generator is loaded with two model files, and each reference it returns is transformed. One
 * target is also transformed together with an old hand-written file. A transform of an unknown
 * reference is made to fail on purpose. The project is then deleted, and the client logs out.
 */
package com.gs.vd.api.generation.example;

import com.gs.vd.api.generation.TechnicalExceptionTransformDefaultException;
import com.gs.vd.api.generation.client.GenerationClientI;
import com.gs.vd.api.generation.client.ResultForLoadProject;
import com.gs.vd.api.generation.client.impl.GenerationClient;
import com.gs.vd.api.generation.definition.basic.FileBean;
import com.gs.vd.api.generation.definition.basic.GeneratorModelBean;
import com.gs.vd.api.generation.definition.basic.LoadResultBean;
import com.gs.vd.api.oauth2.OAuth2Client;

import java.time.Instant;
import java.util.Arrays;

/**
 * Loads a project and a generator on the service at the default URL, transforms each target and
 * deletes the project again, printing each result.
 */
public class GenerationClientExample {
	
	public static void main(String[] args) {
		final GenerationClientI client = new GenerationClient();
		client.login(new OAuth2Client("example-token", Instant.now().plusSeconds(3600)));
		System.out.println("logged in: " + client.isLoggedIn());
		
		final ResultForLoadProject project = client.loadProject("example");
		System.out.println("project location: " + project.getLocation());
		// The id is the text after the last '/': a Location ending in "/projects/42" gives "42",
		// and a Location with no '/' gives the whole string, because lastIndexOf returns -1.
		final String id = project.getLocation().substring(project.getLocation().lastIndexOf('/') + 1);
		
		final GeneratorModelBean model = new GeneratorModelBean();
		model.setFiles(Arrays.asList(file("Customer.model", "entity Customer"), file("Order.model", "entity Order")));
		final LoadResultBean loaded = client.loadGenerator(id, "java-beans", "1.0", model);
		System.out.println("loaded references: " + loaded.getReferences());
		// The service is asked again for the references under the same id, generator name and
		// version, so they can be compared with those printed just above.
		System.out.println("load result references: " + client.getLoadResult(id, "java-beans", "1.0").getReferences());
		
		for (String reference : loaded.getReferences()) {
			System.out.println("transform " + reference + ":\n" + client.transform(id, "java-beans", "1.0", reference).getContent());
		}
		System.out.println("transform with old content:\n"
				+ client.transformWithOldContent(id, "java-beans", "1.0", "Order.model", file("Order.java", "// hand-written part")).getContent());
		try {
			// "Unknown.model" is not one of the loaded model files, so this call should fail, and
			// the catch prints the message from the service's error body.
			client.transform(id, "java-beans", "1.0", "Unknown.model");
		} catch (TechnicalExceptionTransformDefaultException e) {
			System.out.println("transform of an unknown reference failed: " + e.getResponseCodeDefault().getMessage());
		}
		
		// Deletion comes after every call that uses the id.
		client.deleteProject(id);
		System.out.println("project deleted");
		client.logout();
		System.out.println("logged in: " + client.isLoggedIn());
	}
	
	private static FileBean file(String name, String content) {
		final FileBean file = new FileBean();
		file.setName(name);
		file.setContent(content);
		return file;
	}
	
}
