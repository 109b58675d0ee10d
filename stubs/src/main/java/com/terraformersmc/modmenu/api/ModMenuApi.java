// Stand-in for Mod Menu's ModMenuApi: the "modmenu" entrypoint, which hands Mod Menu a settings screen factory.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
	ConfigScreenFactory<?> getModConfigScreenFactory();
}
