// Stand-in for Minecraft's GuiGraphicsExtractor: the GUI size, and each fill and text printed with its
// place and ARGB colour; a text with an alpha byte of 0 is transparent, and not drawn.
package net.minecraft.client.gui;

public class GuiGraphicsExtractor {
	private final int width;
	private final int height;

	public GuiGraphicsExtractor(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int guiWidth() {
		return width;
	}

	public int guiHeight() {
		return height;
	}

	public void fill(int x1, int y1, int x2, int y2, int color) {
		System.out.printf("fill %d %d %d %d #%08X%n", x1, y1, x2, y2, color);
	}

	public void text(Font font, String text, int x, int y, int color, boolean dropShadow) {
		if (color >>> 24 == 0) {
			return;
		}
		System.out.printf("text \"%s\" %d %d #%08X%s%n", text, x, y, color, dropShadow ? " shadow" : "");
	}

	public void text(Font font, String text, int x, int y, int color) {
		text(font, text, x, y, color, true);
	}

	public void centeredText(Font font, String text, int x, int y, int color) {
		text(font, text, x - font.width(text) / 2, y, color);
	}
}
