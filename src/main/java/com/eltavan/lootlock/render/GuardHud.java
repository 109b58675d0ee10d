/*
 * Draws a centered countdown panel near the bottom of the screen while the loot guard is active
 * and the HUD message is enabled: a translucent backdrop, a shadowed label with the remaining
 * seconds, and a draining progress bar, all faded by the guard's HUD alpha.
 */
package com.eltavan.lootlock.render;

import com.eltavan.lootlock.LootLockClient;

import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;

public final class GuardHud {
    private GuardHud() {
    }

    public static void render(GuiGraphicsExtractor context) {
        Minecraft client = Minecraft.getInstance();
        if (client.player == null || !LootLockClient.config().showHudMessage || !LootLockClient.guard().isActive()) {
            return;
        }

        float alpha = LootLockClient.guard().hudAlpha();
        // Nearly invisible frames are skipped rather than drawn.
        if (alpha <= 0.02F) {
            return;
        }
        // Masking drops any alpha bits so the computed alpha can be ORed into the top byte.
        int accent = LootLockClient.config().highlightColor & 0xFFFFFF;
        float remaining = LootLockClient.guard().remainingSeconds();
        // The 0.05 floor keeps a zero duration from dividing by zero; for example, 1.5s remaining
        // of 3.0 gives progress 0.5.
        float total = Math.max(0.05F, LootLockClient.config().blockDurationSeconds);
        float progress = Math.max(0.0F, Math.min(1.0F, remaining / total));

        String text = String.format(Locale.ROOT, "Loot protected: %.1fs", remaining);
        int textWidth = client.font.width(text);
        // Ten pixels of padding on each side of the text, with a 96-pixel minimum.
        int barWidth = Math.max(96, textWidth + 20);
        int barHeight = 4;
        int x = (context.guiWidth() - barWidth) / 2;
        int y = context.guiHeight() - 68;

        // For example, alpha 0.5 yields panel 70 and text 128.
        int panelAlpha = Math.round(140.0F * alpha);
        int textAlpha = Math.round(255.0F * alpha);
        int barBgAlpha = Math.round(120.0F * alpha);
        int barFillAlpha = Math.round(230.0F * alpha);

        context.fill(x - 8, y - 16, x + barWidth + 8, y + barHeight + 6, panelAlpha << 24);
        int textX = (context.guiWidth() - textWidth) / 2;
        // Black copy offset by one pixel acts as a drop shadow
        context.text(client.font, text, textX + 1, y - 13, (textAlpha << 24), false);
        context.text(client.font, text, textX, y - 14, (textAlpha << 24) | accent, false);

        context.fill(x, y, x + barWidth, y + barHeight, (barBgAlpha << 24) | 0x1A1A1A);
        // Progress 0.5 on a 96-pixel bar fills 48 pixels.
        int filled = Math.round(barWidth * progress);
        if (filled > 0) {
            context.fill(x, y, x + filled, y + barHeight, (barFillAlpha << 24) | accent);
        }
    }
}
