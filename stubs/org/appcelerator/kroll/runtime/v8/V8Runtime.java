// Plain stand-in for the Titanium SDK's V8Runtime, which no registry serves. There is no
// JavaScript engine here: it keeps the modules and scripts it is handed, and runs none.
package org.appcelerator.kroll.runtime.v8;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.appcelerator.kroll.KrollRuntime;

public final class V8Runtime extends KrollRuntime
{
	public final Map<String, Class<?>> externalModules = new HashMap<>();
	public final List<String> scripts = new ArrayList<>();

	public void addExternalModule(String name, Class<?> bootstrap) {
		externalModules.put(name, bootstrap);
	}

	@Override
	public void runScript(String source) {
		scripts.add(source);
	}
}
