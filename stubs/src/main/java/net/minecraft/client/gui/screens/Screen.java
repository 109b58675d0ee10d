// Stand-in for Minecraft's Screen: a titled screen laid out at the GUI size, with its widgets, the one
// focused, clicks, typing and drawing.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;

public class Screen {
	protected Minecraft minecraft;
	protected Font font;
	public int width;
	public int height;
	private final Component title;
	private final List<AbstractWidget> widgets = new ArrayList<>();
	private AbstractWidget focused;

	public Screen(Component title) {
		this.title = title;
	}

	public Component getTitle() {
		return title;
	}

	public final void init(Minecraft minecraft, int width, int height) {
		this.minecraft = minecraft;
		this.font = minecraft.font;
		this.width = width;
		this.height = height;
		this.widgets.clear();
		this.focused = null;
		init();
	}

	protected void init() {
	}

	protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
		widgets.add(widget);
		return widget;
	}

	/** The topmost widget under the point takes the focus and the click. */
	public void mouseClicked(double x, double y) {
		for (int i = widgets.size() - 1; i >= 0; i--) {
			AbstractWidget widget = widgets.get(i);
			if (widget.isMouseOver(x, y)) {
				focused = widget;
				widget.onClick(x, y);
				return;
			}
		}
	}

	/** Escape closes the screen, backspace deletes in the focused box; true when the screen used the key. */
	public boolean keyPressed(int key) {
		if (key == InputConstants.ESCAPE) {
			onClose();
		} else if (key == InputConstants.BACKSPACE && focused instanceof EditBox box) {
			box.deleteChar();
		} else {
			return false;
		}
		return true;
	}

	public void charTyped(String text) {
		if (focused instanceof EditBox box) {
			box.insertText(text);
		}
	}

	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
		for (AbstractWidget widget : widgets) {
			widget.extractRenderState(graphics, widget == focused);
		}
	}

	protected void extractMenuBackground(GuiGraphicsExtractor graphics) {
		graphics.fill(0, 0, width, height, 0xA0000000);
	}

	public void onClose() {
		minecraft.setScreen(null);
	}

	public boolean isPauseScreen() {
		return true;
	}
}
