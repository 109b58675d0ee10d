package com.eltavan.lootlock;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Starts the stand-in client as the README does, with the built classes as the mod, types a script
 * into it and returns all that it printed.
 */
public final class Client {
	private Client() {
	}

	/** Writes config/lootlock.json first when config is not null. */
	public static String run(Path gameDir, String config, String script) throws Exception {
		if (config != null) {
			Files.createDirectories(gameDir.resolve("config"));
			Files.writeString(gameDir.resolve("config/lootlock.json"), config);
		}
		Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
				"-jar", "stubs/target/lootlock-stubs.jar", "--gameDir", gameDir.toString(), "--mods", "target/classes")
				.redirectErrorStream(true).start();
		try (OutputStream in = process.getOutputStream()) {
			in.write(script.getBytes(StandardCharsets.UTF_8));
		}
		String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		assertEquals(0, process.waitFor(), output);
		return output;
	}
}
