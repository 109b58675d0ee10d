// Stand-in for Fabric Loader's start: reads each mod's fabric.mod.json, weaves the mixins it names with
// Mixin, creates and runs its entrypoints, then hands over to the stand-in client.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.service.MixinService;

public final class Launcher {
	static GameClassLoader loader;

	private Launcher() {
	}

	/** Arguments: --gameDir DIR --mods PATH[:PATH], each mod a jar or a classes folder. */
	public static void main(String[] args) throws Exception {
		Path gameDir = Path.of(".");
		String modPaths = "";
		for (int i = 0; i + 1 < args.length; i += 2) {
			if (args[i].equals("--gameDir")) {
				gameDir = Path.of(args[i + 1]);
			} else if (args[i].equals("--mods")) {
				modPaths = args[i + 1];
			}
		}
		FabricLoader.getInstance().setGameDir(gameDir);

		List<URL> urls = new ArrayList<>();
		List<JsonObject> mods = new ArrayList<>();
		for (String modPath : modPaths.split(File.pathSeparator)) {
			if (modPath.isEmpty()) {
				continue;
			}
			URL url = Path.of(modPath).toUri().toURL();
			urls.add(url);
			try (URLClassLoader mod = new URLClassLoader(new URL[]{url}, null);
					Reader reader = new InputStreamReader(mod.getResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)) {
				mods.add(JsonParser.parseReader(reader).getAsJsonObject());
			}
		}
		// The stand-ins are game classes too, so they are defined and woven beside the mods.
		urls.add(Launcher.class.getProtectionDomain().getCodeSource().getLocation());
		loader = new GameClassLoader(urls.toArray(URL[]::new), Launcher.class.getClassLoader());

		MixinBootstrap.init();
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		for (JsonObject mod : mods) {
			if (mod.has("mixins")) {
				// Each entry is read as a plain config name. Fabric Loader also accepts an object
				// giving a config and an environment, which getAsString here cannot read.
				mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
			}
		}
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		loader.transformer = ((LoaderMixinService) MixinService.getService()).createTransformer();

		for (String key : List.of("main", "client", "modmenu")) {
			for (JsonObject mod : mods) {
				JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
				if (entrypoints == null || !entrypoints.has(key)) {
					continue;
				}
				for (JsonElement className : entrypoints.getAsJsonArray(key)) {
					// An entry is only a class name built by its public no-argument constructor.
					// Fabric Loader also accepts "Class::member" references and objects that name
					// a language adapter.
					Object entrypoint = loader.loadClass(className.getAsString()).getConstructor().newInstance();
					FabricLoader.getInstance().addEntrypoint(key, mod.get("id").getAsString(), entrypoint);
					if (key.equals("main")) {
						((ModInitializer) entrypoint).onInitialize();
					} else if (key.equals("client")) {
						((ClientModInitializer) entrypoint).onInitializeClient();
					}
				}
			}
		}

		loader.loadClass("net.minecraft.client.main.Main").getMethod("main", String[].class).invoke(null, (Object) args);
	}
}
