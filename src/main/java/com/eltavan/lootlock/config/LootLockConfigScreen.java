/*
 * Builds a settings screen that edits the shared client config in place. init lays out sliders,
 * toggle buttons, color swatches, a hex field and a friend list from top to bottom, and records
 * the positions of headers, dividers and swatches as it goes. extractRenderState then draws the
 * panel, headers, dividers and swatch colors from those recorded positions around the widgets.
 * Adding or removing a friend, and resetting, replace this screen with a fresh instance so init
 * runs again with the new values. Closing clamps and saves the config before returning to the
 * parent screen.
 */
package com.eltavan.lootlock.config;

import com.eltavan.lootlock.LootLockClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.IntConsumer;
import java.util.function.IntFunction;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class LootLockConfigScreen extends Screen {
    private static final int PANEL_WIDTH = 300;
    private static final int ACCENT = 0xFF35F6C8;
    private static final int MUTED = 0xFF9AA6AE;
    private static final int PANEL_BG = 0xC0101418;
    private static final int PANEL_BORDER = 0x4035F6C8;

    private final Screen parent;
    private final LootLockConfig config;

    /**
     * Each header holds its label and its y position stored as a string, each divider holds one y,
     * and each swatch holds x, y, width, height and the RGB color; all three are filled in init
     * and read while drawing.
     */
    private final List<String[]> sectionHeaders = new ArrayList<>();
    private final List<int[]> dividers = new ArrayList<>();
    private final List<int[]> colorSwatchBounds = new ArrayList<>();

    private EditBox colorField;
    private EditBox friendField;
    /**
     * Empty means nothing is drawn; only applyColorField sets or clears it.
     */
    private String statusMessage = "";

    /**
     * These bounds are computed in init and read by extractRenderState, so drawing depends on init
     * having run first.
     */
    private int panelTop;
    private int panelBottom;
    private int left;
    private int right;

    public LootLockConfigScreen(Screen parent) {
        super(Component.literal("LootLock"));
        this.parent = parent;
        // The live config object is edited directly, so every widget change takes effect at once;
        // it is written to disk only in onClose.
        this.config = LootLockClient.config();
    }

    @Override
    protected void init() {
        // init can run more than once on the same screen, so the recorded layout lists are cleared
        // first, otherwise headers and swatches would be drawn twice.
        this.sectionHeaders.clear();
        this.dividers.clear();
        this.colorSwatchBounds.clear();

        int centerX = this.width / 2;
        this.left = centerX - PANEL_WIDTH / 2;
        this.right = centerX + PANEL_WIDTH / 2;

        // y is the running top of the next row, and each section advances it by rowHeight plus
        // small gaps.
        int y = 40;
        int rowHeight = 22;
        // Two buttons of halfWidth with an 8-pixel gap fill the panel exactly: 146 + 8 + 146 =
        // 300.
        int halfWidth = PANEL_WIDTH / 2 - 4;

        // Top border of everything.
        this.panelTop = 26;

        // --- After a kill ---
        this.sectionHeaders.add(new String[]{"After a kill", String.valueOf(y - 14)});

        // Duration slider works in tenths of a second.
        int initialTenths = Math.round(this.config.blockDurationSeconds * 10.0F);
        // The range 0..50 in tenths covers 0.0 to 5.0 seconds: a stored 2.5 s starts the slider at
        // 25, and a slider value of 25 writes back 2.5.
        this.addRenderableWidget(new IntSlider(
            this.left,
            y,
            PANEL_WIDTH,
            20,
            0,
            50,
            initialTenths,
            value -> Component.literal(String.format(Locale.ROOT, "Block duration: %.1fs", value / 10.0F)),
            value -> {
                this.config.blockDurationSeconds = value / 10.0F;
                // clamp runs after every slider write so the config stays inside its allowed
                // range.
                this.config.clamp();
            }
        ));
        y += rowHeight;

        this.addRenderableWidget(new IntSlider(
            this.left,
            y,
            PANEL_WIDTH,
            20,
            5,
            60,
            this.config.enemyRadius,
            value -> Component.literal("Enemy detection range: " + value + " blocks"),
            value -> {
                this.config.enemyRadius = value;
                this.config.clamp();
            }
        ));
        y += rowHeight + 4;

        this.addRenderableWidget(Button.builder(this.alwaysBlockLabel(), button -> {
            // Each toggle flips its flag and rebuilds the label from the new value, because the
            // label text is only computed when one of these methods is called.
            this.config.alwaysBlock = !this.config.alwaysBlock;
            button.setMessage(this.alwaysBlockLabel());
        }).bounds(this.left, y, PANEL_WIDTH, 20).build());
        y += rowHeight + 2;
        // The divider stores the y after the row gap, and the line is drawn 6 pixels above that
        // stored value.
        this.dividers.add(new int[]{y});
        y += 10;

        // --- Feedback ---
        this.sectionHeaders.add(new String[]{"Feedback", String.valueOf(y - 14)});

        this.addRenderableWidget(Button.builder(this.hudToggleLabel(), button -> {
            this.config.showHudMessage = !this.config.showHudMessage;
            button.setMessage(this.hudToggleLabel());
        }).bounds(this.left, y, halfWidth, 20).build());

        this.addRenderableWidget(Button.builder(this.soundToggleLabel(), button -> {
            this.config.playSoundOnBlock = !this.config.playSoundOnBlock;
            button.setMessage(this.soundToggleLabel());
        }).bounds(this.left + halfWidth + 8, y, halfWidth, 20).build());
        y += rowHeight + 2;
        this.dividers.add(new int[]{y});
        y += 10;

        // --- Accent color ---
        this.sectionHeaders.add(new String[]{"Accent color", String.valueOf(y - 14)});
        // Skips 12 more pixels so the swatch row sits below the header text.
        y += 12;

        int swatchSize = 18;
        int swatchGap = 4;
        int[] presets = new int[]{
            0x35F6C8, 0xFF5555,
            0xFFAA00, 0xFFFF55,
            0x55FF55, 0x55FFFF,
            0xAA00FF, 0xFFFFFF
        };
        int swatchX = this.left;
        // Eight presets at 18 pixels plus a 4-pixel gap each span 8 × 22 − 4 = 172 pixels of the
        // 300-pixel row.
        for (int preset : presets) {
            // Copies per iteration so each click handler captures its own position.
            int x = swatchX;
            int fy = y;
            // The swatch buttons have empty labels; their colors are painted afterwards from
            // colorSwatchBounds, inset by 3 pixels.
            this.addRenderableWidget(Button.builder(Component.empty(), button -> {
                this.config.highlightColor = preset;
                // The handler reads colorField only when clicked, after init has assigned it
                // further down.
                this.colorField.setValue(this.config.colorHex());
            }).bounds(x, fy, swatchSize, swatchSize).build());
            this.colorSwatchBounds.add(new int[]{x, fy, swatchSize, swatchSize, preset});
            swatchX += swatchSize + swatchGap;
        }
        y += swatchSize + 6;

        this.colorField = new EditBox(this.font, this.left, y, 100, 20, Component.literal("Hex color"));
        this.colorField.setMaxLength(9);
        this.colorField.setValue(this.config.colorHex());
        this.addRenderableWidget(this.colorField);

        // The field is 100 wide, so Apply starts 106 pixels in and takes the remaining 194 pixels.
        this.addRenderableWidget(Button.builder(Component.literal("Apply"), button -> this.applyColorField())
            .bounds(this.left + 106, y, PANEL_WIDTH - 106, 20)
            .build());
        y += rowHeight + 6;
        this.dividers.add(new int[]{y});
        y += 10;

        // --- Friendly players ---
        this.sectionHeaders.add(new String[]{"Friends", String.valueOf(y - 14)});
        y += 12;

        // The width leaves 90 pixels for the 84-wide Add button plus a 6-pixel gap.
        this.friendField = new EditBox(this.font, this.left, y, PANEL_WIDTH - 90, 20, Component.literal("Player name"));
        this.friendField.setMaxLength(32);
        this.addRenderableWidget(this.friendField);

        this.addRenderableWidget(Button.builder(Component.literal("Add"), button -> this.addFriendFromField())
            .bounds(this.right - 84, y, 84, 20)
            .build());
        y += rowHeight + 6;

        List<String> friends = this.config.friends;
        int maxVisible = 4;
        // Only the first four friends get buttons; each captures its own name, so a click removes
        // that entry and rebuild redraws the shortened list.
        for (int i = 0; i < friends.size() && i < maxVisible; i++) {
            final String friendName = friends.get(i);
            int rowY = y + (i * rowHeight);
            this.addRenderableWidget(Button.builder(Component.literal(friendName + "  -  click to remove"), button -> {
                this.config.removeFriend(friendName);
                this.rebuild();
            }).bounds(this.left, rowY, PANEL_WIDTH, 20).build());
        }
        // With 6 friends, four rows add 4 × 22 + 4 = 92 pixels, then a "+2 more" button with an
        // empty handler adds another 22.
        if (friends.isEmpty()) {
            y += 4;
        } else {
            y += Math.min(friends.size(), maxVisible) * rowHeight + 4;
        }
        if (friends.size() > maxVisible) {
            this.addRenderableWidget(Button.builder(Component.literal("+" + (friends.size() - maxVisible) + " more (remove some to see them)"), button -> { })
                .bounds(this.left, y, PANEL_WIDTH, 20)
                .build());
            y += rowHeight;
        }

        // The panel ends 8 pixels below the last row; the friends note is drawn at panelBottom −
        // 8, inside that margin.
        this.panelBottom = y + 8;

        // Bottom buttons, outside the panel.
        this.addRenderableWidget(Button.builder(Component.literal("Reset to defaults"), button -> {
            // Reset copies only the six scalar settings from a fresh defaults object and leaves
            // the friends list unchanged, then rebuilds so every widget shows the new values.
            LootLockConfig defaults = LootLockConfig.defaults();
            this.config.blockDurationSeconds = defaults.blockDurationSeconds;
            this.config.enemyRadius = defaults.enemyRadius;
            this.config.alwaysBlock = defaults.alwaysBlock;
            this.config.showHudMessage = defaults.showHudMessage;
            this.config.playSoundOnBlock = defaults.playSoundOnBlock;
            this.config.highlightColor = defaults.highlightColor;
            this.rebuild();
        }).bounds(centerX - PANEL_WIDTH / 2, this.height - 30, halfWidth, 20).build());

        this.addRenderableWidget(Button.builder(Component.literal("Done"), button -> this.onClose())
            .bounds(centerX + 4, this.height - 30, halfWidth, 20)
            .build());
    }

    /**
     * Swaps in a new instance with the same parent so init runs on fresh state; the status message
     * and any typed field text are dropped.
     */
    private void rebuild() {
        if (this.minecraft != null) {
            this.minecraft.setScreen(new LootLockConfigScreen(this.parent));
        }
    }

    /**
     * Accepts a leading '#', parses the rest as unsigned hex and keeps the low 24 bits, so
     * "#FF35F6C8" becomes 0x35F6C8; empty or non-hex text throws, leaving the color unchanged and
     * setting the message.
     */
    private void applyColorField() {
        String raw = this.colorField.getValue().trim();
        if (raw.startsWith("#")) {
            raw = raw.substring(1);
        }
        try {
            this.config.highlightColor = Integer.parseUnsignedInt(raw, 16) & 0xFFFFFF;
            this.statusMessage = "";
        } catch (NumberFormatException exception) {
            this.statusMessage = "That's not a valid color - try a hex code like 35F6C8";
        }
        // Runs on success and failure alike, so the field always shows the stored color
        // afterwards.
        this.colorField.setValue(this.config.colorHex());
    }

    private void addFriendFromField() {
        String name = this.friendField.getValue();
        // The field is cleared and the screen rebuilt only when addFriend returns true; otherwise
        // the typed text stays.
        if (this.config.addFriend(name)) {
            this.friendField.setValue("");
            this.rebuild();
        }
    }

    private Component alwaysBlockLabel() {
        return Component.literal("Block mode: " + (this.config.alwaysBlock ? "ALWAYS" : "ONLY WHEN ALONE"));
    }

    private Component hudToggleLabel() {
        return Component.literal("HUD text: " + (this.config.showHudMessage ? "ON" : "OFF"));
    }

    private Component soundToggleLabel() {
        return Component.literal("Block sound: " + (this.config.playSoundOnBlock ? "ON" : "OFF"));
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        // Drawing order matters: background and panel first, widgets through super, then text and
        // swatch colors on top of the buttons.
        this.extractMenuBackground(graphics);

        // Panel background behind all the settings.
        graphics.fill(this.left - 14, this.panelTop, this.right + 14, this.panelBottom, PANEL_BG);
        // Thin border around it.
        graphics.fill(this.left - 14, this.panelTop, this.right + 14, this.panelTop + 1, PANEL_BORDER);
        graphics.fill(this.left - 14, this.panelBottom - 1, this.right + 14, this.panelBottom, PANEL_BORDER);
        graphics.fill(this.left - 14, this.panelTop, this.left - 13, this.panelBottom, PANEL_BORDER);
        graphics.fill(this.right + 13, this.panelTop, this.right + 14, this.panelBottom, PANEL_BORDER);

        super.extractRenderState(graphics, mouseX, mouseY, partialTick);

        int centerX = this.width / 2;
        graphics.centeredText(this.font, "LootLock", centerX, 8, ACCENT);

        for (String[] header : this.sectionHeaders) {
            // The header y was stored as text in init and is parsed back here.
            int hy = Integer.parseInt(header[1]);
            graphics.text(this.font, header[0], this.left, hy, MUTED);
        }

        for (int[] divider : this.dividers) {
            graphics.fill(this.left, divider[0] - 6, this.right, divider[0] - 5, 0x30FFFFFF);
        }

        // Note on how friends relate to the enemy check.
        graphics.text(this.font,
            "Friends are ignored by the 'enemy nearby' check, so blocking still kicks in even if they're right next to you.",
            this.left,
            this.panelBottom - 8,
            0xFF707A82
        );

        // Paint the preset swatches.
        for (int[] bounds : this.colorSwatchBounds) {
            int pad = 3;
            int x = bounds[0];
            int fy = bounds[1];
            int w = bounds[2];
            int h = bounds[3];
            int color = bounds[4];
            // ORing in 0xFF000000 makes the stored RGB preset fully opaque.
            graphics.fill(x + pad, fy + pad, x + w - pad, fy + h - pad, 0xFF000000 | color);
        }

        if (!this.statusMessage.isEmpty()) {
            // The message sits 44 pixels above the bottom, just above the Reset and Done row.
            graphics.centeredText(this.font, this.statusMessage, centerX, this.height - 44, 0xFFFF5555);
        }
    }

    @Override
    public void onClose() {
        // Clamping again before saving covers the toggles, swatches and hex field, which write
        // fields without calling clamp.
        this.config.clamp();
        LootLockConfigManager.save();
        if (this.minecraft != null) {
            this.minecraft.setScreen(this.parent);
        }
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }

    /** Slider over an integer range that reports and labels its current value. */
    private static final class IntSlider extends AbstractSliderButton {
        private final int min;
        private final int max;
        private final IntFunction<Component> labelFn;
        private final IntConsumer onChange;
        /**
         * Holds the last integer the slider reported; it starts as the unclamped initial value.
         */
        private int intValue;

        IntSlider(int x, int y, int width, int height, int min, int max, int initial, IntFunction<Component> labelFn, IntConsumer onChange) {
            // The base slider works on a 0..1 double: enemyRadius 20 in 5..60 starts at 15 / 55 ≈
            // 0.273.
            super(x, y, width, height, Component.empty(), normalize(initial, min, max));
            this.min = min;
            this.max = max;
            this.labelFn = labelFn;
            this.onChange = onChange;
            this.intValue = initial;
            // Sets the label right away so it shows before the slider is first moved.
            this.updateMessage();
        }

        private static double normalize(int initial, int min, int max) {
            // An empty or inverted range returns 0 instead of dividing by zero or a negative span.
            if (max <= min) {
                return 0.0D;
            }
            return (double) (initial - min) / (max - min);
        }

        @Override
        protected void updateMessage() {
            this.setMessage(this.labelFn.apply(this.intValue));
        }

        @Override
        protected void applyValue() {
            // Maps the fraction back with rounding: 0.273 × 55 ≈ 15, plus min 5 gives 20, which is
            // then passed to onChange.
            this.intValue = this.min + (int) Math.round(this.value * (this.max - this.min));
            this.onChange.accept(this.intValue);
            this.updateMessage();
        }
    }
}
