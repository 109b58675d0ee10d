// Stand-in for Minecraft's AbstractWidget: a widget's bounds and message, what a click on it does, and
// how it is drawn (printed with its bounds and label).
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
	protected final int x;
	protected final int y;
	protected final int width;
	protected final int height;
	private Component message;

	protected AbstractWidget(int x, int y, int width, int height, Component message) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.message = message;
	}

	public Component getMessage() {
		return message;
	}

	public void setMessage(Component message) {
		this.message = message;
	}

	public boolean isMouseOver(double mouseX, double mouseY) {
		return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
	}

	public void onClick(double mouseX, double mouseY) {
	}

	public void extractRenderState(GuiGraphicsExtractor graphics, boolean focused) {
		System.out.printf("%s %d %d %dx%d \"%s\"%s%n", getClass().getSimpleName(), x, y, width, height, label(), focused ? " focused" : "");
	}

	protected String label() {
		return message.getString();
	}
}
