// Stand-in for Minecraft's EditBox: a text field, up to its maximum length, that takes typed text.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
	private String value = "";
	private int maxLength = 32;

	public EditBox(Font font, int x, int y, int width, int height, Component message) {
		super(x, y, width, height, message);
	}

	public void setMaxLength(int maxLength) {
		this.maxLength = maxLength;
		setValue(value);
	}

	public void setValue(String value) {
		this.value = value.length() > maxLength ? value.substring(0, maxLength) : value;
	}

	public String getValue() {
		return value;
	}

	/**
	 * Appends at the end; Minecraft's box inserts at the cursor, replacing any selection.
	 */
	public void insertText(String text) {
		setValue(value + text);
	}

	public void deleteChar() {
		setValue(value.isEmpty() ? value : value.substring(0, value.length() - 1));
	}

	@Override
	protected String label() {
		return getMessage().getString() + ": " + value;
	}
}
