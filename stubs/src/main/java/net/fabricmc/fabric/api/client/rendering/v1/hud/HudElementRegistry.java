// Stand-in for Fabric API's HudElementRegistry: the HUD elements in drawing order, the game's own (which
// the stand-in does not draw) among them.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

public final class HudElementRegistry {
	private static final List<Identifier> ORDER = new ArrayList<>(List.of(VanillaHudElements.HOTBAR));
	private static final Map<Identifier, HudElement> ELEMENTS = new HashMap<>();

	private HudElementRegistry() {
	}

	public static void attachElementAfter(Identifier previous, Identifier id, HudElement element) {
		ORDER.add(ORDER.indexOf(previous) + 1, id);
		ELEMENTS.put(id, element);
	}

	public static void render(GuiGraphicsExtractor context, float partialTick) {
		for (Identifier id : ORDER) {
			HudElement element = ELEMENTS.get(id);
			if (element != null) {
				element.render(context, partialTick);
			}
		}
	}
}
