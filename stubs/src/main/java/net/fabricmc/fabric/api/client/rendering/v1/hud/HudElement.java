// Stand-in for Fabric API's HudElement: one part of the HUD, drawn each frame.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import net.minecraft.client.gui.GuiGraphicsExtractor;

public interface HudElement {
	void render(GuiGraphicsExtractor context, float partialTick);
}
