// Part of the stand-in loader: defines the game's, the stand-ins' and the mods' classes itself, each
// passed through Mixin; the JDK, the libraries and the loader's own classes are left to the parent.
package net.fabricmc.loader.impl;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;

import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

final class GameClassLoader extends URLClassLoader {
	IMixinTransformer transformer;

	GameClassLoader(URL[] urls, ClassLoader parent) {
		super(urls, parent);
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		synchronized (getClassLoadingLock(name)) {
			Class<?> loaded = findLoadedClass(name);
			if (loaded != null) {
				return loaded;
			}
			boolean loaderClass = name.startsWith("net.fabricmc.loader.") || name.startsWith("net.fabricmc.api.");
			URL url = loaderClass ? null : findResource(name.replace('.', '/') + ".class");
			if (url == null) {
				return super.loadClass(name, resolve);
			}
			try (InputStream in = url.openStream()) {
				byte[] bytes = transformer.transformClassBytes(name, name, in.readAllBytes());
				return defineClass(name, bytes, 0, bytes.length);
			} catch (IOException exception) {
				throw new ClassNotFoundException(name, exception);
			}
		}
	}
}
