/*
 * Registers the settings screen with Mod Menu, passing the parent screen to the
 * LootLockConfigScreen constructor.
 */
package com.eltavan.lootlock.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class LootLockModMenuApi implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return LootLockConfigScreen::new;
    }
}
